/*
 * Wraps one jsoup element as a single-element DomNode, adding reads of that element's own
 * attribute and its next sibling.
 */
package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/** One element of a parsed page (jsoup). */
public final class ElementRef extends DomNode {
    public final Element element;

    public ElementRef(Element element) {
        super(new Elements(element));
        this.element = element;
    }

    /** The attribute's value, or "" when the element has none. */
    public String getAttribute(String name) {
        return element.attr(name);
    }

    /** The next element beside this one, or null. */
    public DomNode nextSibling() {
        // Text nodes are skipped: only the next element counts, and the last element gives null.
        Element next = element.nextElementSibling();
        return next == null ? null : new ElementRef(next);
    }
}
