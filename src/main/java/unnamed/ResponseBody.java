/*
 * Stores a header source at construction and hands the same object back from headerSource.
 */
package unnamed;

/** Content going out in a response, with its headers. */
public class ResponseBody {
    private final StringValues headers;

    public ResponseBody(StringValues headers) {
        this.headers = headers;
    }

    public StringValues headerSource() {
        return headers;
    }
}
