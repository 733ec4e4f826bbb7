package unnamed;

/** Where a classifier lookup comes from. */
public interface ClassifierOrigin {
}
