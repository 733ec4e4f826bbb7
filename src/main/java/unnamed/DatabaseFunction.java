/*
 * One step that takes an untyped value and returns an untyped result.
 */
package unnamed;

/** A step applied to a value (a database, a document) with its result. */
public interface DatabaseFunction {
    Object apply(Object value);
}
