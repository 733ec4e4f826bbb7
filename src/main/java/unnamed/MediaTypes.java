package unnamed;

public final class MediaTypes {
    public static int marker;
}
