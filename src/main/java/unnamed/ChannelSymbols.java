/*
 * ChannelImpl compares its closeHandler field against these two instances by identity; the private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

/** The states of a channel's close handler field besides the handler itself. */
public final class ChannelSymbols {
    /** The channel closed with no handler registered. */
    public static final Symbol HANDLER_CLOSED = new Symbol("CLOSE_HANDLER_CLOSED");
    /** The registered handler was invoked. */
    public static final Symbol HANDLER_INVOKED = new Symbol("CLOSE_HANDLER_INVOKED");

    private ChannelSymbols() {
    }
}
