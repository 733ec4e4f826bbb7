/*
 * Keeps the proxy's segment content type in one shared constant.
 */
package unnamed;

public final class MediaTypes {
    /** The content type of a segment the local proxy answers with. */
    public static final String segment = "application/octet-stream";
}
