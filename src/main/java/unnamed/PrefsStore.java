/*
 * Typed wrapper over one SharedPreferences file. Reads fall back to the caller's default when the
 * stored value has another type, and each write saves one value through apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. A value stored under a key with another type reads as the caller's default;
 * flags, read straight from {@link #preferences}, live under their own key ({@link #keyFor}).
 */
public final class PrefsStore {
    public final Object context;
    public final Object preferences;

    public PrefsStore(Context context) {
        // The one-argument form names the file after the app's package.
        this(context, context.getPackageName());
    }

    public PrefsStore(Context context, String name) {
        this.context = context;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String keyFor(String key) {
        // A flag's key is the plain key with a prefix, e.g. key "x" becomes "flag:x", so flags
        // never share a key with ordinary values.
        return "flag:" + key;
    }

    public String getString(String key, String defValue) {
        try {
            // SharedPreferences throws ClassCastException when the key holds another type, e.g. an
            // int read with getString; here that returns defValue.
            return ((SharedPreferences) preferences).getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public int getInt(String key, int defValue) {
        try {
            return ((SharedPreferences) preferences).getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /**
     * apply updates the in-memory values at once and writes the file in the background, without
     * reporting a failure to the caller.
     */
    public void putString(String key, String value) {
        ((SharedPreferences) preferences).edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        ((SharedPreferences) preferences).edit().putInt(key, value).apply();
    }
}
