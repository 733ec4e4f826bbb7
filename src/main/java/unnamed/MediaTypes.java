package unnamed;

public final class MediaTypes {
    public static int marker;

    /** The content type of a segment the local proxy answers with. */
    public static final String segment = "application/octet-stream";
}
