package unnamed;

/** The Unit value handed to a coroutine's first invokeSuspend (the same object as Kotlin's Unit). */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
