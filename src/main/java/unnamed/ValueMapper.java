/*
 * A single-method interface, so a lambda can implement it.
 */
package unnamed;

/** A function of one value. */
public interface ValueMapper {
    Object apply(Object value);
}
