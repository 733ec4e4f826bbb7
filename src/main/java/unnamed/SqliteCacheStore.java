/*
 * Holds four untyped slots, and each group of methods casts them to its own types, so a method
 * works only when the slots hold what it expects. One group keeps an SQLite table of cache
 * entries: setUid names the table, putPending and setRemoved stage changes by id in a SparseArray,
 * and writeIndex, rewriteAll, load and delete apply them inside transactions. Another group writes
 * encoded documents to the remote_documents table and reads them back by key or by path range,
 * paged on read time. The rest cover weighted candidate picking with expiring exclusions, a
 * reference-queue resource cache, cached permission checks and ViewPager2 page accessibility
 * actions.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.media3.database.DatabaseProvider;
import androidx.viewpager2.widget.ViewPager2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SqliteCacheStore implements CacheIndex, DocumentReader {
    /**
     * Created lazily by getInstance with mode 0, which takes the constructor's default branch.
     */
    public static SqliteCacheStore instance;
    /**
     * The column order matches the indexes that load reads: int 0 is the id, string 1 the key and
     * blob 2 the metadata.
     */
    public static final String[] columns = {"id", "key", "metadata"};
    // What these fields hold depends on the constructor that created this instance.
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * The resolver is null-checked before it is stored, and the JavaTypeReader kept in the fourth
     * slot is built from this instance and that same resolver.
     */
    public SqliteCacheStore(ResolverComponents components, TypeParameterLookup typeParameterResolver, LazyValue qualifiers) {
        NullChecks.checkParameter(typeParameterResolver, "typeParameterResolver");
        this.first = components;
        second = typeParameterResolver;
        this.third = qualifiers;
        fourth = new JavaTypeReader(this, typeParameterResolver);
    }

    /**
     * Synchronized so that concurrent first calls still share one instance. Mode 0 leaves the
     * first three slots null and puts an empty ArrayDeque in the fourth.
     */
    public static synchronized SqliteCacheStore getInstance() {
        if (instance == null) {
            instance = new SqliteCacheStore(0);
        }
        return instance;
    }

    /**
     * The map values are expiry times on the caller's clock: an entry is dropped when its value is
     * at most timestamp. With timestamp 1000, values 900 and 1000 are removed and 1001 stays. Keys
     * are gathered first and removed afterwards, because removing through the map inside the
     * entry-set loop would make the HashMap iterator throw ConcurrentModificationException. A null
     * value fails on unboxing.
     */
    public static <K> void removeEntriesOlderThan(long timestamp, HashMap<K, Long> map) {
        ArrayList<K> arrayList = new ArrayList<>();
        Set<Map.Entry<K, Long>> entrySet = map.entrySet();
        for (Map.Entry<K, Long> entry : entrySet) {
            Long value = entry.getValue();
            if (value.longValue() <= timestamp) {
                arrayList.add(entry.getKey());
            }
        }
        for (int i = 0; i < arrayList.size(); i++) {
            map.remove(arrayList.get(i));
        }
    }

    /**
     * Synchronized together with the block in onEntryCleared, so map updates never interleave. The
     * reference is registered with the queue held in the third slot.
     */
    public synchronized void putEntry(CacheKey key, CacheValue entry) {
        CacheReference cacheReference = new CacheReference(key, entry, (ReferenceQueue) this.third);
        CacheReference previous = (CacheReference) ((HashMap) this.second).put(key, cacheReference);
        // The replaced reference loses its resource and is cleared, so when onEntryCleared later
        // sees it, its null-resource check skips the release callback.
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /**
     * The read version must not be NONE. The document is encoded as one of three proto shapes,
     * then written with INSERT OR REPLACE, so an existing row for the same path is overwritten
     * rather than duplicated.
     */
    public void addDocument(MutableDocument document, SnapshotVersion readVersion) {
        AssertUtil.hardAssert(!readVersion.equals(SnapshotVersion.NONE), "Cannot add document to the RemoteDocumentCache with a read time of zero");
        DocumentKey documentKey = document.key;
        ReadTimestamp create = readVersion.timestamp;
        DocumentSerializer serializer = (DocumentSerializer) ((PersistenceHelper) this.second).remoteSerializer;
        MaybeDocumentBuilder builder = MaybeDocumentProto.newBuilder();
        // The shapes are tested in order, and the first match wins: flag 3 gives a no-document
        // with the document version as its read time, a found document carries its fields and
        // update time, and flag 4 gives an unknown document. Anything else fails.
        if (FlagUtil.matches(document.documentType, 3)) {
            NoDocumentBuilder noDocument = NoDocumentProto.newBuilder();
            noDocument.setName(serializer.encodeKey(documentKey));
            noDocument.setReadTime(DocumentSerializer.encodeTimestamp(document.version.timestamp));
            builder.setNoDocument((NoDocumentProto) noDocument.build());
        } else {
            if (document.isFoundDocument()) {
                DocumentBuilder foundDocument = DocumentProto.newBuilder();
                foundDocument.setName(serializer.encodeKey(documentKey));
                foundDocument.putAllFields(document.value.toProto().getMapValue().getFieldsMap());
                foundDocument.setUpdateTime(DocumentSerializer.encodeTimestamp(document.version.timestamp));
                builder.setDocument((DocumentProto) foundDocument.build());
            } else {
                if (FlagUtil.matches(document.documentType, 4)) {
                    UnknownDocumentBuilder unknownDocument = UnknownDocumentProto.newBuilder();
                    unknownDocument.setName(serializer.encodeKey(documentKey));
                    unknownDocument.setVersion(DocumentSerializer.encodeTimestamp(document.version.timestamp));
                    builder.setUnknownDocument((UnknownDocumentProto) unknownDocument.build());
                } else {
                    AssertUtil.fail("Cannot encode invalid document %s", document);
                    throw null;
                }
            }
        }
        // The committed-mutations flag is taken from bit test 2 of the document state and is set
        // on every shape.
        builder.setHasCommittedMutations(FlagUtil.matches(document.documentState, 2));
        // The six values are bound in the INSERT column order: encoded path, segment count, read
        // seconds, read nanos, type value and proto bytes.
        Object[] objArray = new Object[6];
        MaybeDocumentProto proto = (MaybeDocumentProto) builder.build();
        objArray[0] = PathEncoder.encode(documentKey.path);
        // path_length holds the segment count, which queryDocuments compares to restrict a match
        // to the direct children of a collection.
        objArray[1] = documentKey.path.segments.size();
        // The stored read time comes from readVersion, not from the document version, and
        // queryDocuments orders and pages on it.
        objArray[2] = create.seconds;
        objArray[3] = create.nanos;
        objArray[4] = DocumentKind.forDocument(document).value;
        objArray[5] = proto.toByteArray();
        SqlDatabase database = (SqlDatabase) this.first;
        database.execute("INSERT OR REPLACE INTO remote_documents (path, path_length, read_time_seconds, read_time_nanos, document_type, contents) VALUES (?, ?, ?, ?, ?, ?)", objArray);
        IndexManager collectionIndex = (IndexManager) this.third;
        // The collection path of the document is reported to the index manager in the third slot
        // after the row is written.
        collectionIndex.addCollectionParent(documentKey.collectionPath());
    }

    @Override
    public boolean exists() throws PersistenceException {
        int version;
        try {
            SQLiteDatabase sQLiteDatabase = ((DatabaseProvider) this.second).getReadableDatabase();
            String string = (String) this.first;
            // Calling getClass on the uid throws NullPointerException when setUid has not run yet,
            // so setUid must come before any table method.
            string.getClass();
            version = SqlTableUtil.getVersion(sQLiteDatabase, 1, string);
        }
        catch (SQLException sQLException) {
            throw new PersistenceException(sQLException, 0);
        }
        return version != -1;
    }

    @Override
    public void writeIndex(HashMap hashMap) throws IOException {
        SparseArray<CacheEntry> sparseArray = (SparseArray<CacheEntry>) this.third;
        if (sparseArray.size() == 0) {
            return;
        }
        try {
            SQLiteDatabase sQLiteDatabase = ((DatabaseProvider) this.second).getWritableDatabase();
            sQLiteDatabase.beginTransactionNonExclusive();
            try {
                int n = 0;
                while (n < sparseArray.size()) {
                    CacheEntry entry = sparseArray.valueAt(n);
                    if (entry == null) {
                        int id = sparseArray.keyAt(n);
                        String table = (String) this.fourth;
                        String[] whereArgs = new String[1];
                        String key = Integer.toString(id);
                        table.getClass();
                        whereArgs[0] = key;
                        sQLiteDatabase.delete(table, "id = ?", whereArgs);
                    } else {
                        this.writeRow(sQLiteDatabase, entry);
                    }
                    ++n;
                }
                sQLiteDatabase.setTransactionSuccessful();
                // The staged changes are cleared only once every write has succeeded, so an
                // exception leaves them in place for the next flush.
                sparseArray.clear();
            }
            finally {
                // endTransaction commits only when setTransactionSuccessful was reached; otherwise
                // every row change in this flush is rolled back.
                sQLiteDatabase.endTransaction();
            }
        }
        catch (SQLException sQLException) {
            throw new PersistenceException(sQLException, 0);
        }
    }

    @Override
    public void delete() throws PersistenceException {
        DatabaseProvider sQLiteOpenHelper = (DatabaseProvider) this.second;
        String string = (String) this.first;
        string.getClass();
        try {
            String string2 = "ExoPlayerCacheIndex".concat(string);
            SQLiteDatabase sQLiteDatabase = sQLiteOpenHelper.getWritableDatabase();
            sQLiteDatabase.beginTransactionNonExclusive();
            try {
                try {
                    // The versions table is looked up in sqlite_master first, so a database that
                    // never recorded a version does not fail on a missing table.
                    if (DatabaseUtils.queryNumEntries(sQLiteDatabase, "sqlite_master", "tbl_name = ?", new String[]{"ExoPlayerVersions"}) > 0L) {
                        String table = "ExoPlayerVersions";
                        String string3 = "feature = ? AND instance_uid = ?";
                        String[] whereArgs = new String[]{Integer.toString(1), string};
                        sQLiteDatabase.delete(table, string3, whereArgs);
                    }
                }
                catch (SQLException sQLException) {
                    throw new PersistenceException(sQLException, 0);
                }
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS " + string2);
                sQLiteDatabase.setTransactionSuccessful();
                return;
            }
            finally {
                sQLiteDatabase.endTransaction();
            }
        }
        catch (SQLException sQLException) {
            throw new PersistenceException(sQLException, 0);
        }
    }

    @Override
    public void setUid(long uid) {
        this.first = Long.toHexString(uid);
        this.fourth = StringUtil.concat("ExoPlayerCacheIndex", (String) this.first);
    }

    @Override
    public void rewriteAll(HashMap hashMap) throws IOException {
        try {
            SQLiteDatabase sQLiteDatabase = ((DatabaseProvider) this.second).getWritableDatabase();
            sQLiteDatabase.beginTransactionNonExclusive();
            try {
                this.recreateTable(sQLiteDatabase);
                Collection<CacheEntry> items = hashMap.values();
                Iterator<CacheEntry> iterator = items.iterator();
                while (iterator.hasNext()) {
                    CacheEntry entry = iterator.next();
                    this.writeRow(sQLiteDatabase, entry);
                }
                sQLiteDatabase.setTransactionSuccessful();
                ((SparseArray) this.third).clear();
                return;
            }
            finally {
                sQLiteDatabase.endTransaction();
            }
        }
        catch (SQLException sQLException) {
            throw new PersistenceException(sQLException, 0);
        }
    }

    @Override
    public void load(HashMap hashMap, SparseArray sparseArray) throws IOException {
        DatabaseProvider sQLiteOpenHelper = (DatabaseProvider) this.second;
        StateChecks.checkState(((SparseArray) this.third).size() == 0);
        try {
            String table;
            int n;
            SQLiteDatabase sQLiteDatabase = sQLiteOpenHelper.getReadableDatabase();
            String string = (String) this.first;
            string.getClass();
            if (SqlTableUtil.getVersion(sQLiteDatabase, 1, string) != 1) {
                SQLiteDatabase sQLiteDatabase2 = sQLiteOpenHelper.getWritableDatabase();
                sQLiteDatabase2.beginTransactionNonExclusive();
                try {
                    this.recreateTable(sQLiteDatabase2);
                    sQLiteDatabase2.setTransactionSuccessful();
                }
                finally {
                    sQLiteDatabase2.endTransaction();
                }
            }
            SQLiteDatabase sQLiteDatabase3 = sQLiteOpenHelper.getReadableDatabase();
            table = (String) this.fourth;
            table.getClass();
            String[] columns = SqliteCacheStore.columns;
            // The query has no selection, so every row of the table is read, in no stated order.
            Cursor cursor = sQLiteDatabase3.query(table, columns, null, null, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    n = cursor.getInt(0);
                    String key = cursor.getString(1);
                    key.getClass();
                    byte[] bArray = cursor.getBlob(2);
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArray);
                    DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
                    // The metadata blob is decoded with MetadataCodec, the same codec that
                    // writeRow uses to encode it.
                    MetadataHolder metadataHolder = MetadataCodec.read(dataInputStream);
                    hashMap.put(key, new CacheEntry(n, key, metadataHolder));
                    sparseArray.put(n, key);
                }
            }
            catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    }
                    catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            cursor.close();
            return;
        }
        catch (SQLiteException sQLiteException) {
            // On an SQLite error both output maps are cleared, so the caller never keeps a partly
            // loaded index.
            hashMap.clear();
            sparseArray.clear();
            throw new PersistenceException(sQLiteException, 0);
        }
    }

    /**
     * Encodes the metadata into a byte array with MetadataCodec, then replaceOrThrow overwrites
     * any row with the same id primary key and throws SQLException on failure.
     */
    public void writeRow(SQLiteDatabase sQLiteDatabase, CacheEntry entry) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        MetadataHolder metadata = entry.metadata;
        MetadataCodec.write(metadata, dataOutputStream);
        byte[] bArray = byteArrayOutputStream.toByteArray();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(entry.id));
        contentValues.put("key", entry.key);
        contentValues.put("metadata", bArray);
        String table = (String) this.fourth;
        table.getClass();
        sQLiteDatabase.replaceOrThrow(table, null, contentValues);
    }

    @Override
    public void putPending(CacheEntry entry) {
        ((SparseArray) this.third).put(entry.id, entry);
    }

    /**
     * First drops expired exclusions from both maps, using elapsedRealtime as the current time. It
     * then keeps, in input order, each candidate whose key is not in the first map and whose
     * priority is not in the second.
     */
    public ArrayList<IndexCandidate> filterNew(List<IndexCandidate> list) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HashMap<String, Long> hashMap = (HashMap<String, Long>) this.first;
        SqliteCacheStore.removeEntriesOlderThan(elapsedRealtime, hashMap);
        HashMap<Integer, Long> hashMap2 = (HashMap<Integer, Long>) this.second;
        SqliteCacheStore.removeEntriesOlderThan(elapsedRealtime, hashMap2);
        ArrayList<IndexCandidate> arrayList = new ArrayList<>();
        int i = 0;
        while (i < list.size()) {
            IndexCandidate candidate = list.get(i);
            String contentId = candidate.key;
            if (!hashMap.containsKey(contentId)) {
                int priority = candidate.priority;
                if (!hashMap2.containsKey(priority)) {
                    arrayList.add(candidate);
                }
            }
            ++i;
        }
        return arrayList;
    }

    @Override
    public void setRemoved(CacheEntry entry, boolean bl) {
        int n = entry.id;
        SparseArray sparseArray = (SparseArray) this.third;
        if (bl) {
            sparseArray.delete(n);
        } else {
            sparseArray.put(n, null);
        }
    }

    /**
     * The map entry is removed under the lock, while the listener call happens outside it. No
     * callback is made when the reference is not cacheable or its resource was already nulled by
     * putEntry.
     */
    public void onEntryCleared(CacheReference cacheReference) {
        CachedResource resource;
        synchronized (this) {
            ((HashMap) this.second).remove(cacheReference.key);
            if (!cacheReference.cacheable || (resource = cacheReference.resource) == null) {
                return;
            }
        }
        // The released resource is wrapped in a fresh CacheValue that shares the same key and
        // listener.
        CacheValue z = new CacheValue(resource, true, false, cacheReference.key, (CacheListener) this.fourth);
        ((CacheListener) this.fourth).onReleased(cacheReference.key, z);
    }

    /**
     * Never returns null for a missing document, because getDocuments first fills every requested
     * key with an invalid document.
     */
    public MutableDocument getDocument(DocumentKey documentKey) {
        return this.getDocuments(Collections.singletonList(documentKey)).get(documentKey);
    }

    @Override
    public HashMap<DocumentKey, MutableDocument> getDocuments(Iterable<DocumentKey> iterable) {
        Cursor cursor;
        HashMap<DocumentKey, MutableDocument> hashMap = new HashMap<>();
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator<DocumentKey> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            DocumentKey key = iterator.next();
            String string = PathEncoder.encode(key.path);
            arrayList.add(string);
            MutableDocument document = MutableDocument.newInvalidDocument(key);
            hashMap.put(key, document);
        }
        LongQuery longQuery = new LongQuery((SqlDatabase) this.first, arrayList);
        ResultCollector collector = new ResultCollector();
        // LongQuery spreads the encoded paths across one or more statements, and the loop keeps
        // opening them until its remaining iterator is exhausted.
        while (((Iterator) longQuery.remaining).hasNext()) {
            cursor = longQuery.nextStatement().open();
            try {
                while (cursor.moveToNext()) {
                    readRow(collector, hashMap, cursor, null);
                }
            }
            catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    }
                    catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            cursor.close();
        }
        // The collector is drained only after all cursors are read, and the backfill then runs
        // against the same database.
        collector.drain();
        ((PersistenceHelper) this.fourth).backfill((SqlDatabase) this.first);
        synchronized (hashMap) {
            return hashMap;
        }
    }

    /**
     * Builds one SELECT per collection path, joins them with UNION, orders by read seconds, nanos
     * and path, and applies one LIMIT. A row matches when it is a direct child of a path and comes
     * strictly after the offset's read time and document key in that order.
     */
    public HashMap<DocumentKey, MutableDocument> queryDocuments(List<ResourcePath> list, IndexOffset offset, int limit, DocumentKind documentType, DispatchTask filter, QueryOptions options) {
        ReadTimestamp create = offset.readTime.timestamp;
        DocumentKey secondKey = offset.documentKey;
        String queryStatement = StringUtil.appendAll(new StringBuilder("SELECT contents, read_time_seconds, read_time_nanos, document_type, path FROM remote_documents WHERE path >= ? AND path < ? AND path_length = ? "),
                documentType == null ? "" : " AND (document_type IS NULL OR document_type = ?) ",
                "AND (read_time_seconds > ? OR ( read_time_seconds = ? AND read_time_nanos > ?) OR ( read_time_seconds = ? AND read_time_nanos = ? and path > ?)) ");
        StringBuilder stringBuilder2 = SqlPlaceholders.repeat(list.size(), queryStatement, " UNION ");
        stringBuilder2.append("ORDER BY read_time_seconds, read_time_nanos, path LIMIT ?");
        String fullQueryStatement = stringBuilder2.toString();
        int length = list.size();
        // Each block binds the lower and upper path bounds and the path length, then the type
        // value when one is given, then six paging values, which makes 9 or 10. For example, two
        // paths with a type need 2 * 10 + 1 = 21 arguments, the last one being the limit.
        int queryTemplateLength = documentType != null ? 10 : 9;
        Object[] objArray = new Object[(length * queryTemplateLength) + 1];
        int n3 = 0;
        for (ResourcePath path : list) {
            String encoded = PathEncoder.encode(path);
            objArray[n3] = encoded;
            // Upper bound of the prefix range: the encoded path with its final separator incremented.
            StringBuilder successor = new StringBuilder(encoded);
            int last = successor.length() - 1;
            int charAt = successor.charAt(last);
            // The assertion requires the encoding to end in the separator char 1. Raising it to 2
            // gives the smallest string above every encoding with this prefix, so [encoded,
            // successor) covers exactly the paths under it.
            AssertUtil.hardAssert(charAt == 1, "successor may only operate on paths generated by encode");
            successor.setCharAt(last, (char) (charAt + 1));
            objArray[n3 + 1] = successor.toString();
            // The document segment count is one more than the collection's, so documents in nested
            // subcollections are excluded.
            objArray[n3 + 2] = path.segments.size() + 1;
            int n4 = n3 + 3;
            // The type value is bound only when its clause was added to the SQL, which keeps later
            // parameters aligned. Rows with a NULL document_type still match.
            if (documentType != null) {
                objArray[n4] = documentType.value;
                n4 = n3 + 4;
            }
            // These bind the tie-break in SQL order: seconds greater than s; or equal seconds with
            // nanos greater than n; or both equal with a path greater than the offset key's path.
            objArray[n4] = create.seconds;
            objArray[(n4 + 1)] = create.seconds;
            objArray[(n4 + 2)] = create.nanos;
            objArray[(n4 + 3)] = create.seconds;
            objArray[(n4 + 4)] = create.nanos;
            String s3 = PathEncoder.encode(secondKey.path);
            objArray[(n4 + 5)] = s3;
            n3 = n4 + 6;
        }
        objArray[n3] = limit;
        ResultCollector collector = new ResultCollector();
        HashMap<DocumentKey, MutableDocument> hashMap = new HashMap<>();
        SqlStatement statement = ((SqlDatabase) this.first).query(fullQueryStatement);
        statement.bind(objArray);
        Cursor cursor = statement.open();
        try {
            while (cursor.moveToNext()) {
                readRow(collector, hashMap, cursor, filter);
            }
        }
        catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                }
                catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        cursor.close();
        collector.drain();
        ((PersistenceHelper) this.fourth).backfill((SqlDatabase) this.first);
        synchronized (hashMap) {
            return hashMap;
        }
    }

    /**
     * Resolves one collection path from the pipeline. A PipelineSource supplies its query path,
     * and any other pipeline is cast to PipelineCollection and must have a collection source. It
     * then queries found documents with no practical limit, filtering rows through a DispatchTask
     * built from the pipeline and key set.
     */
    public HashMap<DocumentKey, MutableDocument> getDocumentsMatching(QueryPipeline pipeline, IndexOffset offset, Set<DocumentKey> set, QueryOptions options) {
        ResourcePath path = ResourcePath.EMPTY;
        // The getClass call throws NullPointerException for a null pipeline before any branching.
        pipeline.getClass();
        if (pipeline instanceof PipelineSource) {
            path = ((PipelineSource) pipeline).query.path;
        } else {
            String string = CollectionPaths.collectionSourceOf(((PipelineCollection) pipeline).pipeline);
            AssertUtil.hardAssert(string != null, "SQLiteRemoteDocumentCache.getDocumentsMatchingQuery receives pipeline without collection source.");
            path = ResourcePath.fromString(string);
        }
        List<ResourcePath> list = Collections.singletonList(path);
        DispatchTask task = new DispatchTask(12, pipeline, set);
        DocumentKind documentKind = DocumentKind.FOUND_DOCUMENT;
        return this.queryDocuments(list, offset, Integer.MAX_VALUE, documentKind, task, options);
    }

    /**
     * Caches the permission result in the third slot, which therefore must start null or as a
     * Boolean. The result is computed on the first call, and a denial is logged at debug level on
     * every call while that tag is loggable.
     */
    public boolean checkNetworkStatePermission(Context context) {
        if ((Boolean) this.third == null) {
            this.third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
        }
        if (!(Boolean) this.third && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) this.third;
    }

    /**
     * Works like the network-state check, but for the wake lock permission, and keeps its cached
     * result in the second slot.
     */
    public boolean checkWakeLockPermission(Context context) {
        if ((Boolean) this.second == null) {
            this.second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
        }
        if (!(Boolean) this.second && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) this.second;
    }

    /**
     * Records version 1 for this uid, then drops and creates the table with an integer primary key
     * id, a text key and a blob metadata column. Both callers run it inside their own transaction,
     * so the version and the table change together, and a later load sees version 1 and keeps the
     * rows.
     */
    public void recreateTable(SQLiteDatabase sQLiteDatabase) throws PersistenceException {
        String string = (String) this.first;
        string.getClass();
        SqlTableUtil.setVersion(sQLiteDatabase, 1, string);
        String string2 = (String) this.fourth;
        string2.getClass();
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS ".concat(string2));
        String string3 = "CREATE TABLE " + (String) this.fourth + " (id INTEGER PRIMARY KEY NOT NULL,key TEXT NOT NULL,metadata BLOB NOT NULL)";
        sQLiteDatabase.execSQL(string3);
    }

    /**
     * Reads the columns in the SELECT order: contents blob, read seconds, read nanos, whether the
     * type is NULL, and path. When the cursor holds exactly one row the task runs at once on this
     * thread; otherwise it is handed to the collector. A null filter is what getDocuments passes.
     */
    public void readRow(ResultCollector collector, HashMap<DocumentKey, MutableDocument> hashMap, Cursor cursor, DocumentFilter filter) {
        byte[] bArray = cursor.getBlob(0);
        int n = cursor.getInt(1);
        int n2 = cursor.getInt(2);
        boolean bl = cursor.isNull(3);
        String string = cursor.getString(4);
        RowReaderTask task = new RowReaderTask(this, bArray, n, n2, bl, string, filter, hashMap);
        boolean bl2 = cursor.isFirst();
        boolean bl3 = cursor.isLast();
        if (bl2 && bl3) {
            task.run();
        } else {
            collector.submit(task);
        }
    }

    public void removeDocuments(ArrayList<DocumentKey> arrayList) {
        String string;
        // An empty list returns before touching either the database or the index.
        if (arrayList.isEmpty()) {
            return;
        }
        ArrayList<String> arrayList2 = new ArrayList<>();
        ImmutableSortedMap removed = EmptyDocumentKeys.empty;
        Iterator<DocumentKey> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            DocumentKey key = iterator.next();
            string = PathEncoder.encode(key.path);
            arrayList2.add(string);
            MutableDocument document = MutableDocument.newNoDocument(key, SnapshotVersion.NONE);
            // insert returns a new immutable map, so it is reassigned. Each removed key is
            // recorded as a no-document with version NONE.
            removed = removed.insert(key, document);
        }
        SqlDatabase database = (SqlDatabase) this.first;
        String string4 = "DELETE FROM remote_documents WHERE path IN (";
        List<String> list2 = Collections.EMPTY_LIST;
        Iterator<String> pathIterator = arrayList2.iterator();
        // Deletes in batches of at most 900 paths.
        while (pathIterator.hasNext()) {
            ArrayList<Object> batch = new ArrayList<Object>(list2);
            int n2 = 0;
            // list2 is empty, so each batch holds up to 900 paths. For example, 2000 keys run as
            // batches of 900, 900 and 200, each with as many placeholders as it has paths.
            while (pathIterator.hasNext() && n2 < 900 - list2.size()) {
                batch.add(pathIterator.next());
                ++n2;
            }
            Object[] args = batch.toArray();
            string = ", ";
            String placeholders = SqlPlaceholders.repeat(args.length, "?", string).toString();
            String string9 = ")";
            String statement = string4 + placeholders + string9;
            database.execute(statement, args);
        }
        IndexManager collectionIndex = (IndexManager) this.third;
        // The index manager gets every removed key in a single call after all the batches have
        // run.
        collectionIndex.updateIndexEntries(removed);
    }

    /**
     * Filters out excluded candidates, and returns the first one left, or null, when fewer than
     * two remain. After sorting, it groups the candidates that share the first one's priority. The
     * group's (key, weight) list is the memo key, so the same group always gets the pick it got
     * the first time.
     */
    public IndexCandidate pickCandidate(List<IndexCandidate> list) {
        HashMap<List<Pair<String, Integer>>, IndexCandidate> hashMap = (HashMap<List<Pair<String, Integer>>, IndexCandidate>) this.third;
        ArrayList<IndexCandidate> arrayList = this.filterNew(list);
        if (arrayList.size() < 2) {
            return com.google.common.collect.Iterables.getFirst(arrayList, null);
        }
        CandidateComparator comparator = new CandidateComparator(3);
        Collections.sort(arrayList, comparator);
        ArrayList<Pair<String, Integer>> arrayList2 = new ArrayList<>();
        IndexCandidate cacheCandidate = arrayList.get(0);
        int priority = cacheCandidate.priority;
        int i = 0;
        while (i < arrayList.size()) {
            IndexCandidate cacheCandidate2 = arrayList.get(i);
            int priority2 = cacheCandidate2.priority;
            if (priority == priority2) {
                String key = cacheCandidate2.key;
                int weight = cacheCandidate2.weight;
                Pair mutablePair = new Pair(key, weight);
                arrayList2.add(mutablePair);
            } else {
                // The first priority change with a group of one means only the top candidate has
                // that priority, so it is returned without touching the memo.
                if (arrayList2.size() == 1) {
                    IndexCandidate entry = arrayList.get(0);
                    return entry;
                }
                break;
            }
            ++i;
        }
        IndexCandidate cacheCandidate3 = hashMap.get(arrayList2);
        if (cacheCandidate3 == null) {
            List<IndexCandidate> list2 = arrayList.subList(0, arrayList2.size());
            int totalWeight = 0;
            int j = 0;
            while (j < list2.size()) {
                IndexCandidate cacheCandidate4 = list2.get(j);
                int i2 = cacheCandidate4.weight;
                totalWeight += i2;
                ++j;
            }
            // Weighted draw: with weights 1 and 3 the total is 4, so target 0 picks the first and
            // targets 1 to 3 pick the second. A total of zero makes nextInt throw
            // IllegalArgumentException.
            int target = ((Random) this.fourth).nextInt(totalWeight);
            int accumulated = 0;
            int i3 = 0;
            while (i3 < list2.size()) {
                IndexCandidate cacheCandidate5 = list2.get(i3);
                int i4 = cacheCandidate5.weight;
                accumulated += i4;
                if (target < accumulated) {
                    IndexCandidate chosen = list2.get(i3);
                    hashMap.put(arrayList2, chosen);
                    return chosen;
                }
                ++i3;
            }
            // Reached only when no running sum goes above the target, for example when weights are
            // negative. The last group member is then memoized and returned.
            cacheCandidate3 = com.google.common.collect.Iterables.getLast(list2);
            hashMap.put(arrayList2, cacheCandidate3);
            return cacheCandidate3;
        }
        return cacheCandidate3;
    }

    /**
     * Removes all four page actions, notifying after each removal, then adds back only those that
     * apply. No adapter, zero items or disabled user input leaves none. The next action goes to
     * the listener in the first slot and the previous action to the one in the second.
     */
    public void updateAccessibilityActions() {
        ViewPagerTouchListener touchListener = (ViewPagerTouchListener) this.second;
        NextPageCommand scrollListener = (NextPageCommand) this.first;
        ViewPager2 viewPager2 = (ViewPager2) this.fourth;
        int i = android.R.id.accessibilityActionPageLeft;
        ViewCompatHelper.removeActionWithId(i, viewPager2);
        ViewCompatHelper.notifyStateChanged(0, viewPager2);
        int i2 = android.R.id.accessibilityActionPageRight;
        ViewCompatHelper.removeActionWithId(i2, viewPager2);
        ViewCompatHelper.notifyStateChanged(0, viewPager2);
        int i3 = android.R.id.accessibilityActionPageUp;
        ViewCompatHelper.removeActionWithId(i3, viewPager2);
        ViewCompatHelper.notifyStateChanged(0, viewPager2);
        int i4 = android.R.id.accessibilityActionPageDown;
        ViewCompatHelper.removeActionWithId(i4, viewPager2);
        ViewCompatHelper.notifyStateChanged(0, viewPager2);
        if (viewPager2.getAdapter() != null) {
            int n = viewPager2.getAdapter().getItemCount();
            if (n != 0) {
                boolean z = viewPager2.isUserInputEnabled();
                if (z) {
                    int n2 = viewPager2.getOrientation();
                    if (n2 == 0) {
                        // In a horizontal pager, a right-to-left layout swaps the sides: next
                        // becomes page left and previous becomes page right. For example, with 5
                        // items at item 0 in left-to-right layout, only page right is added.
                        if (viewPager2.getLayoutDirection() == 1) {
                            n2 = 1;
                        } else {
                            n2 = 0;
                        }
                        int n3 = n2 != 0 ? i : i2;
                        int n4 = n2 != 0 ? i2 : i;
                        int n5 = viewPager2.getCurrentItem();
                        int n6 = n - 1;
                        if (n5 < n6) {
                            AccessibilityActionCompat nextAction = new AccessibilityActionCompat(n3, null);
                            ViewCompatHelper.replaceAction(viewPager2, nextAction, scrollListener);
                        }
                        int n8 = viewPager2.getCurrentItem();
                        if (n8 > 0) {
                            AccessibilityActionCompat previousAction = new AccessibilityActionCompat(n4, null);
                            ViewCompatHelper.replaceAction(viewPager2, previousAction, touchListener);
                        }
                    } else {
                        // In a vertical pager, page down moves to the next item and page up to the
                        // previous one, under the same bounds checks on the current item.
                        if (viewPager2.getCurrentItem() < n - 1) {
                            AccessibilityActionCompat downAction = new AccessibilityActionCompat(i4, null);
                            ViewCompatHelper.replaceAction(viewPager2, downAction, scrollListener);
                        }
                        if (viewPager2.getCurrentItem() > 0) {
                            AccessibilityActionCompat upAction = new AccessibilityActionCompat(i3, null);
                            ViewCompatHelper.replaceAction(viewPager2, upAction, touchListener);
                        }
                    }
                }
            }
        }
    }

    /**
     * Mode 2 sets up the reference cache: a map, a reference queue and a single-thread executor
     * that at once starts a CleanupTask for this instance. The fields are assigned before execute,
     * so the task sees them. Mode 3 sets up the candidate picker's exclusion maps, memo map and
     * Random.
     */
    public SqliteCacheStore(int mode) {
        switch (mode) {
            case 2:
                {
                    Executor executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(0));
                    second = new HashMap<>();
                    third = new ReferenceQueue<>();
                    first = executor;
                    executor.execute(new CleanupTask(this, 2));
                    return;
                }
            case 3:
                {
                    Random random = new Random();
                    third = new HashMap<>();
                    fourth = random;
                    first = new HashMap<>();
                    second = new HashMap<>();
                    return;
                }
            default:
                first = null;
                second = null;
                third = null;
                // The default branch, which getInstance uses, leaves the first three slots null,
                // so the cached permission checks start unknown.
                fourth = new ArrayDeque<>();
                return;
        }
    }

    public SqliteCacheStore(SourceItem item, ItemProvider provider, ItemCallback callback, ItemConfig config) {
        ItemList items;
        // A non-null item becomes a one-element list; null falls back to the shared default list.
        if (item != null) {
            items = ItemList.of(item);
        } else {
            items = SourceItem.DEFAULT_LIST;
        }
        first = items;
        this.second = provider;
        this.third = callback;
        this.fourth = config;
    }

    /**
     * Leaves all four slots null until they are assigned elsewhere.
     */
    public SqliteCacheStore() {}
}
