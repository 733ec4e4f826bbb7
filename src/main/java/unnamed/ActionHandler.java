/*
 * A single method with no arguments, run on each click.
 */
package unnamed;

/** Does its action when its view is clicked. */
public interface ActionHandler {
    void performAction();
}
