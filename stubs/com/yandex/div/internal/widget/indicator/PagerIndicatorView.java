package com.yandex.div.internal.widget.indicator;

import android.content.Context;
import android.view.View;

/** Stand-in for DivKit's PagerIndicatorView: the dots under a pager, redrawn when its items change. */
public class PagerIndicatorView extends View {
    public PagerIndicatorView(Context context) {
        super(context);
    }

    /** The pager's items changed: measure and draw the indicator again. */
    public void update() {
        // This view overrides no drawing, so the redraw paints it empty, unlike DivKit's
        // indicator, which draws its items.
        requestLayout();
        invalidate();
    }
}
