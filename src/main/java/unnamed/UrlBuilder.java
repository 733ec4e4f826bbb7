/*
 * Both helpers work on plain strings and return new ones.
 */
package unnamed;

import java.net.URL;

/** Addresses: a part (a query parameter) added to one, a path resolved against one. */
public final class UrlBuilder {
    /** path resolved against the address base (a whole address stays as it is); base + path when either is no address. */
    public static String buildUrl(String base, String path) {
        try {
            return new URL(new URL(base), path).toString();
        } catch (Exception e) {
            return base + path;
        }
    }

    /** url with part added to its query: after "?" when it has none yet, else after "&". */
    public static String append(String url, String part) {
        // Example: "a?x=1" plus "y=2" gives "a?x=1&y=2".
        return url + (url.contains("?") ? "&" : "?") + part;
    }
}
