/*
 * The constructor creates any missing tables first, and only then builds the target store and the
 * reference delegate on this object, so both get a complete schema. serializer is a plain field
 * set after construction. batchQueueFor copies it into each queue it makes, and statementFor reads
 * through it, so it must be set before either is called. Each per-user store is created with that
 * user's uid.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** The local store's SQLite database, with the tables of its document cache, targets and mutations. */
public class SqlDatabase {
    public final SQLiteDatabase database;
    public final TargetStore targetStore;
    public Object remoteDocuments;
    public final GcDelegate referenceDelegate;
    public PersistenceHelper serializer;
    public IndexManager indexManager;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
        // IF NOT EXISTS turns each statement into a no-op when the table is already there, so
        // reopening a database keeps its data. An existing table with different columns is left as
        // it is.
        database.execSQL("CREATE TABLE IF NOT EXISTS remote_documents (path TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, contents BLOB, path_length INTEGER, document_type INTEGER)");
        database.execSQL("CREATE TABLE IF NOT EXISTS collection_parents (collection_id TEXT, parent TEXT, PRIMARY KEY(collection_id, parent))");
        database.execSQL("CREATE TABLE IF NOT EXISTS targets (target_id INTEGER PRIMARY KEY, last_listen_sequence_number INTEGER, target_proto BLOB)");
        database.execSQL("CREATE TABLE IF NOT EXISTS target_documents (target_id INTEGER, path TEXT, sequence_number INTEGER, PRIMARY KEY (target_id, path))");
        database.execSQL("CREATE TABLE IF NOT EXISTS target_globals (id INTEGER PRIMARY KEY, highest_target_id INTEGER, highest_listen_sequence_number INTEGER, target_count INTEGER)");
        database.execSQL("CREATE TABLE IF NOT EXISTS document_mutations (uid TEXT, path TEXT, batch_id INTEGER, PRIMARY KEY (uid, path, batch_id))");
        this.targetStore = new TargetStore(this);
        this.referenceDelegate = new GcDelegate(this);
    }

    public void execute(String sql, Object... args) {
        database.execSQL(sql, args);
    }

    /**
     * Each call wraps a new SqlStatement around the same database and the given sql.
     */
    public SqlStatement query(String sql) {
        return new SqlStatement(database, sql);
    }

    public GcDelegate referenceDelegate() {
        return referenceDelegate;
    }

    /** Runs the work in one transaction: all its writes land, or none do. */
    public Object runInTransaction(String action, ValueSupplier work) {
        // If work throws, setTransactionSuccessful is skipped, endTransaction in the finally block
        // rolls back every write, and the exception goes on to the caller.
        database.beginTransaction();
        try {
            Object result = work.get();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** The user's queue of local writes. */
    public MutationQueue batchQueueFor(User user, Object indexManager) {
        MutationQueue queue = new MutationQueue(this, user.uid);
        // The queue takes serializer as it is right now, so setting the field later doesn't reach
        // queues already made.
        queue.serializer = serializer;
        // The queue gets the indexManager argument, not the field of the same name.
        queue.indexManager = indexManager;
        return queue;
    }

    public IndexManager indexFor(User user) {
        // A new IndexManager is made on every call; nothing is cached here.
        return new IndexManager(this, user.uid);
    }

    /** The user's overlay cache. */
    public DocumentOverlayCache statementFor(User user) {
        // This throws NullPointerException if serializer was never set.
        return new DocumentOverlayCache(this, user.uid, (DocumentSerializer) serializer.remoteSerializer);
    }
}
