package unnamed;

/** An ordering of values. */
public enum ComparisonOrder {
    NATURAL
}
