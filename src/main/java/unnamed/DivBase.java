package unnamed;

/** A resolved div. */
public interface DivBase {
}
