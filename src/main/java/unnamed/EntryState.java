package unnamed;

/** The state kept for one marker, made fresh for each. */
public final class EntryState {}
