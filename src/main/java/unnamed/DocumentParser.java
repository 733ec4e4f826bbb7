/*
 * Parses HTML text with jsoup into a DocumentSource; relative links on the page resolve against
 * baseUri.
 */
package unnamed;

import org.jsoup.Jsoup;

/** Parses an HTML page (jsoup). */
public final class DocumentParser {
    public static DocumentSource parse(String html, String baseUri) {
        return new DocumentSource(Jsoup.parse(html, baseUri));
    }
}
