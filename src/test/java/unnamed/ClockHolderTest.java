/*
 * Checks how ClockHolder hands timing from its standalone clock to a renderer's media clock.
 * Parameters set before the hand-off are pushed onto the renderer clock, and position and
 * silence-skipping then come from that clock. Attaching the same clock again is accepted, while a
 * different one raises ExoPlaybackException. FixedClock is a minimal MediaClock that keeps the
 * parameters it is given, so the test can see what the holder passed on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.media3.exoplayer.ExoPlaybackException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockHolderTest {
    /** A renderer's media clock standing at a fixed position. */
    static final class FixedClock implements MediaClock {
        final long positionUs;
        /**
         * Set only through setPlaybackParameters, so a non-null value shows that the holder
         * forwarded its settings.
         */
        PlaybackSettings parameters;

        FixedClock(long positionUs) {
            this.positionUs = positionUs;
        }

        @Override public long getPosition() { return positionUs; }
        @Override public void setPlaybackParameters(PlaybackSettings playbackParameters) { parameters = playbackParameters; }
        @Override public PlaybackSettings getPlaybackParameters() { return parameters; }
        /**
         * Always true, unlike the standalone clock's false, so the assertions show which clock is
         * answering.
         */
        @Override public boolean hasSkippedSilence() { return true; }
    }

    @Test
    public void theStandaloneClockGivesWayToARenderersClock() {
        // The casts select the constructor; with both arguments null the standalone clock reports
        // position 0 and no skipped silence.
        ClockHolder holder = new ClockHolder((ParametersListener) null, (ClockTimeSource) null);
        PlaybackSettings fast = new PlaybackSettings(2f);
        holder.setPlaybackParameters(fast);
        assertEquals(0, holder.getPosition());
        assertFalse(holder.hasSkippedSilence());

        FixedClock rendererClock = new FixedClock(5_000_000);
        // The renderer's clock is supplied through a lambda that returns the same instance on
        // every call.
        holder.attachRendererClock(() -> rendererClock);
        // Attaching copied the 2x settings set earlier onto the renderer's clock.
        assertSame(fast, rendererClock.parameters);
        assertEquals(5_000_000, holder.getPosition());
        assertEquals(true, holder.hasSkippedSilence());
        assertSame(fast, holder.getPlaybackParameters());

        // the same clock again is fine; a second one is not
        holder.attachRendererClock(() -> rendererClock);
        // A new FixedClock instance is a second, different clock, so this attach is refused.
        assertThrows(ExoPlaybackException.class, () -> holder.attachRendererClock(() -> new FixedClock(0)));
    }
}
