package unnamed;

import java.util.Iterator;
import java.util.TreeSet;

/** An unchanging sorted set of document keys; with gives a new set. */
public final class Scope implements Iterable<Object> {
    public final TreeSet<Object> items;

    public Scope(TreeSet<Object> items) {
        this.items = items;
    }

    public Scope with(Object key) {
        TreeSet<Object> copy = new TreeSet<>(items);
        copy.add(key);
        return new Scope(copy);
    }

    @Override
    public Iterator<Object> iterator() {
        return new ScopeIterator(items.iterator());
    }
}
