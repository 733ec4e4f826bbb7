package unnamed;

import android.database.Cursor;

/** Called with each row of a query. */
public interface RowCallback {
    void accept(Cursor row);
}
