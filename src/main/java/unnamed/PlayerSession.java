/*
 * Records only the most recent state sent. Once close has been called, send ignores new states, so
 * lastState keeps the last one sent before closing.
 */
package unnamed;

/**
 * The session a channel player reports its play state to. The peer-to-peer engine that listened to it
 * is not rebuilt: the session keeps the last state sent until it is closed.
 */
public final class PlayerSession {
    public String lastState;
    public boolean closed;

    public void send(String state) {
        if (!closed) {
            lastState = state;
        }
    }

    public void close() {
        closed = true;
    }
}
