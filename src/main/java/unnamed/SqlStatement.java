/*
 * Runs a raw query whose arguments are bound by their Java type: bind stores the values, open
 * binds them through a cursor factory, and forEach walks the cursor and closes it.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

/** A query with its values bound by type (long, double, text, blob or null). */
public final class SqlStatement {
    public final SQLiteDatabase database;
    public final String sql;
    /**
     * Starts empty, so a query with no placeholders can be opened without calling bind; bind keeps
     * the caller's array itself.
     */
    public Object[] args = new Object[0];

    public SqlStatement(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public SqlStatement bind(Object... args) {
        this.args = args;
        return this;
    }

    public Cursor open() {
        // The selection args given to SQLite are null, so values reach the query only through
        // bindArgs in this factory, just before the cursor is made.
        return database.rawQueryWithFactory((db, driver, table, query) -> {
            bindArgs(query, args);
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }

    public static void bindArgs(SQLiteProgram program, Object[] args) {
        // SQLite bind positions start at 1, so the value at array index 0 fills the first "?".
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof String) {
                program.bindString(i + 1, (String) arg);
            } else if (arg instanceof Integer || arg instanceof Long) {
                program.bindLong(i + 1, ((Number) arg).longValue());
            } else if (arg instanceof Double) {
                program.bindDouble(i + 1, (Double) arg);
            } else if (arg instanceof byte[]) {
                program.bindBlob(i + 1, (byte[]) arg);
            } else {
                throw AssertUtil.fail("Unknown argument %s of type %s", arg, arg.getClass());
            }
        }
    }

    /** Runs the query, calling back for each row; returns the number of rows. */
    public int forEach(RowCallback callback) {
        int rows = 0;
        try (Cursor cursor = open()) {
            // rows is counted before the callback runs, and the try closes the cursor even when
            // the callback throws.
            while (cursor.moveToNext()) {
                rows++;
                callback.accept(cursor);
            }
        }
        return rows;
    }
}
