package unnamed;

/** The scope a state object is bound to. */
public final class ActivityScope {
}
