package unnamed;

/** An in-app message impression request: the controller and the message. */
public class TypeSource {
    public Object manager;
    public Object store;
}
