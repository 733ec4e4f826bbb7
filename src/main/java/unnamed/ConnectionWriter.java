/*
 * Records a stream start by appending a two-element array of the headers and the path to the
 * connection's started list.
 */
package unnamed;

import io.grpc.Metadata;

/** Starts a stream on a connection: its headers and request path are queued to be sent. */
public final class ConnectionWriter {
    public static void write(StreamConnection connection, Metadata headers, String path) {
        connection.started.add(new Object[]{headers, path});
    }
}
