package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** The local index of collections: which parent paths hold a collection of a given id. */
public final class CollectionIndex {
    public final SqlDatabase database;

    public CollectionIndex(SqlDatabase database) {
        this.database = database;
    }

    public void addCollectionParent(ResourcePath collectionPath) {
        String collectionId = collectionPath.getLastSegment();
        database.execute("INSERT OR REPLACE INTO collection_parents (collection_id, parent) VALUES (?, ?)",
                collectionId, PathEncoder.encode(collectionPath.popLast()));
    }

    public List<ResourcePath> getCollectionParents(String collectionId) {
        ArrayList<ResourcePath> parents = new ArrayList<>();
        try (Cursor cursor = database.query("SELECT parent FROM collection_parents WHERE collection_id = ?").bind(collectionId).open()) {
            while (cursor.moveToNext()) {
                parents.add(PathEncoder.decode(cursor.getString(0)).append(collectionId));
            }
        }
        return parents;
    }

    /** Field indexes would be brought up to date here; this app configures none, so none change. */
    public void updateEntries(ImmutableSortedMap documents) {
    }
}
