/*
 * Paints a soft shadow around, or inside, an arc or oval given by an ArcState, using a radial
 * gradient from ShadowPaints' fill paint. It writes the static colour and position arrays shared
 * through ShadowPaints before building each gradient, so those arrays hold the values of the last
 * draw. The canvas is saved, transformed and restored around the drawing, so the caller's matrix
 * and clip do not outlast the call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ArcShadowPainter extends ShadowBase {

    public final ArcState state;

    public ArcShadowPainter(ArcState arcState) {
        this.state = arcState;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPaints shadowPaints, int shadowSize, Canvas canvas) {
        float startAngle = this.state.startAngle;
        float sweepAngle = this.state.sweepAngle;
        RectF bounds = new RectF(this.state.left, this.state.top, this.state.right, this.state.bottom);
        // a negative sweep reverses the gradient colours and skips the clipped arc path
        boolean insideArc = sweepAngle < 0.0f;
        Paint paint = (Paint) shadowPaints.fillPaint;
        Path path = (Path) shadowPaints.path;
        if (insideArc) {
            ShadowPaints.colors[0] = 0;
            ShadowPaints.colors[1] = shadowPaints.shadowEndColor;
            ShadowPaints.colors[2] = shadowPaints.shadowMiddleColor;
            ShadowPaints.colors[3] = shadowPaints.shadowStartColor;
        } else {
            // The reused path is rewound first so that a wedge from an earlier draw is not kept.
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();
            // Growing the bounds by shadowSize on every side lets the gradient reach past the
            // arc's edge; the inside case keeps the original bounds.
            bounds.inset(-shadowSize, -shadowSize);
            ShadowPaints.colors[0] = 0;
            ShadowPaints.colors[1] = shadowPaints.shadowStartColor;
            ShadowPaints.colors[2] = shadowPaints.shadowMiddleColor;
            ShadowPaints.colors[3] = shadowPaints.shadowEndColor;
        }
        float radius = bounds.width() / 2.0f;
        // A zero or negative width would make the ratio below divide by zero or go negative, so
        // nothing is drawn.
        if (radius <= 0.0f) {
            return;
        }
        // For example, a width of 100 after the inset gives radius 50, and shadowSize 10 gives
        // 0.8, so the colours start at 80% of the radius and the middle stop falls at 0.9.
        float startRatio = 1.0f - (shadowSize / radius);
        ShadowPaints.positions[1] = startRatio;
        ShadowPaints.positions[2] = startRatio + ((1.0f - startRatio) / 2.0f);
        paint.setShader(new RadialGradient(bounds.centerX(), bounds.centerY(), radius, ShadowPaints.colors, ShadowPaints.positions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        // The gradient is a circle sized from the width, so the vertical scale by height over
        // width stretches it to the aspect of the bounds.
        canvas.scale(1.0f, bounds.height() / bounds.width());
        if (!insideArc) {
            // Clipping out the wedge keeps the shadow fill off the arc's interior, so only the
            // ring outside it is painted.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, (Paint) shadowPaints.strokePaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
