package unnamed;

/** A request received by a server: its call (with the headers) and its parameters. */
public final class Request {
    public final Call call;
    private final BufferedSource parameters;

    public Request(BufferedSource headers, BufferedSource parameters) {
        this.call = new Call(headers);
        this.parameters = parameters;
    }

    public BufferedSource getParameters() {
        return parameters;
    }

    /** The call the request belongs to. */
    public static final class Call {
        private final BufferedSource headers;

        Call(BufferedSource headers) {
            this.headers = headers;
        }

        public BufferedSource headers() {
            return headers;
        }
    }
}
