package unnamed;

public final class StateChecks {
    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
