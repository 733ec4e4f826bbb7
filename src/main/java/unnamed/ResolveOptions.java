package unnamed;

/** How a resolver answers. */
public final class ResolveOptions {
}
