package com.yandex.div.internal.widget;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

/** Stand-in for DivKit's SwitchView (DivKit is not served): a switch whose click step flips it. */
public class SwitchView extends Switch {
    public SwitchView(Context context) {
        super(context);
    }

    public static void a(SwitchView owner, View view) {
        owner.toggle();
    }
}
