/*
 * Both fields are public and mutable, and start out null.
 */
package unnamed;

/** Two values kept together. */
public class ValuePair {
    public Object first;
    public Object second;
}
