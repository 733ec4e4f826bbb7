/*
 * Notifies, without details, that a pager's item list has changed.
 */
package unnamed;

/** Told when a pager's items change. */
public interface PagerCallback {
    void onPagerChanged();
}
