/*
 * Keeps queued events in SQLite. persist stores an event under a transport_contexts row found or
 * made for its backend and priority, loadEvents reads events back joined on that row, and
 * recordDroppedEvent counts discards per source and reason. runCriticalSection wraps a task in one
 * transaction of the database field, which must be set before any of these run.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A query pipeline: which documents it matches. As an event store it also keeps the events waiting to
 * be sent (tables events, transport_contexts, log_event_dropped) in its database.
 */
public abstract class QueryPipeline implements DocumentFilter, EventStore, MetricsStore, CriticalSectionGuard {
    public StoreConfig config;
    public SQLiteDatabase database;

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** The ids as an SQL list: (1,2,3). */
    public static String toInClause(Iterable ids) {
        // Empty input gives "()"; each element must be a Number and is written as a long, so 2.9
        // is written as 2.
        StringBuilder clause = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            clause.append(((Number) iterator.next()).longValue());
            if (iterator.hasNext()) {
                clause.append(',');
            }
        }
        return clause.append(')').toString();
    }

    /** Adds the count to the events dropped from the log source for the reason. */
    public void recordDroppedEvent(long count, EventDropReason reason, String logSource) {
        // Reasons and priorities are stored by enum ordinal, so reordering those enums changes
        // what stored rows mean.
        Object[] key = {logSource, reason.ordinal()};
        // The insert puts in a zero-count row when the table accepts it, so the update that
        // follows has a row to add count to.
        database.execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)", key);
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[]{count, logSource, reason.ordinal()});
    }

    /** The oldest events (at most limit) waiting for the context's backend and priority. */
    public ArrayList loadEvents(SQLiteDatabase db, EventContext context, int limit) {
        ArrayList events = new ArrayList<>();
        // Reads through the db argument, not the database field; backend and priority are matched
        // as strings, priority by ordinal, and ordering by _id returns the earliest rows first.
        try (Cursor cursor = db.rawQuery("SELECT e._id, e.payload FROM events e JOIN transport_contexts t ON e.context_id = t._id"
                + " WHERE t.backend_name = ? AND t.priority = ? ORDER BY e._id LIMIT ?",
                new String[]{context.name, String.valueOf(context.priority.ordinal()), String.valueOf(limit)})) {
            while (cursor.moveToNext()) {
                // Metadata is not read back: each event gets an empty map, and only its id and
                // payload come from the row.
                events.add(new StoredEvent(cursor.getLong(0), context, new EventRecord(cursor.getBlob(1), new HashMap<>())));
            }
        }
        return events;
    }

    /** Keeps the event for the context's backend and priority, with its metadata. */
    @Override
    public void persist(EventContext context, EventRecord event) {
        String[] key = {context.name, String.valueOf(context.priority.ordinal())};
        // -1 marks that no context row has been found yet.
        long contextId = -1;
        try (Cursor cursor = database.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?", key)) {
            if (cursor.moveToFirst()) {
                contextId = cursor.getLong(0);
            }
        }
        // A missing context row is added first, since the event row needs its id.
        if (contextId == -1) {
            ContentValues contextRow = new ContentValues();
            contextRow.put("backend_name", context.name);
            contextRow.put("priority", context.priority.ordinal());
            contextId = database.insert("transport_contexts", null, contextRow);
        }
        ContentValues eventRow = new ContentValues();
        eventRow.put("context_id", contextId);
        eventRow.put("payload", event.payload);
        // Metadata rows are written after the event so they can point at its id, one row per map
        // entry.
        long eventId = database.insert("events", null, eventRow);
        for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
            ContentValues metadataRow = new ContentValues();
            metadataRow.put("event_id", eventId);
            metadataRow.put("name", entry.getKey());
            metadataRow.put("value", entry.getValue());
            database.insert("event_metadata", null, metadataRow);
        }
    }

    /** Runs the task in one transaction of the database. */
    @Override
    public Object runCriticalSection(ScheduleTask task) {
        // setTransactionSuccessful is reached only when task.run returns, so a throwing task
        // leaves endTransaction to roll everything back and its exception passes on.
        database.beginTransaction();
        try {
            Object result = task.run();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
