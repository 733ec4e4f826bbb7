package unnamed;

import java.util.Arrays;

public final class OggStreamReader extends BaseExtractor {
    public VorbisHeaders streamInfo;
    public ng3 seeker;

    public OggStreamReader(int flags) {
        super(flags);
    }

    @Override
    public final long packetSampleCount(s26 packet) {
        byte[] data = packet.a;
        if ((data[0] & 255) == 255) {
            int blockSizeKey = (data[2] & 255) >> 4;
            if (blockSizeKey == 6 || blockSizeKey == 7) {
                packet.F(4);
                packet.z();
            }
            int samples = CollectionUtil.frameBlockSize(blockSizeKey, packet);
            packet.E(0);
            return samples;
        }
        return -1L;
    }

    @Override
    public final boolean readHeaders(s26 packet, long position, ExtractorResult result) {
        byte[] data = packet.a;
        VorbisHeaders headers = this.streamInfo;
        if (headers == null) {
            VorbisHeaders created = new VorbisHeaders(data, 17, 0);
            this.streamInfo = created;
            result.format = created.buildFormat(Arrays.copyOfRange(data, 9, packet.c), null);
            return true;
        }
        if ((data[0] & Byte.MAX_VALUE) == 3) {
            ns8 block = CoroutineBuilders.readHeaderBlock(packet);
            VorbisHeaders updated = new VorbisHeaders(headers.minBlockSize, headers.maxBlockSize, headers.minFrameSize, headers.maxFrameSize, headers.sampleRate, headers.channels, headers.bitsPerSample, headers.totalSamples, block, (MediaTags) headers.metadata);
            this.streamInfo = updated;
            ng3 oggSeeker = new ng3(0);
            oggSeeker.e = updated;
            oggSeeker.f = block;
            oggSeeker.c = -1L;
            oggSeeker.d = -1L;
            this.seeker = oggSeeker;
            return true;
        }
        if ((data[0] & 255) != 255) {
            return true;
        }
        ng3 current = this.seeker;
        if (current != null) {
            current.c = position;
            result.seeker = current;
        }
        ((vj3) result.format).getClass();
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
