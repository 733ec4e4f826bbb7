/*
 * Keeps the pager untyped; whoever uses it must cast it to the right type.
 */
package unnamed;

/** Holds the pager a page command moves. */
public final class PagerHolder {
    public final Object pager;

    public PagerHolder(Object pager) {
        this.pager = pager;
    }
}
