/*
 * Every kind of change, whole or ranged, leads to the same full rebuild through populateTabs.
 * Positions and counts are not used, so the tabs follow the adapter as a whole. It hears changes
 * only after it has been registered on the pager's adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Rebuilds a TabMediator's tabs when the pager's pages change. */
public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final TabMediator mediator;
    public final int kind;

    public AdapterObserver(TabMediator mediator, int kind) {
        this.mediator = mediator;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        mediator.populateTabs();
    }
}
