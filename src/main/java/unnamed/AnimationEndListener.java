/*
 * Posting finish to the handler defers it until the animator's callback has returned. A cancelled
 * animation also reaches onAnimationEnd, so cancelling it closes the screen too. Other animator
 * events do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Handler;

/** When the logo's vanishing animation ends (kind 2), the screen that showed it closes, through its handler. */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final Handler handler;
    public final Activity activity;
    public final int kind;

    public AnimationEndListener(Handler handler, Activity activity, int kind) {
        this.handler = handler;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        handler.post(activity::finish);
    }
}
