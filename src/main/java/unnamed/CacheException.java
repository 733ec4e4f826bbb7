package unnamed;

public final class CacheException extends Exception {
    /**
     * A null message is rejected by checkParameter.
     */
    public CacheException(String message) {
        super(message);
        NullChecks.checkParameter(message, "message");
    }
}
