/*
 * Clears the sign bit of the frame's label, then returns the result stored in the frame.
 */
package unnamed;

/** A suspend step written out (ResultContinuation is its frame): resumed, it answers its frame's result. */
public final class ComposeUtils {
    public Object continueSuspend(ResultContinuation frame) {
        frame.label &= Integer.MAX_VALUE;
        return frame.result;
    }
}
