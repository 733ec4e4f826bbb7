package unnamed;

import androidx.media3.common.C;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.SampleStream;

import java.io.IOException;

/**
 * Moves a stream's timestamps by offsetUs, the value added on the way out and subtracted on the
 * way in.
 */
public final class OffsetSampleStream implements SampleStream {
    public final SampleStream upstream;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream upstream, long offsetUs) {
        this.upstream = upstream;
        this.offsetUs = offsetUs;
    }

    @Override
    public void maybeThrowError() throws IOException {
        upstream.maybeThrowError();
    }

    @Override
    public int skipData(long positionUs) {
        // This converts the position back to the upstream timeline.
        return upstream.skipData(positionUs - offsetUs);
    }

    @Override
    public boolean isReady() {
        return upstream.isReady();
    }

    @Override
    public int readData(FormatHolder holder, DecoderInputBuffer buffer, int flags) {
        int readResult = upstream.readData(holder, buffer, flags);
        // The time is adjusted only when upstream reads a buffer, and it is clamped to at least 0. For
        // example, 1000 with an offset of -3000 gives 0.
        if (readResult == C.RESULT_BUFFER_READ)
            buffer.timeUs = Math.max(0L, buffer.timeUs + offsetUs);
        return readResult;
    }
}
