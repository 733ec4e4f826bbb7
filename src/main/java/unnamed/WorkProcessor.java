/*
 * Holds a WorkDatabase reference that is null until a caller assigns it.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

/** WorkManager's processor: the database its work specs live in. */
public class WorkProcessor {
    public WorkDatabase workDatabase;
}
