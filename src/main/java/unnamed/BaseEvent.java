package unnamed;

/** Base of the event values; the number tells the event apart. */
public abstract class BaseEvent {
    public final int id;

    public BaseEvent(int id) {
        this.id = id;
    }
}
