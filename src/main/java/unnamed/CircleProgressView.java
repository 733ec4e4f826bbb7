/*
 * Draws a translucent white full-circle track with an opaque white arc over it. The setters store
 * a value and invalidate so onDraw repaints.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring filled clockwise to progress out of progressMax (the countdown's hours, minutes, seconds). */
public class CircleProgressView extends View {
    public float progress;
    public float progressMax = 100f;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        bar.setStyle(Paint.Style.STROKE);
        track.setColor(0x33FFFFFF);
        bar.setColor(0xFFFFFFFF);
    }

    public void setProgressMax(float max) {
        progressMax = max;
        invalidate();
    }

    public void setProgress(float value) {
        progress = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke scales with width, and the oval is inset by one stroke on each side; for
        // example, width 120 gives stroke 10 and an oval from 10 to 110.
        float stroke = getWidth() / 12f;
        track.setStrokeWidth(stroke);
        bar.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(bounds, 0, 360, false, track);
        // Starts at 12 o'clock (-90 degrees): progress 15 of 60 sweeps 90 degrees. A max of zero
        // or less draws no arc instead of dividing by zero.
        canvas.drawArc(bounds, -90, progressMax > 0 ? 360 * progress / progressMax : 0, false, bar);
    }
}
