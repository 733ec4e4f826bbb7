/*
 * Scores one video track format against track-selection overrides and renderer support, with every
 * field computed once in the constructor. selectionScore is 0 for ineligible tracks, 1 for tracks
 * allowed only by relaxed rules, and 2 for tracks meeting every constraint with adaptive support.
 * compareCandidates orders two candidates by a fixed chain of these fields. isSameGroup matches
 * candidates on MIME type and on decoder and hardware flags, and getScore exposes selectionScore.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.RendererCapabilities;

import com.google.common.collect.ComparisonChain;

import java.util.List;
import java.util.Objects;

public final class VideoFormatCandidate extends TrackCandidate {
    public final boolean allowMixedMimeTypes;
    public final TrackOverrides parameters;
    public final int bitrate;
    public final int pixelCount;
    public final int preferredLanguageIndex;
    public final int preferredLanguageScore;
    public final int preferredRoleFlagsScore;
    public final int selectedAudioLanguageScore;
    public final int preferredMimeTypeIndex;
    public final int preferredFlagsScore;
    public final int codecRank;
    public final int selectionScore;
    public final boolean hasMainOrNoRoleFlag;
    public final boolean highFrameRate;
    public final boolean usesPrimaryDecoder;
    public final boolean usesHardwareAcceleration;
    public final boolean withinMaxConstraints;
    public final boolean supported;
    public final boolean withinMinConstraints;
    public VideoFormatCandidate(int rendererIndex, TrackGroup trackGroup, int trackIndex,
                             TrackOverrides parameters, int formatSupport, String selectedAudioLanguage, int disabledTextTrackSelectionFlags,
                             boolean enableAdaptiveVideoTracks) {
        super(rendererIndex, trackGroup, trackIndex);
        this.parameters = parameters;
        boolean forceVideoTrackSelection = parameters.forceVideoTrackSelection;
        List preferredVideoMimeTypes = parameters.preferredVideoMimeTypes;
        List preferredAudioLanguages = parameters.preferredAudioLanguages;
        // Support bits required for the highest selection score.
        int adaptiveSupportMask = forceVideoTrackSelection ? RendererCapabilities.ADAPTIVE_SUPPORT_MASK : RendererCapabilities.ADAPTIVE_SEAMLESS;
        allowMixedMimeTypes = false;
        // A value of -1 marks an unknown width, height, frame rate or bitrate, and it passes the
        // check. When enableAdaptiveVideoTracks is false, the whole result is false. For example,
        // width 1920 against maxVideoWidth 1280 fails.
        withinMaxConstraints = enableAdaptiveVideoTracks
                && (format.width == -1 || format.width <= parameters.maxVideoWidth)
                && (format.height == -1 || format.height <= parameters.maxVideoHeight)
                && (format.frameRate == -1.0F || format.frameRate <= parameters.maxVideoFrameRate)
                && (format.bitrate == -1 || format.bitrate <= parameters.maxVideoBitrate);
        // The minimum bounds are all 0, so any known value that is not negative passes.
        withinMinConstraints = enableAdaptiveVideoTracks
                && (format.width == -1 || format.width >= 0)
                && (format.height == -1 || format.height >= 0)
                && (format.frameRate == -1.0F || format.frameRate >= 0)
                && (format.bitrate == -1 || format.bitrate >= 0);
        supported = RendererCapabilities.isFormatSupported(formatSupport, false);
        // For example, 30 fps counts as a high frame rate, while 9 fps and an unknown rate (-1) do
        // not.
        highFrameRate = format.frameRate != -1.0F && format.frameRate >= 10.0F;
        bitrate = format.bitrate;
        // An unknown width or height gives -1; for example, 1280x720 gives 921600.
        pixelCount = format.width != -1 && format.height != -1 ? format.width * format.height : -1;
        int bestLanguageIndex = Integer.MAX_VALUE; // default value if no language matched
        int bestLanguageScore = 0;
        // Keeps the first preferred audio language with a positive score. For [fr, en], where only
        // en scores positively, the index is 1. With no match, the index stays Integer.MAX_VALUE
        // and the score stays 0.
        for (int i = 0; i < preferredAudioLanguages.size(); i++) {
            int score = TrackSelectionScores.languageScore(format, (String) preferredAudioLanguages.get(i), false);
            if (score > 0) {
                bestLanguageIndex = i;
                bestLanguageScore = score;
                break;
            }
        }
        preferredLanguageIndex = bestLanguageIndex;
        preferredLanguageScore = bestLanguageScore;
        preferredRoleFlagsScore = format.roleFlags != 0 && format.roleFlags == 0 ? Integer.MAX_VALUE : Integer.bitCount(0);
        hasMainOrNoRoleFlag = format.roleFlags == 0 || (format.roleFlags & C.ROLE_FLAG_MAIN) != 0;
        boolean selectedAudioLanguageUndetermined = TrackSelectionScores.normalize(selectedAudioLanguage) == null;
        selectedAudioLanguageScore = TrackSelectionScores.languageScore(format, selectedAudioLanguage, selectedAudioLanguageUndetermined);
        int preferredMimeTypeIndex = Integer.MAX_VALUE;
        // Takes the first exact match of sampleMimeType in the preferred list. A null MIME type,
        // or no match, leaves the index at Integer.MAX_VALUE.
        for (int i = 0; i < preferredVideoMimeTypes.size(); i++) {
            String sampleMimeType = format.sampleMimeType;
            if (sampleMimeType != null
                    && sampleMimeType.equals(preferredVideoMimeTypes.get(i))) {
                preferredMimeTypeIndex = i;
                break;
            }
        }
        this.preferredMimeTypeIndex = preferredMimeTypeIndex;
        preferredFlagsScore = TrackSelectionScores.flagsScore(format, parameters.preferredFlags);
        // The mask is followed by an equality test, so the whole decoder-support field must equal
        // PRIMARY; sharing some bits with it is not enough.
        usesPrimaryDecoder = (formatSupport & RendererCapabilities.DECODER_SUPPORT_MASK) == RendererCapabilities.DECODER_SUPPORT_PRIMARY;
        usesHardwareAcceleration = (formatSupport & RendererCapabilities.HARDWARE_ACCELERATION_SUPPORT_MASK) == RendererCapabilities.HARDWARE_ACCELERATION_SUPPORTED;
        int codecRank;
        // A null MIME type maps to the empty string and gets rank 0, like any unlisted type. Dolby
        // Vision ranks highest at 5, and AVC lowest among the listed types at 1.
        switch (format.sampleMimeType != null ? format.sampleMimeType : "") {
            case "video/av01":
                codecRank = 4;
                break;
            case "video/dolby-vision":
                codecRank = 5;
                break;
            case "video/x-vnd.on2.vp9":
                codecRank = 2;
                break;
            case "video/avc":
                codecRank = 1;
                break;
            case "video/hevc":
                codecRank = 3;
                break;
            default:
                codecRank = 0;
                break;
        }
        this.codecRank = codecRank;
        int selectionScore = 0x0;
        // Trick-play tracks score 0, and so do formats unsupported even with
        // allowExceedingCapabilities and tracks over a max bound without
        // allowExceedingConstraints. A track past this gate scores 2 only if it is supported
        // without exceeding capabilities, is within both bounds, has a known bitrate and has a bit
        // from adaptiveSupportMask; otherwise it scores 1.
        if ((format.roleFlags & C.ROLE_FLAG_TRICK_PLAY) == 0
                && RendererCapabilities.isFormatSupported(formatSupport, parameters.allowExceedingCapabilities)
                && (this.withinMaxConstraints || this.parameters.allowExceedingConstraints)) {
            if (RendererCapabilities.isFormatSupported(formatSupport, false)
                    && withinMinConstraints
                    && this.withinMaxConstraints
                    && format.bitrate != -1
                    && (adaptiveSupportMask & formatSupport) != 0)
                selectionScore = 0x2;
            else selectionScore = 0x1;
        }
        this.selectionScore = selectionScore;
    }

    /**
     * ComparisonChain settles on the first comparison that is not equal, so earlier fields
     * outweigh later ones. compareFalseFirst ranks true above false, so a supported candidate
     * compares greater. The language index, flags score and MIME index use RankOrdering.INSTANCE
     * instead of natural order.
     */
    public static int compareCandidates(VideoFormatCandidate a, VideoFormatCandidate b) {
        ComparisonChain chain = ComparisonChain.start()
                .compareFalseFirst(a.supported, b.supported)
                .compare(a.preferredLanguageIndex, b.preferredLanguageIndex, RankOrdering.INSTANCE)
                .compare(a.preferredLanguageScore, b.preferredLanguageScore)
                .compare(a.preferredRoleFlagsScore, b.preferredRoleFlagsScore)
                .compare(a.preferredFlagsScore, b.preferredFlagsScore, RankOrdering.INSTANCE)
                .compareFalseFirst(a.hasMainOrNoRoleFlag, b.hasMainOrNoRoleFlag)
                .compare(a.selectedAudioLanguageScore, b.selectedAudioLanguageScore)
                .compareFalseFirst(a.highFrameRate, b.highFrameRate)
                .compareFalseFirst(a.withinMaxConstraints, b.withinMaxConstraints)
                .compareFalseFirst(a.withinMinConstraints, b.withinMinConstraints)
                .compare(a.preferredMimeTypeIndex, b.preferredMimeTypeIndex, RankOrdering.INSTANCE);
        // Only a's flags decide whether codec rank is added. It can only change the result if the
        // two decoder comparisons above tied, and then b has the same flags.
        boolean primaryHardwareDecoder = a.usesPrimaryDecoder && a.usesHardwareAcceleration;
        chain = chain
                .compareFalseFirst(a.usesPrimaryDecoder, b.usesPrimaryDecoder)
                .compareFalseFirst(a.usesHardwareAcceleration, b.usesHardwareAcceleration);
        if (primaryHardwareDecoder)
            chain = chain.compare(a.codecRank, b.codecRank); // Codec rank only counts when both support flags are set.
        return chain.result();
    }

    @Override
    public final boolean isSameGroup(TrackCandidate other) {
        // The cast expects another VideoFormatCandidate and throws ClassCastException for other
        // subclasses. Because allowMixedMimeTypes is false, the MIME types must match, and two
        // null types count as equal through Objects.equals.
        VideoFormatCandidate otherCandidate = (VideoFormatCandidate) other;
        return (allowMixedMimeTypes
                || Objects.equals(
                format.sampleMimeType, otherCandidate.format.sampleMimeType))
                && usesPrimaryDecoder == otherCandidate.usesPrimaryDecoder
                && usesHardwareAcceleration == otherCandidate.usesHardwareAcceleration;
    }

    @Override
    public final int getScore() {
        return selectionScore;
    }
}
