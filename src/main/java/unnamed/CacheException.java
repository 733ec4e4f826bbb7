package unnamed;

public final class CacheException extends Exception {
    /**
     * A null message is rejected by checkParameter before Exception is constructed.
     */
    public CacheException(String message) {
        NullChecks.checkParameter(message, "message");
        super(message);
    }
}
