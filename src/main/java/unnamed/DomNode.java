package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/** Parsed HTML: one element or a list of them (jsoup), looked into with CSS selectors. */
public final class DomNode implements Iterable<DomNode> {
    public final Elements elements;

    public DomNode(Elements elements) {
        this.elements = elements;
    }

    /** The first element the selector matches, or null. */
    public DomNode findFirst(String selector) {
        Element first = elements.select(selector).first();
        return first == null ? null : new DomNode(new Elements(first));
    }

    public DomNode findAll(String selector) {
        return new DomNode(elements.select(selector));
    }

    public String text() {
        return elements.text();
    }

    public String attribute(String name) {
        return elements.attr(name);
    }

    /** The attribute of the first element that has it. */
    public String firstAttribute(String name) {
        return elements.attr(name);
    }

    @Override
    public Iterator<DomNode> iterator() {
        ArrayList<DomNode> nodes = new ArrayList<>();
        for (Element element : elements) {
            nodes.add(new DomNode(new Elements(element)));
        }
        return nodes.iterator();
    }
}
