package unnamed;

public final class MediaTypes {
    /** Read by callers and never used (a class-load touch). */
    public static int marker;

    private MediaTypes() {}
}
