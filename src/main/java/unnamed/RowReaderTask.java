/*
 * Turns one stored row into a document. The contents bytes are parsed as a MaybeDocumentProto and
 * decoded by the store's serializer, the row's read time is stamped on, and a kept document goes
 * into the shared results map. Each write takes the map's lock, so several tasks can fill one map.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

/** Decodes one remote_documents row and puts the document in the result map if the filter keeps it. */
public final class RowReaderTask implements Runnable {
    public final SqliteCacheStore store;
    public final byte[] contents;
    public final int readTimeSeconds;
    public final int readTimeNanos;
    public final boolean documentTypeIsNull;
    public final String path;
    public final DocumentFilter filter;
    public final HashMap<DocumentKey, MutableDocument> results;

    public RowReaderTask(SqliteCacheStore store, byte[] contents, int readTimeSeconds, int readTimeNanos, boolean documentTypeIsNull,
                         String path, DocumentFilter filter, HashMap<DocumentKey, MutableDocument> results) {
        this.store = store;
        this.contents = contents;
        this.readTimeSeconds = readTimeSeconds;
        this.readTimeNanos = readTimeNanos;
        this.documentTypeIsNull = documentTypeIsNull;
        this.path = path;
        this.filter = filter;
        this.results = results;
    }

    @Override
    public void run() {
        DocumentSerializer serializer = (DocumentSerializer) ((PersistenceHelper) store.second).remoteSerializer;
        MutableDocument document;
        try {
            document = serializer.decodeMaybeDocument(MaybeDocumentProto.parseFrom(contents));
        } catch (IOException e) {
            // A parse failure is thrown through AssertUtil.fail, so nothing is added for that row.
            throw AssertUtil.fail("MaybeDocument failed to parse: %s", e);
        }
        document.setReadTime(new SnapshotVersion(new ReadTimestamp(readTimeSeconds, readTimeNanos)));
        // This runs before the filter, so such rows are enqueued even when the filter rejects
        // them.
        if (documentTypeIsNull) {
            ((PersistenceHelper) store.fourth).enqueue(path, readTimeSeconds, readTimeNanos, document);
        }
        // A null filter keeps every document, and a key already in the map is replaced.
        if (filter == null || filter.matches(document)) {
            synchronized (results) {
                results.put(document.key, document);
            }
        }
    }
}
