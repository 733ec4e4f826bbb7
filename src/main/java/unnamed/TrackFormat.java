/*
 * Holds the values copied once from a FormatBuilder. Every field is final, so the primitive values
 * cannot change after construction. Array and list fields, however, refer to the builder's own
 * objects.
 */
package unnamed;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Metadata;

import java.util.List;

/** An immutable track format: the values of the FormatBuilder it was built from. */
public final class TrackFormat {
    /**
     * The builder's array is held by reference, not copied, so changes to its contents show here.
     */
    public final byte[] projectionData;
    public final ColorInfo colorInfo;
    public final int width;
    public final int height;
    public final String id;
    public final String label;
    public final String language;
    public final int bitrate;
    public final int peakBitrate;
    public final String codecs;
    public final Metadata metadata;
    public final String containerMimeType;
    public final String sampleMimeType;
    /**
     * initializationData is the builder's list itself; no copy is made.
     */
    public final List initializationData;
    public final DrmInitData drmInitData;
    public final boolean enabled;
    public final int channelCount;
    /**
     * Also taken from the builder as the same list object.
     */
    public final List accessibilityChannel;
    /**
     * frameRateNum and frameRateDen are kept apart from the float frameRate; nothing here checks
     * that they agree or that the denominator is nonzero.
     */
    public final int frameRateNum;
    public final int frameRateDen;
    public final int sampleRate;
    public final int rotationDegrees;
    public final long subsampleOffsetUs;
    public final int maxInputSize;
    public final int pcmEncoding;
    public final int tileCountHorizontal;
    public final int tileCountVertical;
    public final float pixelWidthHeightRatio;
    public final float frameRate;
    public final int selectionFlags;
    public final int roleFlags;
    public final int encoderDelay;
    public final int encoderPadding;
    public final int stereoMode;
    public final int cryptoType;
    public final int pcmEncodingBits;
    public final int maxSubLayers;
    public final int liveBitrate;
    public final int exoMediaCryptoType;
    public final int bufferSize;

    /**
     * Copies every builder field one to one, with no checks or defaults, so an unset builder field
     * keeps the builder's own value. Changing primitive builder fields later does not affect this
     * format.
     */
    public TrackFormat(FormatBuilder builder) {
        projectionData = builder.projectionData;
        colorInfo = builder.colorInfo;
        width = builder.width;
        height = builder.height;
        id = builder.id;
        label = builder.label;
        language = builder.language;
        bitrate = builder.bitrate;
        peakBitrate = builder.peakBitrate;
        codecs = builder.codecs;
        metadata = builder.metadata;
        containerMimeType = builder.containerMimeType;
        sampleMimeType = builder.sampleMimeType;
        initializationData = builder.initializationData;
        drmInitData = builder.drmInitData;
        enabled = builder.enabled;
        channelCount = builder.channelCount;
        accessibilityChannel = builder.accessibilityChannel;
        frameRateNum = builder.frameRateNum;
        frameRateDen = builder.frameRateDen;
        sampleRate = builder.sampleRate;
        rotationDegrees = builder.rotationDegrees;
        subsampleOffsetUs = builder.subsampleOffsetUs;
        maxInputSize = builder.maxInputSize;
        pcmEncoding = builder.pcmEncoding;
        tileCountHorizontal = builder.tileCountHorizontal;
        tileCountVertical = builder.tileCountVertical;
        pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        frameRate = builder.frameRate;
        selectionFlags = builder.selectionFlags;
        roleFlags = builder.roleFlags;
        encoderDelay = builder.encoderDelay;
        encoderPadding = builder.encoderPadding;
        stereoMode = builder.stereoMode;
        cryptoType = builder.cryptoType;
        pcmEncodingBits = builder.pcmEncodingBits;
        maxSubLayers = builder.maxSubLayers;
        liveBitrate = builder.liveBitrate;
        exoMediaCryptoType = builder.exoMediaCryptoType;
        bufferSize = builder.bufferSize;
    }
}
