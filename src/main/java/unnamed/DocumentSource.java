/*
 * Wraps a whole jsoup Document as a DomNode, so selectors search the full page.
 */
package unnamed;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/** A whole parsed page (jsoup). */
public final class DocumentSource extends DomNode {
    public final Document document;

    public DocumentSource(Document document) {
        super(new Elements(document));
        this.document = document;
    }

    /** The page's HTML. */
    @Override
    public String html() {
        // Replaces the base class's outer HTML of the element list with the document's own html().
        return document.html();
    }
}
