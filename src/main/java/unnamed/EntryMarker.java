package unnamed;

/** A marker entry; DefaultEntry is the one kind there is. */
public interface EntryMarker {}
