/*
 * Restyles a view whenever its focus changes. With focus, the view gets a rounded white fill
 * outlined by a stroke of the stored width and color. Without focus, the rounded-background helper
 * is called with the same corner radius and the stored stroke color, and no stroke width.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

/** Outlines a view while it has the focus (TV remote navigation). */
public final class FocusStyleListener implements View.OnFocusChangeListener {
    public final int cornerRadius;
    public final int strokeWidth;
    public final int strokeColor;

    public FocusStyleListener(int cornerRadius, int strokeWidth, int strokeColor) {
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            AppUtils.setRoundedBackgroundWithStroke(view, cornerRadius, strokeWidth, Color.WHITE, strokeColor);
        } else {
            AppUtils.setRoundedBackground(view, cornerRadius, strokeColor);
        }
    }
}
