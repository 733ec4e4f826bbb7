/*
 * The constructor makes an anti-aliased fill paint, a transparent copy of it for strokes, and
 * three shades of one colour with falling alpha. colors and positions are static, so whatever one
 * caller writes into colors is seen by every instance.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/** The paints, path and colours a shadow is drawn with; the gradient arrays are shared. */
public final class ShadowPaints {
    /**
     * All four entries start as 0, which is transparent, until someone writes them.
     */
    public static final int[] colors = new int[4];
    public static final float[] positions = {0.0f, 0.0f, 0.5f, 1.0f};

    public final Object fillPaint;
    public final Object strokePaint;
    public final Object path = new Path();
    public int shadowStartColor;
    public int shadowMiddleColor;
    public int shadowEndColor;

    public ShadowPaints(int color) {
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setStyle(Paint.Style.FILL);
        this.fillPaint = fill;
        // new Paint(fill) copies fill's flags and style, so the stroke paint is anti-aliased and
        // uses FILL style as well; only its colour is changed afterwards.
        Paint stroke = new Paint(fill);
        stroke.setColor(Color.TRANSPARENT);
        this.strokePaint = stroke;
        // the shadow fades from 44/255 of the colour's alpha through 20/255 to nothing
        this.shadowStartColor = ColorUtils.setAlphaComponent(color, 0x44);
        this.shadowMiddleColor = ColorUtils.setAlphaComponent(color, 0x14);
        this.shadowEndColor = ColorUtils.setAlphaComponent(color, 0);
    }
}
