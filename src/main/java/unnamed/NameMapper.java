/*
 * Builds getter names through a static mapName.
 */
package unnamed;

/** Maps a property name to its JVM getter name. */
public final class NameMapper {
    private NameMapper() {
    }

    /** "name" gives "getName"; a name that already reads "isX" stays the getter's name. */
    public static String mapName(String name) {
        // The third character must not be lowercase: "isOpen" is kept, but "island" becomes
        // "getIsland".
        if (name.startsWith("is") && name.length() > 2 && !Character.isLowerCase(name.charAt(2))) {
            return name;
        }
        // Checked before charAt(0), so empty input does not throw.
        if (name.isEmpty()) {
            return "get";
        }
        return "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
