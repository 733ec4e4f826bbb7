package unnamed;

/** A connection to a server that carries calls. */
public interface ClientTransport {
}
