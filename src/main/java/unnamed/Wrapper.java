package unnamed;

/** Base of the wrapper objects. */
public class Wrapper {
}
