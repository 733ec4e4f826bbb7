/*
 * Mutable set of track format fields that build hands to TrackFormat. The no-arg constructor sets
 * defaults, while the int constructor leaves every field at its Java default.
 */
package unnamed;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Metadata;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class FormatBuilder {
   public byte[] projectionData;
   public ColorInfo colorInfo;
   public int width;
   public int height;
   public String id;
   public String label;
   public String language;
   public int bitrate;
   public int peakBitrate;
   public String codecs;
   public Metadata metadata;
   public String containerMimeType;
   public String sampleMimeType;
   public List initializationData;
   public DrmInitData drmInitData;
   public boolean enabled;
   public int channelCount;
   public List accessibilityChannel;
   public int frameRateNum;
   public int frameRateDen;
   public int sampleRate;
   public int rotationDegrees;
   public long subsampleOffsetUs;
   public int maxInputSize;
   public int pcmEncoding;
   public int tileCountHorizontal;
   public int tileCountVertical;
   public float pixelWidthHeightRatio;
   public float frameRate;
   public int selectionFlags;
   public int roleFlags;
   public int encoderDelay;
   public int encoderPadding;
   public int stereoMode;
   public int cryptoType;
   public int pcmEncodingBits;
   public int maxSubLayers;
   public int liveBitrate;
   public int exoMediaCryptoType;
   public int bufferSize;

   /**
    * Most numeric fields start at -1 instead of 0. The exceptions are frameRate and
    * pcmEncodingBits, which start at 1, the last two fields, which start at 0, and
    * subsampleOffsetUs, which starts at Long.MAX_VALUE. Any format built from this constructor
    * carries these values unless they are set.
    */
   public FormatBuilder() {
      // Starts as an empty immutable list rather than null.
      this.accessibilityChannel = ImmutableList.of();
      this.frameRateNum = -1;
      this.frameRateDen = -1;
      this.sampleRate = -1;
      this.rotationDegrees = -1;
      this.subsampleOffsetUs = Long.MAX_VALUE;
      this.maxInputSize = -1;
      this.pcmEncoding = -1;
      this.tileCountHorizontal = -1;
      this.tileCountVertical = -1;
      this.pixelWidthHeightRatio = -1.0F;
      this.frameRate = 1.0F;
      this.selectionFlags = -1;
      this.roleFlags = -1;
      this.encoderDelay = -1;
      this.encoderPadding = -1;
      this.stereoMode = -1;
      this.cryptoType = -1;
      this.pcmEncodingBits = 1;
      this.maxSubLayers = -1;
      this.liveBitrate = -1;
      this.exoMediaCryptoType = 0;
      this.bufferSize = 0;
   }

   public final TrackFormat build() {
      // Passes the builder itself, so the format gets whatever the fields hold at the moment of
      // this call.
      return new TrackFormat(this);
   }

   // Leaves every field at its Java default.
   public FormatBuilder(int ignored) {
   }
}
