/*
 * Turns a tap on a category card into the selected position of the shared CategoryAdapter, then
 * posts the item as a task on the adapter's handler.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

/** A click on a category card: it becomes the selected one, and the adapter's listener is told on its handler. */
public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final CategoryViewHolder holder;
    public final HashMap item;
    public final int kind;

    public CategoryClickListener(CategoryAdapter adapter, CategoryViewHolder holder, HashMap item, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = holder.getAdapterPosition();
        // Rebinds every card, not just this one, because the previously selected card must be
        // redrawn as well.
        adapter.notifyDataSetChanged();
        adapter.handler.post(new TaskDispatcher(adapter, item, (Object) null, 10));
    }
}
