package unnamed;

/** An element of an element sequence. */
public interface Element {
}
