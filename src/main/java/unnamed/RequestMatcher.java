/*
 * Single method giving an int fit score for an object.
 */
package unnamed;

/** Scores a candidate: the higher, the better it fits. */
public interface RequestMatcher {
    int match(Object obj);
}
