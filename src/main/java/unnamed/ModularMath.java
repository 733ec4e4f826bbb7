package unnamed;

public final class ModularMath {
    public static String join(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }
}
