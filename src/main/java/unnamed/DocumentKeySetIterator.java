/*
 * Passes hasNext and next through to a wrapped iterator, held as Object and cast on each call;
 * remove isn't overridden, so it throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

/** Walks a DocumentKeySet's keys. */
public final class DocumentKeySetIterator implements Iterator<Object> {
    public final Object inner;

    public DocumentKeySetIterator(Iterator<Object> inner) {
        this.inner = inner;
    }

    @Override
    public boolean hasNext() {
        return ((Iterator<?>) inner).hasNext();
    }

    @Override
    public Object next() {
        return ((Iterator<?>) inner).next();
    }
}
