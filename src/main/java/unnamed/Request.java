/*
 * Server request holding its parameters directly and its headers inside a nested Call.
 */
package unnamed;

/** A request received by a server: its call (with the headers) and its parameters. */
public final class Request {
    public final Call call;
    private final StringValues parameters;

    public Request(StringValues headers, StringValues parameters) {
        // Headers are reached through call.headers(); the Call is built here because its
        // constructor is package-private.
        this.call = new Call(headers);
        this.parameters = parameters;
    }

    public StringValues getParameters() {
        return parameters;
    }

    /** The call the request belongs to. */
    public static final class Call {
        private final StringValues headers;

        Call(StringValues headers) {
            this.headers = headers;
        }

        public StringValues headers() {
            return headers;
        }
    }
}
