/*
 * authority is a public mutable field that stays null until it is assigned.
 */
package unnamed;

/** Options of a new transport: the authority it speaks for. */
public final class TransportOptions {
    public String authority;
}
