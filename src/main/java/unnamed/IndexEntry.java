/*
 * An immutable record of one field index. IndexManager files it in its map under collectionGroup,
 * replaces it by matching indexId, and orders its queue by state.sequenceNumber and then
 * collectionGroup.
 */
package unnamed;

import java.util.List;

/** A field index of a collection group: its id, segments and how far it has been filled. */
public final class IndexEntry {
    public final int indexId;
    public final String collectionGroup;
    public final List segments;
    public final IndexState state;

    public IndexEntry(int indexId, String collectionGroup, List segments, IndexState state) {
        this.indexId = indexId;
        this.collectionGroup = collectionGroup;
        this.segments = segments;
        this.state = state;
    }
}
