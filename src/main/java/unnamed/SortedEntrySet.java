/*
 * Every change copies the entries, sorts the copy with the comparator and wraps it unmodifiable,
 * so an existing set never changes and can be shared. Lookups use binary search with the same
 * comparator, so entries the comparator calls equal count as one entry, whatever equals says.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/** An immutable set kept in its comparator's order: insert and remove answer a new set. */
public final class SortedEntrySet implements Iterable<Object> {
    public final Comparator comparator;
    public final List<Object> entries;

    public SortedEntrySet(Comparator comparator, List entries) {
        this.comparator = comparator;
        // The list is copied before sorting, so the caller's list is left untouched.
        ArrayList<Object> sorted = new ArrayList<>(entries);
        sorted.sort(comparator);
        this.entries = Collections.unmodifiableList(sorted);
    }

    public SortedEntrySet insert(Object entry) {
        // An entry the comparator already finds returns this same set, so insert never adds a
        // second copy of an entry.
        if (indexOf(entry) >= 0) {
            return this;
        }
        // The entry is appended and the whole copy is sorted again by the constructor, so each
        // insert costs a full sort.
        ArrayList<Object> copy = new ArrayList<>(entries);
        copy.add(entry);
        return new SortedEntrySet(comparator, copy);
    }

    public SortedEntrySet remove(Object entry) {
        int index = indexOf(entry);
        if (index < 0) {
            return this;
        }
        ArrayList<Object> copy = new ArrayList<>(entries);
        copy.remove(index);
        return new SortedEntrySet(comparator, copy);
    }

    public boolean contains(Object entry) {
        return indexOf(entry) >= 0;
    }

    /** The entries from the first one at or after the probe, in order. */
    public EntryIterator iteratorFrom(Object probe) {
        int from = 0;
        // This is a linear scan. With entries 1, 3 and 5, probe 4 starts at 5, probe 3 starts at
        // 3, and probe 9 gives an empty iterator.
        while (from < entries.size() && comparator.compare(entries.get(from), probe) < 0) {
            from++;
        }
        return new EntryIterator(entries.subList(from, entries.size()).iterator());
    }

    @Override
    public Iterator<Object> iterator() {
        return entries.iterator();
    }

    private int indexOf(Object entry) {
        // binarySearch needs entries sorted by this comparator, which the constructor ensures. Any
        // negative insertion point becomes -1.
        int index = Collections.binarySearch(entries, entry, comparator);
        return index >= 0 ? index : -1;
    }

    /** An iterator over part of the set; source is the underlying iterator. */
    public static final class EntryIterator {
        public final Iterator<Object> source;

        public EntryIterator(Iterator<Object> source) {
            this.source = source;
        }

        /**
         * Only next is offered, so callers must already know an entry remains; past the end, the
         * source's next throws NoSuchElementException.
         */
        public Object next() {
            return source.next();
        }
    }
}
