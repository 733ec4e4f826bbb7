package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** The local store's SQLite database, with the tables the document cache uses. */
public class SqlDatabase {
    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
        database.execSQL("CREATE TABLE IF NOT EXISTS remote_documents (path TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, contents BLOB, path_length INTEGER, document_type INTEGER)");
        database.execSQL("CREATE TABLE IF NOT EXISTS collection_parents (collection_id TEXT, parent TEXT, PRIMARY KEY(collection_id, parent))");
    }

    public void execute(String sql, Object... args) {
        database.execSQL(sql, args);
    }

    public SqlStatement query(String sql) {
        return new SqlStatement(database, sql);
    }
}
