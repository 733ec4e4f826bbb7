/*
 * Fetches a URL with jsoup under a 30-second timeout and applies any headers set on the field
 * before each call; text parses the reply as HTML, and plainText returns the raw body.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/** A page fetched over HTTP (jsoup's connection), with the request headers given in headers. */
public final class RemotePage {
    public final String url;
    public Map<?, ?> headers;

    public RemotePage(String url) {
        this.url = url;
    }

    /** A page at url; the second argument (no caller gives one) is not used. */
    public static RemotePage open(String url, Object unused) {
        return new RemotePage(url);
    }

    /** The page's HTML as parsed; throws when the page does not come (an error status or no connection). */
    public String text() throws IOException {
        // jsoup's get throws for error statuses and for content types it will not parse.
        return connect().get().html();
    }

    /** The reply's body as it came, whatever its status or content type. */
    public String plainText() throws IOException {
        return connect().ignoreHttpErrors(true).ignoreContentType(true).execute().body();
    }

    private Connection connect() {
        // jsoup's timeout is in milliseconds; each call builds a new connection.
        Connection connection = Jsoup.connect(url).timeout(30000);
        if (headers != null) {
            for (Map.Entry<?, ?> entry : headers.entrySet()) {
                String name = String.valueOf(entry.getKey());
                // Empty names are skipped; a null key or value is sent as the text null.
                if (!name.isEmpty()) {
                    connection.header(name, String.valueOf(entry.getValue()));
                }
            }
        }
        return connection;
    }
}
