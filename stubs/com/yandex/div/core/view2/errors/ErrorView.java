package com.yandex.div.core.view2.errors;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for DivKit's ErrorView (DivKit is not served): the view of a layout's errors. DivKit's
 * error reporting is not rebuilt, so there are no errors to show and its click step does nothing.
 */
public class ErrorView extends FrameLayout {
    public ErrorView(Context context) {
        super(context);
    }

    public static void b(ErrorView owner, View view) {
    }
}
