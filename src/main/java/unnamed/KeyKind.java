package unnamed;

/** How names of string values are compared. */
public final class KeyKind {
}
