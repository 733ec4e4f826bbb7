package unnamed;

/** Gives a value when invoked. */
public interface Producer {
    Object invoke();
}
