package unnamed;

/** Base of the state objects. */
public abstract class AbstractState {
}
