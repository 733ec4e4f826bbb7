/*
 * Pre-draw listener with two modes chosen by the constructor. Kind 0 tells a CoordinatorLayout to
 * notify the dependents of each child before every frame. Kind 1 holds a size determiner weakly;
 * once the view's width and height resolve, it hands them to every waiting callback, detaches the
 * determiner's own listener and clears the callbacks. Both modes return true, so drawing always
 * proceeds.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public ViewPreDrawListener(CoordinatorLayout target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0:
                // onChildViewsChanged is not public: tell the dependents of every child instead.
                CoordinatorLayout layout = (CoordinatorLayout) this.target;
                for (int i = 0; i < layout.getChildCount(); i++) {
                    layout.dispatchDependentViewsChanged(layout.getChildAt(i));
                }
                return true;
            default:
                if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                // The weak reference lets the determiner and its view be collected while this
                // listener stays registered; a cleared reference does nothing.
                ViewSizeDeterminer determiner = (ViewSizeDeterminer) ((WeakReference) this.target).get();
                if (determiner != null) {
                    ArrayList arrayList = determiner.callbacks;
                    View view = determiner.view;
                    if (!arrayList.isEmpty()) {
                        int paddingLeft = view.getPaddingLeft();
                        // Despite its name, this holds the total horizontal padding, left plus
                        // right.
                        int paddingRight = view.getPaddingRight() + paddingLeft;
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        int width = determiner.getTargetDimension(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingRight);
                        int paddingTop = view.getPaddingTop();
                        int paddingBottom = view.getPaddingBottom() + paddingTop;
                        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                        int height = determiner.getTargetDimension(view.getHeight(), layoutParams2 != null ? layoutParams2.height : 0, paddingBottom);
                        // Proceeds only when each dimension is positive or equals
                        // Integer.MIN_VALUE; for example, width 300 and height 0 waits for a later
                        // pre-draw.
                        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            // Iterates over a copy, so a callback that adds or removes callbacks
                            // during onSizeReady cannot break the loop.
                            Iterator it = new ArrayList(arrayList).iterator();
                            while (it.hasNext()) {
                                SizeReadyCallback callback = (SizeReadyCallback) it.next();
                                ((SizeAwareRequest) callback).onSizeReady(width, height);
                            }
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            // A dead observer throws on removal, so it is only touched while
                            // alive.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(determiner.preDrawListener);
                            }
                            // Clearing the field and the callbacks leaves the determiner with
                            // nothing pending.
                            determiner.preDrawListener = null;
                            arrayList.clear();
                        }
                    }
                }
                return true;
        }
    }

    public ViewPreDrawListener(ViewSizeDeterminer determiner) {
        this.kind = 1;
        this.target = new WeakReference(determiner);
    }
}
