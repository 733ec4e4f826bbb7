/*
 * Wraps a jsoup Elements list and answers selector queries on it, each result wrapped again as a
 * DomNode or ElementRef, so queries chain from a page down to single elements. Text, HTML and
 * attribute reads go straight to jsoup's Elements methods. Iteration and size treat each element
 * as a one-element node of its own.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Parsed HTML: one element or a list of them (jsoup), looked into with CSS selectors. As a collection it
 * holds each of its elements as a node of its own.
 */
public class DomNode extends AbstractCollection<DomNode> {
    public final Elements elements;

    public DomNode(Elements elements) {
        this.elements = elements;
    }

    /** The first element the selector matches, or null. */
    public DomNode findFirst(String selector) {
        Element first = elements.select(selector).first();
        // No match gives null here, where findAll gives a node of size 0.
        return first == null ? null : new DomNode(new Elements(first));
    }

    public DomNode findAll(String selector) {
        // Searches each element and its descendants; no match gives an empty node, never null.
        return new DomNode(elements.select(selector));
    }

    /** Every element the selector matches (findAll under the scraper's name). */
    public DomNode select(String selector) {
        return findAll(selector);
    }

    /** The first element the selector matches, or null. */
    public ElementRef selectFirst(String selector) {
        Element first = elements.select(selector).first();
        return first == null ? null : new ElementRef(first);
    }

    public String text() {
        // jsoup joins the elements' normalized texts with spaces between them.
        return elements.text();
    }

    /** The text of the elements as written, whitespace kept. */
    public String textContent() {
        StringBuilder text = new StringBuilder();
        for (Element element : elements) {
            // The texts are joined with nothing between them, unlike text().
            text.append(element.wholeText());
        }
        return text.toString();
    }

    /** The outer HTML of the elements. */
    public String html() {
        return elements.outerHtml();
    }

    public String attribute(String name) {
        // attribute, attr and firstAttribute all read Elements.attr: the value from the first
        // element that has the attribute, or "" when none has it.
        return elements.attr(name);
    }

    /** The attribute of the first element that has it, or "". */
    public String attr(String name) {
        return elements.attr(name);
    }

    /** The attribute of the first element that has it. */
    public String firstAttribute(String name) {
        return elements.attr(name);
    }

    @Override
    public Iterator<DomNode> iterator() {
        // The nodes go into a new list on each call, so removing through this iterator leaves the
        // elements unchanged.
        ArrayList<DomNode> nodes = new ArrayList<>();
        for (Element element : elements) {
            nodes.add(new DomNode(new Elements(element)));
        }
        return nodes.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
