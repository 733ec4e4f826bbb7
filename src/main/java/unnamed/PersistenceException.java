package unnamed;

import android.database.SQLException;

import java.io.IOException;

/** A database error met while reading or writing stored data. */
public class PersistenceException extends IOException {
    public PersistenceException(SQLException cause, int unused) {
        super(cause);
    }
}
