/*
 * Gathers notification settings in a plain Notification plus a few fields, then copies them into a
 * platform Notification.Builder in build. Setters write flags, defaults, sound and audio
 * attributes straight into notification, and build reads them back, so any setter call made before
 * build affects its result. Each build returns a new Notification; the stored one only holds
 * settings.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

/** Builds the app's notifications: the fields App and FireNotifs fill, turned into a Notification. */
public final class NotificationBuilder {
    private static final int MAX_TEXT_LENGTH = 5120;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int visibility;
    public int priority;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // when is set at construction, so the timestamp reflects the builder's creation, not the
        // build call.
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
    }

    /** Keeps a title or text within the length a notification shows. */
    public static CharSequence decodeText(CharSequence text) {
        // A 6000-char text keeps chars 0 to 5119; null and shorter text pass through unchanged.
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    public void setFlag(int flag, boolean on) {
        // Only the given bits change: flags 0b0101 with flag 0b0100 and on false become 0b0001.
        notification.flags = on ? notification.flags | flag : notification.flags & ~flag;
    }

    public void setDefaults(int defaults) {
        notification.defaults = defaults;
        // Asking for default lights also sets FLAG_SHOW_LIGHTS in the flags.
        if ((defaults & Notification.DEFAULT_LIGHTS) != 0) {
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        }
    }

    public void setSound(Uri sound) {
        notification.sound = sound;
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        // The attributes mark the sound as notification sonification; build passes them along with
        // the sound.
        notification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
    }

    public Notification build() {
        // Channels exist only from Android O on, so older versions use the constructor without
        // channelId.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        // Ongoing, alert-once and auto-cancel are read back from the flag bits, so setFlag is how
        // they are changed.
        builder.setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setDefaults(notification.defaults)
                .setSound(notification.sound, notification.audioAttributes)
                .setVibrate(notification.vibrate)
                .setVisibility(visibility)
                .setPriority(priority)
                .setWhen(notification.when)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        return builder.build();
    }
}
