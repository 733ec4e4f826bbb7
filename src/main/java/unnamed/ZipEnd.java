/*
 * A plain holder of three end-record values. The long fields leave room for counts and offsets
 * beyond 32 bits.
 */
package unnamed;

/** The end record of a zip's central directory. */
public final class ZipEnd {
    public final long entryCount;
    public final long centralDirectoryOffset;
    public final int commentByteCount;

    public ZipEnd(long entryCount, long centralDirectoryOffset, int commentByteCount) {
        this.entryCount = entryCount;
        this.centralDirectoryOffset = centralDirectoryOffset;
        this.commentByteCount = commentByteCount;
    }
}
