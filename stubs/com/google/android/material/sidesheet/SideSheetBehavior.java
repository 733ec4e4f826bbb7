package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in for material's SideSheetBehavior (only in material 1.6 and later, whose resources Debian's
 * aapt can't read): the sheet, the drag helper that slides it and its state; a state set directly
 * hides the sheet when it is 5 (hidden) and shows it otherwise.
 */
public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public View sheet;
    public ViewDragHelper viewDragHelper;
    private int state = 3;

    public int getState() {
        return state;
    }

    /**
     * Material also notifies its sheet callbacks here; this stub only sets the sheet's visibility.
     */
    public void setStateInternal(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        if (sheet != null) {
            sheet.setVisibility(state == 5 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
