/*
 * render pairs each element name with the element descriptor at the same position. map wraps a
 * sequence lazily, so the function runs only as elements are read.
 */
package unnamed;

import kotlin.sequences.Sequence;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.Iterator;

/** Text forms of sequences of elements. */
public final class Sequences {
    private Sequences() {}

    /** "name(element: elementType, ...)" for a descriptor and its element names. */
    public static String render(SerialDescriptor descriptor, Iterable<String> elementNames) {
        StringBuilder text = new StringBuilder(descriptor.getSerialName()).append('(');
        int index = 0;
        for (String name : elementNames) {
            // A separator goes before every name except the first. A descriptor named P, with
            // elements named X and Y and the names a and b, gives "P(a: X, b: Y)"; with no names
            // it gives "P()".
            if (index > 0) {
                text.append(", ");
            }
            text.append(name).append(": ").append(descriptor.getElementDescriptor(index).getSerialName());
            index++;
        }
        return text.append(')').toString();
    }

    /** The values of the sequence passed through the function, one by one as they are read. */
    public static Sequence map(Object sequence, FunctionRef function) {
        // Each call to iterator() on the result opens a new iterator on the source, so the mapped
        // sequence can be iterated as often as the source allows.
        return () -> {
            Iterator<Object> source = ((Sequence) sequence).iterator();
            return new Iterator<Object>() {
                @Override
                public boolean hasNext() {
                    return source.hasNext();
                }

                @Override
                public Object next() {
                    // The function runs once for each next() call and nothing is cached. Reading
                    // the same element twice calls it twice.
                    return function.invoke(source.next());
                }
            };
        };
    }
}
