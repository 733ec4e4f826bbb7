package unnamed;

/** Content going out in a response, with its headers. */
public class ResponseBody {
    private final BufferedSource headers;

    public ResponseBody(BufferedSource headers) {
        this.headers = headers;
    }

    public BufferedSource headerSource() {
        return headers;
    }
}
