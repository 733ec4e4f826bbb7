/*
 * Accumulates non-null elements into a growable Object array, with size marking how many slots are
 * used. Every add path reserves room through ensureCapacity before writing, and a set shared flag
 * forces one copy of the array before the next write.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public abstract class ArrayBuilder extends AbstractBuilder {
    public Object[] elements;
    public int size;
    public boolean shared;

    public ArrayBuilder(int initialCapacity) {
        CoroutineBuilders.checkNonnegative(initialCapacity, "initialCapacity");
        this.elements = new Object[initialCapacity];
        this.size = 0;
    }

    /**
     * The argument is the number of extra slots wanted, not a total. With 4 slots and size 3, a
     * request for 2 asks expandedCapacity for 5, and the array is copied when that exceeds 4 or
     * when shared is set; the copy then clears shared.
     */
    public final void ensureCapacity(int minCapacity) {
        var currentArray = this.elements;
        int currentCapacity = currentArray.length;
        int requiredCapacity = expandedCapacity(currentCapacity, size + minCapacity);

        if (requiredCapacity > currentCapacity || shared) {
            elements = Arrays.copyOf(elements, requiredCapacity);
            shared = false;
        }
    }

    public final void add(Object element) {
        // throws on null
        element.getClass();
        ensureCapacity(1);
        elements[size++] = element;
    }

    public final void addAll(Object... values) {
        int length = values.length;
        Strings.checkElementsNotNull(length, values);
        ensureCapacity(length);
        System.arraycopy(values, 0, elements, size, length);
        size += length;
    }

    public final void addAllIterable(Iterable values) {
        if (values instanceof Collection) {
            var collection = (Collection) values;
            ensureCapacity(collection.size());
            if (collection instanceof CollectionWithCopy) {
                var collectionWrapper = (CollectionWithCopy) collection;
                // copyIntoArray writes at offset size and returns the new total, which replaces
                // size directly.
                var copyResult = collectionWrapper.copyIntoArray(size, elements);
                size = copyResult;
                return;
            }
        }

        for (var element : values) {
            add(element);
        }
    }
}
