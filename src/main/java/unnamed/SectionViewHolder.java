/*
 * A DrawerViewHolder subclass that adds nothing, built with a MenuAdapter2 and a view.
 */
package unnamed;

import android.view.View;

/** A tile of a home section: the same views as a drawer row. */
public final class SectionViewHolder extends DrawerViewHolder {
    public SectionViewHolder(MenuAdapter2 adapter, View view) {
        super(adapter, view);
    }
}
