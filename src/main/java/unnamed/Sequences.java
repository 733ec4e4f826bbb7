package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Text forms of sequences of elements. */
public final class Sequences {
    private Sequences() {}

    /** "name(element: elementType, ...)" for a descriptor and its element names. */
    public static String render(SerialDescriptor descriptor, Iterable<String> elementNames) {
        StringBuilder text = new StringBuilder(descriptor.getSerialName()).append('(');
        int index = 0;
        for (String name : elementNames) {
            if (index > 0) {
                text.append(", ");
            }
            text.append(name).append(": ").append(descriptor.getElementDescriptor(index).getSerialName());
            index++;
        }
        return text.append(')').toString();
    }
}
