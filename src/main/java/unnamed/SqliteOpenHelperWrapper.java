package unnamed;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;

/** The player's own SQLite database, where the media cache keeps its index. */
public class SqliteOpenHelperWrapper extends StandaloneDatabaseProvider {
    public SqliteOpenHelperWrapper(Context context) {
        super(context);
    }
}
