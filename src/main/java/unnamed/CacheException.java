package unnamed;

public final class CacheException extends Exception {
    /**
     * A null message is rejected by checkNotNullParameter right after Exception is constructed.
     */
    public CacheException(String message) {
        super(message);
        KotlinIntrinsics.checkNotNullParameter(message, "message");
    }
}
