/*
 * Keeps document keys in a TreeSet that with never changes: with copies the set, adds the key and
 * wraps the copy, so earlier sets stay as they were. Iteration runs in the set's sort order.
 */
package unnamed;

import java.util.Iterator;
import java.util.TreeSet;

/** An unchanging sorted set of document keys; with gives a new set. */
public final class DocumentKeySet implements Iterable<Object> {
    public final TreeSet<Object> items;

    public DocumentKeySet(TreeSet<Object> items) {
        this.items = items;
    }

    public DocumentKeySet with(Object key) {
        // Copying from a TreeSet keeps its comparator, so the copy sorts the same way.
        TreeSet<Object> copy = new TreeSet<>(items);
        copy.add(key);
        return new DocumentKeySet(copy);
    }

    @Override
    public Iterator<Object> iterator() {
        return new DocumentKeySetIterator(items.iterator());
    }
}
