package unnamed;

/** The time base of a standalone clock of the second kind. */
public interface ClockTimeSource {}
