/*
 * Pairs another ClientTransport with the ConnectionWrapper that made it and the authority it
 * serves. It adds no behaviour of its own and only keeps these three final references.
 */
package unnamed;

/** A transport made by a ConnectionWrapper: the delegate's transport with its authority. */
public final class CredentialsTransport implements ClientTransport {
    public final ConnectionWrapper factory;
    public final ClientTransport delegate;
    public final String authority;

    public CredentialsTransport(ConnectionWrapper factory, ClientTransport delegate, String authority) {
        this.factory = factory;
        this.delegate = delegate;
        this.authority = authority;
    }
}
