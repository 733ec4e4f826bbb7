package unnamed;

/** How many videos each ad-video cache folder keeps before it is trimmed. */
public final class CacheLimits {
    public static int rewardLimit = 10;
    public static int splashLimit = 10;
    public static int brandLimit = 10;
    public static int defaultLimit = 10;

    private CacheLimits() {
    }
}
