/*
 * A single boolean check, so another object can answer by delegating to it.
 */
package unnamed;

/** The check another one answers through. */
public interface CheckSource {
    boolean test();
}
