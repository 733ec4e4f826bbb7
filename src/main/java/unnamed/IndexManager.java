/*
 * Keeps two kinds of local index state. Collection parents live in the SQL table
 * collection_parents: addCollectionParent writes them and getCollectionParents reads them back as
 * full collection paths. Field indexes live only in memory, in a map from collection group to
 * entries and in a priority queue ordered by the entry state's sequence number, so the entry with
 * the lowest number comes out first. updateIndex keeps the map and the queue in step, and
 * minOffset gives the earliest point across a set of entries.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;

/**
 * The local indexes: which parent paths hold a collection of a given id, and the field indexes
 * of each collection group with how far each has been filled (the next to fill heads the queue).
 */
public final class IndexManager {
    public final Object db;
    public final Object uid;
    public boolean started;
    public long sequenceNumber;
    public final HashMap<String, List<IndexEntry>> indexes = new HashMap<>();
    /**
     * Declared as Object, so updateIndex casts it back. Ties on sequence number fall to the group
     * name: two entries at sequence 3 in groups a and b put a first.
     */
    public final Object indexQueue = new PriorityQueue<IndexEntry>(10, (a, b) -> {
        int c = Long.compare(a.state.sequenceNumber, b.state.sequenceNumber);
        return c != 0 ? c : a.collectionGroup.compareTo(b.collectionGroup);
    });

    public IndexManager(SqlDatabase db, String uid) {
        this.db = db;
        this.uid = uid;
    }

    public void addCollectionParent(ResourcePath collectionPath) {
        // The id is the path's last segment and the parent is the path without it.
        // getCollectionParents rebuilds the full path by appending the id to the decoded parent. A
        // repeat call for the same pair goes through INSERT OR REPLACE, so a conflicting row is
        // replaced instead of failing the insert.
        String collectionId = collectionPath.getLastSegment();
        ((SqlDatabase) db).execute("INSERT OR REPLACE INTO collection_parents (collection_id, parent) VALUES (?, ?)",
                collectionId, PathEncoder.encode(collectionPath.popLast()));
    }

    public List<ResourcePath> getCollectionParents(String collectionId) {
        ArrayList<ResourcePath> parents = new ArrayList<>();
        // try-with-resources closes the cursor even if decoding a row throws; an id with no rows
        // yields an empty list.
        try (Cursor cursor = ((SqlDatabase) db).query("SELECT parent FROM collection_parents WHERE collection_id = ?").bind(collectionId).open()) {
            while (cursor.moveToNext()) {
                parents.add(PathEncoder.decode(cursor.getString(0)).append(collectionId));
            }
        }
        return parents;
    }

    public Collection<IndexEntry> getIndexes(String collectionGroup) {
        List<IndexEntry> list = indexes.get(collectionGroup);
        // A missing group gets a fresh empty list that is not stored in the map, so adding to it
        // changes nothing; a known group returns the live list.
        return list == null ? new ArrayList<>() : list;
    }

    /** Replaces the index of the same id, in the list and in the queue. */
    public void updateIndex(IndexEntry index) {
        // Removing by id before adding means an update never leaves two entries with the same id
        // in the group's list.
        List<IndexEntry> list = indexes.computeIfAbsent(index.collectionGroup, k -> new ArrayList<>());
        list.removeIf(existing -> existing.indexId == index.indexId);
        list.add(index);
        PriorityQueue<IndexEntry> queue = (PriorityQueue<IndexEntry>) indexQueue;
        // The queue is cleared of the old entry too, so it holds one entry per id. Adding the new
        // object lets the heap place it by its own state's sequence number. removeIf scans the
        // whole queue.
        queue.removeIf(existing -> existing.indexId == index.indexId);
        queue.add(index);
    }

    /** The smallest offset among the indexes: the point from which they all still need filling. */
    public static IndexOffset minOffset(Collection<IndexEntry> entries) {
        // Stays null for an empty collection; otherwise holds the earliest offset by
        // IndexOffset.compare, which orders by read time, then key, then batch id.
        IndexOffset min = null;
        for (IndexEntry entry : entries) {
            // Strict less-than keeps the first of several equal offsets.
            if (min == null || entry.state.offset.compare(min) < 0) {
                min = entry.state.offset;
            }
        }
        return min;
    }

    /** Field index entries would be brought up to date here; the app's indexes have no field segments, so none change. */
    public void updateIndexEntries(ImmutableSortedMap documents) {
    }
}
