package unnamed;

import java.util.Iterator;

/** Walks a Scope's keys. */
public final class ScopeIterator implements Iterator<Object> {
    public final Object inner;

    public ScopeIterator(Iterator<Object> inner) {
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
