/*
 * Holds the controls view, the runnable that hides them, and the show and hide animators of the
 * overflow row.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

/** Shows and hides the player controls' overflow row, after cancelling the pending hide of the controls. */
public final class ControlAnimator {
    public final View controls;
    public final Runnable hideAction;
    public Animator showAnimator;
    public Animator hideAnimator;

    public ControlAnimator(View controls, Runnable hideAction) {
        this.controls = controls;
        this.hideAction = hideAction;
    }

    public void cancelHide() {
        // Removes only queued posts of this exact runnable from the view.
        controls.removeCallbacks(hideAction);
    }
}
