/*
 * Asks the WebView settings for the default user agent. If that throws at runtime, it falls back
 * to the http.agent system property, or to an empty string when that property is unset.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;

/** The device's browser user agent, sent as a header value by channels that ask for it. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String userAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            return System.getProperty("http.agent", "");
        }
    }
}
