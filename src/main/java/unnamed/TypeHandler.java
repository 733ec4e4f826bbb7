package unnamed;

/** Handles values of the class it is paired with. */
public interface TypeHandler {
}
