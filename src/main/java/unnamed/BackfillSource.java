package unnamed;

/** Where the index backfiller reads: the database, with its index manager. */
public final class BackfillSource {
    public final SqlDatabase persistence;

    public BackfillSource(SqlDatabase persistence) {
        this.persistence = persistence;
    }
}
