package unnamed;

/** Adds a part (a query parameter) to an address. */
public final class UrlBuilder {
    /** url with part added to its query: after "?" when it has none yet, else after "&". */
    public static String append(String url, String part) {
        return url + (url.contains("?") ? "&" : "?") + part;
    }
}
