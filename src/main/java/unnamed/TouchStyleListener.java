/*
 * Changes a view's background on press and on release through AppUtils, and leaves the touch
 * itself to the view.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/** Outlines a view while it is pressed; the touch goes on to the view. */
public final class TouchStyleListener implements View.OnTouchListener {
    public final int cornerRadius;
    public final int strokeWidth;
    public final int strokeColor;

    public TouchStyleListener(int cornerRadius, int strokeWidth, int strokeColor) {
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // On press, the view gets a white fill with a strokeWidth outline in strokeColor.
            AppUtils.setRoundedBackgroundWithStroke(view, cornerRadius, strokeWidth, Color.WHITE, strokeColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // On release or cancel, the fill becomes strokeColor with no outline. Other actions,
            // such as a move, leave the background as it is.
            AppUtils.setRoundedBackground(view, cornerRadius, strokeColor);
        }
        // Returning false lets the view handle the touch too, so its click still fires.
        return false;
    }
}
