package unnamed;

/** Gives app-check tokens for requests. */
public final class TokenProvider {
}
