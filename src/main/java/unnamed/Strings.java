/*
 * Gathers pass-through text lookups, the app's dialog helpers, its saved last-watched session, and
 * a coroutine write and a null check.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.ProgressBar;

/**
 * Where the code hid its text: decodes nothing, each of get, value, decode, decipher, lookup and J
 * returns its argument unchanged. Beside them, the app's dialogs and its saved session.
 */
public final class Strings {
    /**
     * Global and mutable; setPrefs assigns it, while saveSession and showDialog each open their
     * own PrefsStore instead.
     */
    public static PrefsStore prefs;

    public static String get(String s) {
        return s;
    }

    public static String value(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decipher(String s) {
        return s;
    }

    public static String lookup(String s) {
        return s;
    }

    public static String J(String s) {
        return s;
    }

    /** Readies the hidden-text lookups; as they return their argument, there is nothing to ready. */
    public static void init() {
    }

    public static void setPrefs(PrefsStore store) {
        prefs = store;
    }

    /** Keeps the last watched entry: its id, title, image and whether to resume it at start. */
    public static void saveSession(Activity activity, String id, String title, String image, boolean resume) {
        // The three strings go through PrefsStore.putString, while the flag is written straight to
        // its SharedPreferences under keyFor's key, and apply saves it asynchronously.
        PrefsStore store = new PrefsStore(activity);
        store.putString(get(""), id);
        store.putString(get(""), title);
        store.putString(get(""), image);
        ((SharedPreferences) store.preferences).edit().putBoolean(store.keyFor(get("")), resume).apply();
    }

    /** Shows the app's notice, kept in the preferences, in the given dialog when there is one. */
    public static void showDialog(Activity activity, AlertDialog dialog) {
        PrefsStore store = new PrefsStore(activity);
        String message = store.getString(get(""), "");
        // With no stored message, or while the activity is finishing, it returns without showing
        // anything, since a dialog can't be shown over a finishing activity.
        if (message.isEmpty() || activity.isFinishing()) {
            return;
        }
        dialog.setTitle(store.getString(get(""), ""));
        dialog.setMessage(message);
        // The caller's dialog is reused, so its earlier title, message and positive button are
        // replaced; OK only dismisses it.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(android.R.string.ok), (d, which) -> d.dismiss());
        dialog.show();
    }

    /** Tells the user something; with finish set, the screen closes once the message is read. */
    public static void showMessage(Activity activity, String message, boolean finish) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).create();
        if (finish) {
            // Any dismissal, whether by OK or by Back, finishes the activity.
            dialog.setOnDismissListener(d -> activity.finish());
        }
        dialog.show();
    }

    /** A dialog that shows a screen is loading. */
    public static Dialog createProgressDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        // Back can't close it, so the caller must dismiss it when loading ends.
        dialog.setCancelable(false);
        return dialog;
    }

    /** Writes the bytes into the channel (not a hidden string): Unit, or COROUTINE_SUSPENDED. */
    public static Object writeFully(ByteWriteChannel channel, byte[] bytes, kotlin.coroutines.Continuation<Object> cont) {
        // The continuation is passed through, so the result is whatever the channel returns.
        return channel.writeFully(bytes, cont);
    }

    /** Throws NullPointerException at the first null among the first length elements. */
    public static Object[] checkElementsNotNull(int length, Object... array) {
        // Only the first length slots are checked: length 2 over {a, null, null} throws "at index
        // 1", and a length past the array's end throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
