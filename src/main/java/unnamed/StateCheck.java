package unnamed;

/** Marks a check of some state. */
public interface StateCheck {
}
