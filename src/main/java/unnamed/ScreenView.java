/*
 * Holds the model a view shows, null until assigned.
 */
package unnamed;

/** A view bound to the model it shows. */
public final class ScreenView {
    public ScreenModel model;
}
