package unnamed;

/** Identifies the media period a load event belongs to. */
public class PeriodId {}
