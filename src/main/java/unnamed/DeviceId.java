/*
 * Reads Settings.Secure.ANDROID_ID and turns a null result into an empty string, so callers never
 * get null.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/** The device's id, as the app records it. */
public final class DeviceId {
    public static String of(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
