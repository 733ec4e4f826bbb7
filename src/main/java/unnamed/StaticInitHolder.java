package unnamed;

/** Holder whose loading others force by reading its value. */
public final class StaticInitHolder {
    public static int value;
}
