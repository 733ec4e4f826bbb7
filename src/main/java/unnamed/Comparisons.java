package unnamed;

public final class Comparisons {
    public static final ComparisonOrder NATURAL = ComparisonOrder.NATURAL;
}
