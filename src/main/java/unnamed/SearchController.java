/*
 * Holds the search field and leaves resetting the results to subclasses through resetResults.
 */
package unnamed;

import android.widget.EditText;

/** A search box with a clear button: the click empties the box, then the results are reset. */
public abstract class SearchController {
    public EditText searchField;

    /** Brings the results (and the clear button) back to the empty box's state. */
    public abstract void resetResults();
}
