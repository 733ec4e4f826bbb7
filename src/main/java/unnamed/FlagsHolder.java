/*
 * Holds a mutable int that packs several properties into one field as bits.
 */
package unnamed;

/** A metadata node whose properties are packed into flags. */
public class FlagsHolder {
    public int flags;
}
