package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.RendererCapabilities;

import com.google.common.collect.ComparisonChain;

import java.util.List;
import java.util.Objects;

public final class VideoFormatCandidate extends TrackCandidate {
    public final boolean ignoreLanguage;
    public final TrackOverrides parameters;
    public final int preferredLanguageRank;
    public final int pixelCount;
    public final int preferredLanguageIndex;
    public final int audioChannelsRank;
    public final int bitrateRank;
    public final int textLanguageScore;
    public final int preferredRoleRank;
    public final int sampleRateRank;
    public final int codecRank;
    public final int selectionScore;
    public final boolean hasSelectionFlags;
    public final boolean highFrameRate;
    public final boolean hardwareAccelerated;
    public final boolean softwareOnly;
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
        int adaptiveSupportMask = forceVideoTrackSelection ? 24 : 16;
        ignoreLanguage = false;
        withinMaxConstraints = enableAdaptiveVideoTracks
                && (format.width == -1 || format.width <= parameters.maxVideoWidth)
                && (format.height == -1 || format.height <= parameters.maxVideoHeight)
                && (format.frameRate == -1.0F || format.frameRate <= parameters.maxVideoFrameRate)
                && (format.bitrate == -1 || format.bitrate <= parameters.maxVideoBitrate);
        withinMinConstraints = enableAdaptiveVideoTracks
                && (format.width == -1 || format.width >= 0)
                && (format.height == -1 || format.height >= 0)
                && (format.frameRate == -1.0F || format.frameRate >= 0)
                && (format.bitrate == -1 || format.bitrate >= 0);
        supported = RendererCapabilities.isFormatSupported(formatSupport, false);
        highFrameRate = format.frameRate != -1.0F && format.frameRate >= 10.0F;
        preferredLanguageRank = format.bitrate;
        pixelCount = format.width != -1 && format.height != -1 ? format.width * format.height : -1;
        int bestLanguageRank = Integer.MAX_VALUE; // default value if no language matched
        int bestLanguageRankCandidate = 0;
        for (int i = 0; i < preferredAudioLanguages.size(); i++) {
            int score = PlayerBuilder2.languageScore(format, (String) preferredAudioLanguages.get(i), false);
            if (score > 0) {
                bestLanguageRank = i;
                bestLanguageRankCandidate = score;
                break;
            }
        }
        preferredLanguageIndex = bestLanguageRank;
        audioChannelsRank = bestLanguageRankCandidate;
        bitrateRank = format.roleFlags != 0 && format.roleFlags == 0 ? Integer.MAX_VALUE : Integer.bitCount(0);
        hasSelectionFlags = format.roleFlags == 0 || (format.roleFlags & 1) != 0;
        boolean isWithinRendererCapabilities_ = PlayerBuilder2.normalize(selectedAudioLanguage) == null;
        textLanguageScore = PlayerBuilder2.languageScore(format, selectedAudioLanguage, isWithinRendererCapabilities_);
        int preferredRoleRank = Integer.MAX_VALUE;
        for (int i = 0; i < preferredVideoMimeTypes.size(); i++) {
            String sampleMimeType = format.sampleMimeType;
            if (sampleMimeType != null
                    && sampleMimeType.equals(preferredVideoMimeTypes.get(i))) {
                preferredRoleRank = i;
                break;
            }
        }
        this.preferredRoleRank = preferredRoleRank;
        sampleRateRank = PlayerBuilder2.flagsScore(format, parameters.preferredFlags);
        hardwareAccelerated = (formatSupport & 0x180) == 128;
        softwareOnly = (formatSupport & 0x40) == 64;
        int codecRank;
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
        if ((format.roleFlags & 0x4000) == 0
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

    public static int compareCandidates(VideoFormatCandidate a, VideoFormatCandidate b) {
        ComparisonChain chain = ComparisonChain.start()
                .compareFalseFirst(a.supported, b.supported)
                .compare(a.preferredLanguageIndex, b.preferredLanguageIndex, RankOrdering.INSTANCE)
                .compare(a.audioChannelsRank, b.audioChannelsRank)
                .compare(a.bitrateRank, b.bitrateRank)
                .compare(a.sampleRateRank, b.sampleRateRank, RankOrdering.INSTANCE)
                .compareFalseFirst(a.hasSelectionFlags, b.hasSelectionFlags)
                .compare(a.textLanguageScore, b.textLanguageScore)
                .compareFalseFirst(a.highFrameRate, b.highFrameRate)
                .compareFalseFirst(a.withinMaxConstraints, b.withinMaxConstraints)
                .compareFalseFirst(a.withinMinConstraints, b.withinMinConstraints)
                .compare(a.preferredRoleRank, b.preferredRoleRank, RankOrdering.INSTANCE);
        boolean fingerprintCandidate = a.hardwareAccelerated && a.softwareOnly;
        chain = chain
                .compareFalseFirst(a.hardwareAccelerated, b.hardwareAccelerated)
                .compareFalseFirst(a.softwareOnly, b.softwareOnly);
        if (fingerprintCandidate)
            chain = chain.compare(a.codecRank, b.codecRank); // Codec rank only counts when both support flags are set.
        return chain.result();
    }

    @Override
    public final boolean isSameGroup(TrackCandidate other) {
        VideoFormatCandidate otherCandidate = (VideoFormatCandidate) other;
        return (ignoreLanguage
                || Objects.equals(
                format.sampleMimeType, otherCandidate.format.sampleMimeType))
                && hardwareAccelerated == otherCandidate.hardwareAccelerated
                && softwareOnly == otherCandidate.softwareOnly;
    }

    @Override
    public final int getScore() {
        return selectionScore;
    }
}
