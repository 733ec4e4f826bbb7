package unnamed;

/** The time base of a standalone clock of the first kind. */
public interface TimeSource {}
