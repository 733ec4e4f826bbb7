/*
 * kind is fixed at construction; url starts empty and headers null until assigned.
 */
package unnamed;

/** A stream request: its URL and the headers to send with it. */
public final class ChannelRequest {
    public final int kind;
    public String url = "";
    public Object headers;

    public ChannelRequest(int kind) {
        this.kind = kind;
    }
}
