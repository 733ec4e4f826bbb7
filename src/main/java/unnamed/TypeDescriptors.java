/*
 * Builds JVM descriptors recursively. Each array dimension adds a leading '[', a primitive maps to
 * one letter, and any other class becomes L, its binary name with slashes, and ';'. For example,
 * String[][] gives [[Ljava/lang/String;.
 */
package unnamed;

/** JVM type descriptors of classes. */
public final class TypeDescriptors {
    private TypeDescriptors() {
    }

    /** "I" for int, "Ljava/lang/String;" for String, "[J" for long[]. */
    public static String getDescriptor(Class type) {
        if (type == Void.TYPE) return "V";
        if (type.isArray()) return "[" + getDescriptor(type.getComponentType());
        if (type.isPrimitive()) {
            if (type == Integer.TYPE) return "I";
            if (type == Long.TYPE) return "J";
            if (type == Boolean.TYPE) return "Z";
            if (type == Byte.TYPE) return "B";
            if (type == Short.TYPE) return "S";
            if (type == Character.TYPE) return "C";
            if (type == Float.TYPE) return "F";
            // Once void and the seven other primitive types have been tested, only double is left.
            return "D";
        }
        return "L" + type.getName().replace('.', '/') + ";";
    }
}
