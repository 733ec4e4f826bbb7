package com.yandex.div.core.view2.spannable;

/** Stand-in for DivKit's ImageSpan: only its accessibility-click action type is used here. */
public class ImageSpan {
    /**
     * The action an accessibility click on the image runs. The one implementer here (CapturedTask)
     * carries no body for it, so the stand-in declares no method.
     */
    public interface OnAccessibilityClickAction {
    }
}
