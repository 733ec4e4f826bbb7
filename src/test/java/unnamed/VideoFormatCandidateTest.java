/*
 * Checks how VideoFormatCandidate scores one video format and ranks two, given the track
 * parameters and the renderer's support flags. Each candidate holds a lone format at track 0 of
 * its own group, so only the format, the parameters and the flags vary; isSameGroup then decides
 * which candidates may adapt together.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoFormatCandidateTest {
    /** Handled, seamlessly adaptive, primary decoder, hardware accelerated. */
    private static final int FULL = 4 | 16 | 128 | 64;

    /**
     * Builds a format with just the fields the ranking and scoring read; roleFlags carries bits
     * such as the trick-play bit used below.
     */
    private static Format video(String mime, int width, int height, int bitrate, float frameRate, int roleFlags) {
        return new Format.Builder().setSampleMimeType(mime).setWidth(width).setHeight(height)
                .setAverageBitrate(bitrate).setFrameRate(frameRate).setRoleFlags(roleFlags).build();
    }

    private static VideoFormatCandidate candidate(Format format, TrackOverrides parameters, int support) {
        return new VideoFormatCandidate(0, new TrackGroup(format), 0, parameters, support, null, 0, true);
    }

    /**
     * Untouched defaults; the scores below show that both allow-exceeding flags start true.
     */
    private static TrackOverrides defaults() {
        return new TrackOverrides(new TrackSelectionParameters.Builder());
    }

    /**
     * Requires a strict preference both ways, so a comparator that gives zero, or the same sign
     * for both orders, fails.
     */
    private static void assertPreferred(VideoFormatCandidate better, VideoFormatCandidate worse) {
        assertTrue(VideoFormatCandidate.compareCandidates(better, worse) > 0);
        assertTrue(VideoFormatCandidate.compareCandidates(worse, better) < 0);
    }

    @Test
    public void videoFormatsAreRankedAsTheScoringSays() {
        TrackOverrides parameters = defaults();
        Format avc = video("video/avc", 1280, 720, 2_000_000, 30, 0);
        Format hevc = video("video/hevc", 1280, 720, 2_000_000, 30, 0);
        // a supported format beats an unsupported one
        assertPreferred(candidate(avc, parameters, FULL), candidate(hevc, parameters, 0));
        // a smooth frame rate beats a slide show
        assertPreferred(candidate(avc, parameters, FULL), candidate(video("video/avc", 1280, 720, 2_000_000, 5, 0), parameters, FULL));
        // the primary hardware decoder beats another decoder
        assertPreferred(candidate(avc, parameters, FULL), candidate(avc, parameters, 4 | 16));
        // with the decoders equal, the better codec wins
        assertPreferred(candidate(hevc, parameters, FULL), candidate(avc, parameters, FULL));
        // a preferred MIME type comes before the codec order
        TrackOverrides preferAvc = new TrackOverrides(new TrackSelectionParameters.Builder().setPreferredVideoMimeTypes("video/avc"));
        // The same pair as the codec case: hevc wins by default, and avc wins once avc is
        // preferred.
        assertPreferred(candidate(avc, preferAvc, FULL), candidate(hevc, preferAvc, FULL));
    }

    @Test
    public void theSelectionScoreFollowsSupportConstraintsAndRoles() {
        TrackOverrides parameters = defaults();
        // 2 means selectable and adaptive; the cases below fall to 1, selectable alone, or to 0,
        // never.
        assertEquals(2, candidate(video("video/avc", 1280, 720, 2_000_000, 30, 0), parameters, FULL).getScore());
        // no bitrate: selectable, but not adaptively
        assertEquals(1, candidate(video("video/avc", 1280, 720, Format.NO_VALUE, 30, 0), parameters, FULL).getScore());
        // trick-play tracks are never selected
        assertEquals(0, candidate(video("video/avc", 1280, 720, 2_000_000, 30, 0x4000), parameters, FULL).getScore());
        // beyond the renderer's capabilities (3): only when exceeding them is allowed
        int exceeds = 3 | 16 | 128 | 64;
        // The low support value is 3 rather than FULL's 4; because that is allowed by default, the
        // track drops only to 1.
        assertEquals(1, candidate(video("video/avc", 1280, 720, 2_000_000, 30, 0), parameters, exceeds).getScore());
        // This changes the shared parameters object, so any candidate built from it afterwards
        // sees the flag off.
        parameters.allowExceedingCapabilities = false;
        assertEquals(0, candidate(video("video/avc", 1280, 720, 2_000_000, 30, 0), parameters, exceeds).getScore());
        // beyond the size limit: only when exceeding constraints is allowed
        TrackOverrides small = new TrackOverrides(new TrackSelectionParameters.Builder().setMaxVideoSize(640, 360));
        assertEquals(1, candidate(video("video/avc", 1280, 720, 2_000_000, 30, 0), small, FULL).getScore());
        small.allowExceedingConstraints = false;
        assertEquals(0, candidate(video("video/avc", 1280, 720, 2_000_000, 30, 0), small, FULL).getScore());
    }

    @Test
    public void onlySameTypeTracksOnTheSameDecoderAdaptTogether() {
        TrackOverrides parameters = defaults();
        VideoFormatCandidate avc = candidate(video("video/avc", 1280, 720, 2_000_000, 30, 0), parameters, FULL);
        // Same MIME type and same decoder flags: a different size and bitrate still group
        // together.
        assertTrue(avc.isSameGroup(candidate(video("video/avc", 640, 360, 800_000, 30, 0), parameters, FULL)));
        assertFalse(avc.isSameGroup(candidate(video("video/hevc", 1280, 720, 2_000_000, 30, 0), parameters, FULL)));
        // Dropping FULL's primary-decoder and hardware bits makes the decoder differ, even though
        // the MIME type matches.
        assertFalse(avc.isSameGroup(candidate(video("video/avc", 640, 360, 800_000, 30, 0), parameters, 4 | 16)));
    }
}
