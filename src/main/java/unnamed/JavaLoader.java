/*
 * A single-constant enum, so its one value compares equal with ==.
 */
package unnamed;

/** A lookup made while loading Java classes. */
public enum JavaLoader implements ClassifierOrigin {
    FROM_JAVA_LOADER
}
