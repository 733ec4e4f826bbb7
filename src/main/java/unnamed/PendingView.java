/*
 * Implementers bring their content up to date in update, which a posted step calls later.
 */
package unnamed;

/** A view whose content is brought up to date by a posted step. */
public interface PendingView {
    void update();
}
