package unnamed;

public final class Texts {
    public static StringBuilder appendLong(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix);
    }
}
