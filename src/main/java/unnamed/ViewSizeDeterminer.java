/*
 * Holds a view, a raw list of callbacks waiting for its size and a slot for a pre-draw listener.
 * getTargetDimension turns a layout-param size or a laid-out size into a content size for those
 * callbacks.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/** Works out the size of a view's content, for the callbacks waiting on it. */
public final class ViewSizeDeterminer {
    public final View view;
    public final ArrayList callbacks = new ArrayList();
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public ViewSizeDeterminer(View view) {
        this.view = view;
    }

    /**
     * The size given by the layout params, else the view's laid-out size, less the padding;
     * wrap_content gives Integer.MIN_VALUE (the original size) and an unknown size gives 0.
     */
    public int getTargetDimension(int viewSize, int paramSize, int padding) {
        // With paramSize 300 and padding 20 the result is 280. MATCH_PARENT (-1) and WRAP_CONTENT
        // (-2) go negative here, so the laid-out size is tried next.
        int adjustedParamSize = paramSize - padding;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        // A pending layout means getWidth or getHeight may be stale, so 0 is returned rather than
        // an old size.
        if (view.isLayoutRequested()) {
            return 0;
        }
        int adjustedViewSize = viewSize - padding;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return Integer.MIN_VALUE;
        }
        return 0;
    }
}
