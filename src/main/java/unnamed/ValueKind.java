/*
 * Four kinds; NULL is a constant here, not a Java null.
 */
package unnamed;

/** What a configuration key holds. */
public enum ValueKind {
    SINGLE,
    LIST,
    OBJECT,
    NULL
}
