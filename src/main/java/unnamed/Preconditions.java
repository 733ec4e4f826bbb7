/*
 * Checks that throw when a condition is broken, plus a leveled Android log whose lines all go
 * under the Firestore tag. check leaves its exception to AssertUtil.fail, while checkState formats
 * with Locale.ROOT, so its messages read the same on every device.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/** Firestore's internal checks and its log: a failed check is a bug and throws. */
public final class Preconditions {
    public static void check(boolean condition, String format, Object... args) {
        if (!condition) {
            throw AssertUtil.fail(format, args);
        }
    }

    public static void checkState(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(Locale.ROOT, format, args));
        }
    }

    /** Level 1 is debug, 2 warning, anything else error; arguments fill the format's places. */
    public static void log(int level, String tag, String format, Object... args) {
        // With no arguments the format is logged as it is, so a % in a plain message is not parsed
        // as a format place and cannot throw.
        String message = args.length == 0 ? format : String.format(Locale.ROOT, format, args);
        if (level == 1) {
            Log.d("Firestore", tag + ": " + message);
        } else if (level == 2) {
            Log.w("Firestore", tag + ": " + message);
        } else {
            Log.e("Firestore", tag + ": " + message);
        }
    }
}
