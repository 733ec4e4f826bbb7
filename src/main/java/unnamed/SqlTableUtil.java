/*
 * Reads and writes, through media3's VersionTable, the table version kept for a feature and cache
 * instance, and turns the failures into PersistenceException.
 */
package unnamed;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.database.DatabaseIOException;
import androidx.media3.database.VersionTable;

/** The versions of the tables each cache instance keeps (media3's version table). */
public final class SqlTableUtil {
    public static int getVersion(SQLiteDatabase database, int feature, String instanceUid) throws PersistenceException {
        try {
            return VersionTable.getVersion(database, feature, instanceUid);
        } catch (DatabaseIOException e) {
            // Only the DatabaseIOException's cause is passed on, not the wrapper itself.
            throw new PersistenceException(e.getCause(), 0);
        }
    }

    /** Records version 1, the only version of the tables written here. */
    public static void setVersion(SQLiteDatabase database, int feature, String instanceUid) throws PersistenceException {
        try {
            VersionTable.setVersion(database, feature, instanceUid, 1);
        } catch (DatabaseIOException | SQLException e) {
            throw new PersistenceException(e, 0);
        }
    }
}
