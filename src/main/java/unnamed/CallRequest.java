package unnamed;

/** A call's method, by its full path ("service/method"). */
public final class CallRequest {
    public final Object path;

    public CallRequest(String path) {
        this.path = path;
    }
}
