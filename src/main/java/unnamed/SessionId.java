package unnamed;

/** Identifies the media period a session event belongs to. */
public class SessionId {}
