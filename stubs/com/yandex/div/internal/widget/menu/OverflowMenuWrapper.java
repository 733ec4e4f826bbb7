package com.yandex.div.internal.widget.menu;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/** Stand-in for DivKit's OverflowMenuWrapper (DivKit is not served): an overflow menu whose click step shows it under its anchor. */
public class OverflowMenuWrapper extends PopupMenu {
    public OverflowMenuWrapper(Context context, View anchor) {
        super(context, anchor);
    }

    public static void a(OverflowMenuWrapper owner, View view) {
        owner.show();
    }
}
