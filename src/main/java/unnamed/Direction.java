package unnamed;

public enum Direction {
    ASCENDING,
    DESCENDING
}
