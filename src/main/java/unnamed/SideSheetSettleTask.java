/*
 * settleTo records the target state and posts the step on the sheet's next animation frame. Once
 * posted is true, later calls only replace targetState and post nothing more, because this class
 * never clears posted.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Settles a side sheet toward a state over animation frames (material's side-sheet settling step):
 * on each frame DispatchingRunnable 26 moves the drag helper on, until the sheet rests and takes the
 * state.
 */
public final class SideSheetSettleTask {
    public final SideSheetBehavior<?> behavior;
    public int targetState;
    public boolean posted;
    private final Runnable step = new DispatchingRunnable(this, 26);

    public SideSheetSettleTask(SideSheetBehavior<?> behavior) {
        this.behavior = behavior;
    }

    /** Runs the next step on the sheet's next animation frame, toward state. */
    public void settleTo(int state) {
        // Without a sheet view there is nothing to post on, so the call is dropped and targetState
        // keeps its earlier value.
        if (behavior.sheet == null) {
            return;
        }
        targetState = state;
        if (!posted) {
            ViewCompat.postOnAnimation(behavior.sheet, step);
            posted = true;
        }
    }
}
