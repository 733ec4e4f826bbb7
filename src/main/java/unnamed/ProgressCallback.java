/*
 * Called repeatedly as bytes arrive; a length of zero or below means the total is not known.
 */
package unnamed;

/** Told how far a download is: its length (-1 or 0 when unknown) and the bytes it has so far. */
public interface ProgressCallback {
    void updateProgress(long contentLength, long bytesDownloaded);
}
