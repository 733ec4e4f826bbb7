/*
 * Formats info messages with this logger's tag as a prefix and writes them to the Android log.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/** The update service's logger. */
public final class ErrorLogger {
    public final String tag;

    public ErrorLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String format, Object[] args) {
        // Formats with Locale.US so numbers look the same on every device; tag "Svc", format "%d
        // items" and args {3} give "Svc : 3 items".
        return tag + " : " + String.format(Locale.US, format, args);
    }

    public void info(String format, Object... args) {
        // The Android log tag is always "PlayCore", and the message is built only when that tag is
        // loggable at INFO; the instance tag only prefixes the text.
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }
}
