/*
 * Each newTransport call takes the target address, a TransportOptions and a gRPC ChannelLogger for
 * that transport.
 */
package unnamed;

import io.grpc.ChannelLogger;

import java.net.SocketAddress;

/** Makes client transports to a server address. */
public interface TransportFactory {
    void close();

    ClientTransport newTransport(SocketAddress socketAddress, TransportOptions options, ChannelLogger channelLog);
}
