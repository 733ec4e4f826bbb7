/*
 * Turns on cookie acceptance in the process-wide CookieManager. A RuntimeException from getting it
 * is swallowed, so init never throws.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

/** Readies the web player of a channel screen: it keeps the cookies the channel pages set. */
public final class ContextInit {
    private ContextInit() {
    }

    public static void init(Context context) {
        try {
            CookieManager.getInstance().setAcceptCookie(true);
        } catch (RuntimeException e) {
            // no WebView on this device: the web player has none either
        }
    }
}
