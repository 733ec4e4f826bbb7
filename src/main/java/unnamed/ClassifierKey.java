package unnamed;

/** The name a classifier is looked up by. */
public interface ClassifierKey {
}
