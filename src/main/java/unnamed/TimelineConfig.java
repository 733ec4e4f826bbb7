package unnamed;

/** Settings handed to a timeline; none are read. */
public final class TimelineConfig {}
