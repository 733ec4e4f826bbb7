/*
 * A FrameLayout that holds the control bar's full-screen flag and a pop-up settings list. One
 * RecyclerView inside one PopupWindow is reused for every sub-menu by swapping its adapter.
 * setActivated mirrors expanded, so drawables that depend on the activated state follow the
 * full-screen state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The player's control bar with its settings menu: the full-screen state, the player it drives, the
 * settings rows' labels and the pop-up that shows a sub-menu under its anchor.
 */
public class PlaybackMenu extends FrameLayout {
    public boolean expanded;
    public Player playerRef;
    public final Labels labels = new Labels();
    public final RecyclerView settingsView;
    public final PopupWindow dialog;
    public View anchorView;
    public OverflowItem overflowItem;
    public MenuHolder menuItem;

    public PlaybackMenu(Context context) {
        super(context);
        settingsView = new RecyclerView(context);
        // Focusable, so the pop-up takes focus and key input while it is shown.
        dialog = new PopupWindow(settingsView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setActivated(expanded);
    }

    /** Shows the current state again: the full-screen state and the rows of the open sub-menu. */
    public void update() {
        setActivated(expanded);
        RecyclerView.Adapter<?> adapter = settingsView.getAdapter();
        // There is no adapter until the first select, and in that case only the activated state is
        // refreshed.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Shows a sub-menu in the pop-up under the anchor. */
    public void select(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        // Dismissing first lets a pop-up that is already showing reappear under the new anchor;
        // dismiss on a hidden pop-up does nothing.
        dialog.dismiss();
        dialog.showAsDropDown(anchor);
    }

    /** The settings rows' texts (main rows, then their current values). */
    public static final class Labels {
        /**
         * Two slots held as Object, so readers must cast the field back to String[].
         */
        public Object entries = new String[2];
    }
}
