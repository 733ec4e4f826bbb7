/*
 * Wraps a row view; the constructor leaves title and value null, so whoever builds the holder must
 * set them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A match-info row: its title and value. */
public final class MatchInfoHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView value;

    public MatchInfoHolder(View view) {
        super(view);
    }
}
