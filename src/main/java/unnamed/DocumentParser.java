package unnamed;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

/** Parses an HTML page (jsoup). */
public final class DocumentParser {
    public static DomNode parse(String html, String baseUri) {
        return new DomNode(new Elements(Jsoup.parse(html, baseUri)));
    }
}
