package unnamed;

/** The defaults headers are built with. */
public final class HeaderDefaults {
}
