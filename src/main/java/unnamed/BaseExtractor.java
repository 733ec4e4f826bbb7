package unnamed;

import androidx.media3.common.util.ParsableByteArray;

/** Base of an Ogg stream reader: header packets first, then audio packets. */
public abstract class BaseExtractor {
    public final int flags;
    public ExtractorResult setupData = new ExtractorResult();

    public BaseExtractor(int flags) {
        this.flags = flags;
    }

    /** The number of samples in an audio packet, or -1 when it holds none. */
    public abstract long packetSampleCount(ParsableByteArray packet);

    /** Reads one header packet into result; false once the headers are complete. */
    public abstract boolean readHeaders(ParsableByteArray packet, long position, ExtractorResult result);

    /** Starts over; a full reset also drops what the headers set up. */
    public void reset(boolean fullReset) {
        if (fullReset) {
            setupData = new ExtractorResult();
        }
    }
}
