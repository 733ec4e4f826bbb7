/*
 * Holds mutable seeking state: the stream metadata, the seek table and two positions that stay at
 * -1 until they are set.
 */
package unnamed;

import androidx.media3.extractor.FlacStreamMetadata;

/** Seeks a FLAC-in-Ogg stream by its seek table; positions are -1 until known. */
public final class FlacOggSeeker {
    public FlacStreamInfo streamMetadata;
    public FlacStreamMetadata.SeekTable seekTable;
    public long firstFrameOffset = -1L;
    public long pendingSeekGranule = -1L;
}
