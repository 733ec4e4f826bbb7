package unnamed;

/** What a load event tells about the loaded media. */
public class LoadInfo {}
