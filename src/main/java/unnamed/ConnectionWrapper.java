/*
 * Wraps another transport factory so that each new client transport it creates is wrapped in a
 * CredentialsTransport. That wrapper carries this factory, the call credentials and the authority
 * from the options. Closing passes straight to the delegate.
 */
package unnamed;

import io.grpc.CallCredentials;
import io.grpc.ChannelLogger;

import java.net.SocketAddress;

public final class ConnectionWrapper implements TransportFactory {
    public final TransportFactory delegate;
    public final CallCredentials credentials;

    public ConnectionWrapper(TransportFactory delegate, CallCredentials credentials) {
        this.delegate = delegate;
        this.credentials = credentials;
    }

    // TransportFactory methods
    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final ClientTransport newTransport(SocketAddress socketAddress, TransportOptions options, ChannelLogger channelLog) {
        return new CredentialsTransport(this, this.delegate.newTransport(socketAddress, options, channelLog), options.authority);
    }
}
