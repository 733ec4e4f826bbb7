package unnamed;

import java.net.SocketAddress;

public final class ConnectionWrapper implements TransportFactory {
    public final ChannelTransportFactory delegate;

    public ConnectionWrapper(ChannelTransportFactory delegate, CallCredentialsSource credentials) {
        this.delegate = delegate;
    }

    // TransportFactory methods
    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final ClientTransport newTransport(SocketAddress socketAddress, TransportOptions options, ChannelLog channelLog) {
        return new CredentialsTransport(this, this.delegate.newTransport(socketAddress, options, channelLog), options.authority);
    }
}
