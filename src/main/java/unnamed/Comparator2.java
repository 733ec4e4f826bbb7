package unnamed;

/** A function of two values. */
public interface Comparator2 {
    Object applyPair(Object first, Object second);
}
