/*
 * complete runs the stored callback each time it is called, so the caller decides when the
 * animation counts as done.
 */
package unnamed;

/** One animation of a fragment operation (fragment's animation info, not public): completing it tells the operation. */
public class AnimationInfo {
    public final Runnable onComplete;

    public AnimationInfo(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void complete() {
        onComplete.run();
    }
}
