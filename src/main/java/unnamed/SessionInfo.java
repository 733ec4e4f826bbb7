package unnamed;

/** What a session event tells about the media. */
public class SessionInfo {}
