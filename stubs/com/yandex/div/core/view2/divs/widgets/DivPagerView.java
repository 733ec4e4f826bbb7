package com.yandex.div.core.view2.divs.widgets;

/** Stand-in for DivKit's DivPagerView: only its items-updated callback is used here. */
public class DivPagerView {
    /** Told when the pager's items change. */
    public interface OnItemsUpdatedCallback {
        void onItemsUpdated();
    }
}
