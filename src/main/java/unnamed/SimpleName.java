/*
 * Two names are equal exactly when their strings are, and hashCode follows the string, so
 * instances work as hash keys. name must not be null, because equals and hashCode call it.
 */
package unnamed;

/** A classifier's short name, the key it is looked up by. */
public final class SimpleName implements ClassifierKey {
    public final String name;

    public SimpleName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SimpleName && name.equals(((SimpleName) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
