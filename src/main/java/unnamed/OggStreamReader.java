/*
 * Reads FLAC audio carried in Ogg packets, on top of BaseExtractor. readHeaders is called once per
 * packet until it returns false. The first packet builds streamInfo and the output format. A
 * packet of type 3 adds a seek table and creates a FlacOggSeeker. The first audio frame ends
 * header reading and hands the seeker to the result. packetSampleCount gives the sample count of
 * an audio packet, and a full reset clears both fields so the next stream starts again from its
 * first header.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacMetadataReader;
import androidx.media3.extractor.FlacStreamMetadata;

import java.util.Arrays;

public final class OggStreamReader extends BaseExtractor {
    public FlacStreamInfo streamInfo;
    public FlacOggSeeker seeker;

    public OggStreamReader(int flags) {
        super(flags);
    }

    @Override
    public final long packetSampleCount(ParsableByteArray packet) {
        byte[] data = packet.getData();
        // A first byte of 0xFF marks a FLAC audio frame; any other packet returns -1.
        if ((data[0] & 255) == 255) {
            // The block size key is the high nibble of the third byte. For keys 6 and 7 the size
            // is stored after the frame's UTF-8 coded number, so the reader skips the 4 header
            // bytes and that number first.
            int blockSizeKey = (data[2] & 255) >> 4;
            if (blockSizeKey == 6 || blockSizeKey == 7) {
                packet.skipBytes(4);
                packet.readUtf8EncodedLong();
            }
            int samples = FlacFrameReader.readFrameBlockSizeSamplesFromKey(packet, blockSizeKey);
            // Rewinds the packet so later readers see it from its start.
            packet.setPosition(0);
            return samples;
        }
        return -1L;
    }

    @Override
    public final boolean readHeaders(ParsableByteArray packet, long position, ExtractorResult result) {
        byte[] data = packet.getData();
        FlacStreamInfo headers = this.streamInfo;
        if (headers == null) {
            // Only the first packet reaches this branch: stream info is parsed from offset 17, and
            // the bytes from 9 up to the packet limit are passed to buildFormat.
            FlacStreamInfo created = new FlacStreamInfo(data, 17, 0);
            this.streamInfo = created;
            result.format = created.buildFormat(Arrays.copyOfRange(data, 9, packet.limit()), null);
            return true;
        }
        // Masking with Byte.MAX_VALUE (127) ignores the top bit, so a first byte of 0x83 also
        // counts as type 3.
        if ((data[0] & Byte.MAX_VALUE) == 3) {
            FlacStreamMetadata.SeekTable block = FlacMetadataReader.readSeekTableMetadataBlock(packet);
            // Copies every existing field and replaces only the seek table.
            FlacStreamInfo updated = new FlacStreamInfo(headers.minBlockSize, headers.maxBlockSize, headers.minFrameSize, headers.maxFrameSize, headers.sampleRate, headers.channels, headers.bitsPerSample, headers.totalSamples, block, headers.metadata);
            this.streamInfo = updated;
            FlacOggSeeker oggSeeker = new FlacOggSeeker();
            oggSeeker.streamMetadata = updated;
            oggSeeker.seekTable = block;
            // -1 marks the first frame offset and the pending seek granule as not yet known.
            oggSeeker.firstFrameOffset = -1L;
            oggSeeker.pendingSeekGranule = -1L;
            this.seeker = oggSeeker;
            return true;
        }
        // Any other non-audio packet is skipped, and true keeps header reading going.
        if ((data[0] & 255) != 255) {
            return true;
        }
        FlacOggSeeker current = this.seeker;
        if (current != null) {
            // The seeker learns where audio starts from the position of the first audio frame.
            current.firstFrameOffset = position;
            result.seeker = current;
        }
        // Throws NullPointerException if no format was set, so the first packet must have been
        // read before the first audio frame arrives.
        result.format.getClass();
        return false;
    }

    @Override
    public final void reset(boolean fullReset) {
        super.reset(fullReset);
        if (fullReset) {
            this.streamInfo = null;
            this.seeker = null;
        }
    }
}
