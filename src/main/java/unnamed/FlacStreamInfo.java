/*
 * Holds the decoded STREAMINFO fields of a FLAC stream and turns them into a media3 audio Format.
 * The byte-array constructor parses through media3's FlacStreamMetadata and copies its values with
 * no extra metadata. The full constructor takes every value directly.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.FlacStreamMetadata;

import java.util.Collections;

/** A FLAC stream's STREAMINFO values, with its seek table and metadata once they are read. */
public final class FlacStreamInfo {
    public final int minBlockSize;
    public final int maxBlockSize;
    public final int minFrameSize;
    /**
     * In FLAC a frame size of 0 means unknown, which buildFormat maps to NO_VALUE.
     */
    public final int maxFrameSize;
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;
    /**
     * In FLAC this is 0 when the stream does not state its length.
     */
    public final long totalSamples;
    public final FlacStreamMetadata.SeekTable seekTable;
    public final Metadata metadata;

    /** Reads the STREAMINFO block that starts at offset in data; kind is not read. */
    public FlacStreamInfo(byte[] data, int offset, int kind) {
        // Parsing starts at offset in data, which must hold a complete STREAMINFO block at that
        // point.
        this(new FlacStreamMetadata(data, offset));
    }

    private FlacStreamInfo(FlacStreamMetadata info) {
        // Metadata is passed as null, so a Format built from this object carries only the ID3
        // metadata that buildFormat is given.
        this(info.minBlockSizeSamples, info.maxBlockSizeSamples, info.minFrameSize, info.maxFrameSize,
                info.sampleRate, info.channels, info.bitsPerSample, info.totalSamples, info.seekTable, null);
    }

    public FlacStreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize,
            int sampleRate, int channels, int bitsPerSample, long totalSamples,
            FlacStreamMetadata.SeekTable seekTable, Metadata metadata) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }

    /** The FLAC audio format; streamMarkerAndInfoBlock becomes its initialization data. */
    public Format buildFormat(byte[] streamMarkerAndInfoBlock, Metadata id3Metadata) {
        // With no metadata of its own, the ID3 metadata is used alone and may be null; otherwise
        // the ID3 entries are appended after this object's entries.
        Metadata all = metadata == null ? id3Metadata : metadata.copyWithAppendedEntriesFrom(id3Metadata);
        // The maximum input size falls back to NO_VALUE when maxFrameSize is 0. A bitsPerSample of
        // 16 maps to 16-bit PCM, and a bit depth that getPcmEncoding does not support gives
        // ENCODING_INVALID.
        return new Format.Builder()
                .setSampleMimeType(MimeTypes.AUDIO_FLAC)
                .setMaxInputSize(maxFrameSize > 0 ? maxFrameSize : Format.NO_VALUE)
                .setChannelCount(channels)
                .setSampleRate(sampleRate)
                .setPcmEncoding(Util.getPcmEncoding(bitsPerSample))
                .setInitializationData(Collections.singletonList(streamMarkerAndInfoBlock))
                .setMetadata(all)
                .build();
    }
}
