/*
 * Keeps one object, set once at construction, for whoever runs the action later.
 */
package unnamed;

/** Holds the screen a deferred action works on. */
public final class TargetHolder {
    public final Object content;

    public TargetHolder(Object content) {
        this.content = content;
    }
}
