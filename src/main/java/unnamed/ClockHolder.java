/*
 * Serves two roles, picked by the constructor through type. Types 0 and 1 act as a playback clock
 * that reads from a StandaloneClock until a renderer's clock is attached. Type 2 holds
 * notification data and describes it in toString. For clock types, speed and parameter changes go
 * to the renderer clock when one exists, and the effective value is mirrored into the standalone
 * clock. The same fields serve both roles: notification holds the StandaloneClock for types 0 and
 * 1 but a NotificationInfo for type 2.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlaybackException;

import java.security.SecureRandom;

import org.json.JSONObject;

public final class ClockHolder implements PlaybackClock, MediaClock {
    public final int type;
    public Object context;
    public Object clock;
    public Object notification;
    public Object jsonPayload;
    /**
     * For clock types this is true while the standalone clock supplies the position, and it is
     * cleared once a renderer clock is attached.
     */
    public boolean isRestoring;
    public boolean isNotificationToDisplay;


    public ClockHolder() {
        type = 2;
    }

    public ClockHolder(Context context) {
        type = 2;
        this.context = context;
    }

    /**
     * Type 0 treats the renderer clock as a PlaybackClock and type 1 as a MediaClock. Both start
     * in standalone mode.
     */
    public ClockHolder(SpeedListener renderers, TimeSource defaultClock) {
        type = 0;
        context = renderers;
        notification = new StandaloneClock(defaultClock);
        isRestoring = true;
    }

    public ClockHolder(ParametersListener renderers, ClockTimeSource defaultClock) {
        type = 1;
        context = renderers;
        notification = new StandaloneClock(defaultClock);
        isRestoring = true;
    }

    // PlaybackClock and MediaClock implementation
    @Override
    public long getPosition() {
        // Both branches read the standalone clock while isRestoring is set. Otherwise type 0 casts
        // the renderer clock to PlaybackClock and every other type to MediaClock.
        int i = type;
        switch (i) {
            case 0: {
                if (isRestoring) {
                    return ((StandaloneClock) notification).getPosition();
                }
                return ((PlaybackClock) clock).getPosition();
            }
            default: {
                if (isRestoring) {
                    return ((StandaloneClock) notification).getPosition();
                }
                return ((MediaClock) clock).getPosition();
            }
        }
    }

    @Override
    public void setPlaybackSpeed(PlaybackSpeed playbackParameters) {
        PlaybackClock playbackClock = (PlaybackClock) clock;
        if (playbackClock != null) {
            playbackClock.setPlaybackSpeed(playbackParameters);
            // Reads back the speed the renderer clock actually accepted, which may differ from the
            // one requested, so the standalone clock copies the effective value.
            playbackParameters = ((PlaybackClock) clock).getPlaybackSpeed();
        }
        ((StandaloneClock) notification).setPlaybackSpeed(playbackParameters);
    }

    @Override
    public boolean hasSkippedSilence() {
        // Standalone mode never reports skipped silence.
        if (isRestoring) {
            return false;
        }
        MediaClock mediaClock = (MediaClock) clock;
        return mediaClock.hasSkippedSilence();
    }

    @Override
    public void setPlaybackParameters(PlaybackSettings playbackParameters) {
        MediaClock mediaClock = (MediaClock) clock;
        if (mediaClock != null) {
            mediaClock.setPlaybackParameters(playbackParameters);
            playbackParameters = ((MediaClock) clock).getPlaybackParameters();
        }
        ((StandaloneClock) notification).setPlaybackParameters(playbackParameters);
    }

    @Override
    public PlaybackSpeed getPlaybackSpeed() {
        PlaybackClock playbackClock = (PlaybackClock) clock;
        if (playbackClock != null) {
            return playbackClock.getPlaybackSpeed();
        }
        // Without a renderer clock, the standalone clock's stored parameters are the current
        // value.
        return (PlaybackSpeed) ((StandaloneClock) notification).parameters;
    }

    @Override
    public PlaybackSettings getPlaybackParameters() {
        MediaClock mediaClock = (MediaClock) clock;
        if (mediaClock != null) {
            return mediaClock.getPlaybackParameters();
        }
        return (PlaybackSettings) ((StandaloneClock) notification).parameters;
    }

    public Integer getNotificationId() {
        return ((NotificationInfo) notification).notificationId;
    }

    /**
     * Adopts a renderer's media clock. Attaching the clock already held does nothing. A different
     * clock while one is already set throws an ExoPlaybackException with code 1000. The adopted
     * clock receives the standalone clock's current parameters, so playback settings carry over.
     */
    public void attachRendererClock(MediaRenderer renderer) {
        try {
            MediaClock media = renderer.getMediaClock();
            if (media != null && media != clock) {
                if (clock != null) {
                    throw ExoPlaybackException.createForUnexpected(new IllegalStateException("Multiple renderer media clocks enabled."), 1000);
                }
                clock = media;
                // From now on the position comes from the renderer's clock.
                isRestoring = false;
                jsonPayload = renderer;
                media.setPlaybackParameters((PlaybackSettings) ((StandaloneClock) notification).parameters);
            }
        } catch (Throwable thrown) {
            // ExoPlaybackException is checked, so it is rethrown undeclared through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public void setNotification(NotificationInfo entities) {
        // An id of 0 means unset. The new info takes the current info's non-zero id, or else a
        // random int from SecureRandom.
        if (entities.notificationId == 0) {
            NotificationInfo currentEntities = (NotificationInfo) notification;
            if (currentEntities != null && currentEntities.notificationId != 0) {
                entities.notificationId = currentEntities.notificationId;
            } else {
                entities.notificationId = (new SecureRandom()).nextInt();
            }
        }
        notification = entities;
    }

    @Override
    public String toString() {
        int i = type;
        switch (i) {
            case 2: {
                JSONObject jsonPayload = (JSONObject) this.jsonPayload;
                
                // Lists the held fields, putting clock in the shownTimeStamp slot and writing
                // literal null for the override and original slots.
                return "OSNotificationGenerationJob{jsonPayload=" + jsonPayload
                        + ", isRestoring=" + isRestoring
                        + ", isNotificationToDisplay=" + isNotificationToDisplay
                        + ", shownTimeStamp=" + clock
                        + ", overriddenBodyFromExtender=" + null
                        + ", overriddenTitleFromExtender=" + null
                        + ", overriddenSound=" + null
                        + ", overriddenFlags=" + null
                        + ", orgFlags=" + null
                        + ", orgSound=" + null
                        + ", notification=" + notification
                        + '}';
            }
            default: {
                return super.toString();
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
