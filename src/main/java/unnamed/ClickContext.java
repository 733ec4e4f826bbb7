/*
 * Mutable, untyped holder for the three parts of a message click.
 */
package unnamed;

/** An in-app message click request: the controller, the click id and the message. */
public class ClickContext {
    public Object owner;
    public Object clickId;
    public Object message;
}
