package unnamed;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.database.DatabaseIOException;
import androidx.media3.database.VersionTable;

/** The versions table: which version of a feature's table each instance uid stores. */
public final class SqlTableUtil {
    /** The version of the cache index table. */
    public static final int TABLE_VERSION = 1;
    /** Read by callers and never used (a class-load touch). */
    public static int marker;

    private SqlTableUtil() {}

    /** The stored version, or -1 when there is none. */
    public static int getVersion(SQLiteDatabase database, int feature, String instanceUid) throws PersistenceException {
        try {
            return VersionTable.getVersion(database, feature, instanceUid);
        } catch (DatabaseIOException e) {
            throw new PersistenceException((SQLException) e.getCause(), 0);
        }
    }

    /** Stores TABLE_VERSION for the feature and uid. */
    public static void setVersion(SQLiteDatabase database, int feature, String instanceUid) throws PersistenceException {
        try {
            VersionTable.setVersion(database, feature, instanceUid, TABLE_VERSION);
        } catch (DatabaseIOException e) {
            throw new PersistenceException((SQLException) e.getCause(), 0);
        }
    }
}
