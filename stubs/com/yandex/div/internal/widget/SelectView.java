package com.yandex.div.internal.widget;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;

/** Stand-in for DivKit's SelectView (DivKit is not served): a text field whose click opens its list of options. */
public class SelectView extends AutoCompleteTextView {
    public SelectView(Context context) {
        super(context);
    }

    public static void d(SelectView owner, View view) {
        owner.showDropDown();
    }
}
