/*
 * Builds an IndexOffset for each document and delegates to IndexOffset.compare.
 */
package unnamed;

import java.util.Comparator;

/** Orders documents by their offset: read time, then key. */
public final class OffsetComparator implements Comparator<MutableDocument> {
    @Override
    public int compare(MutableDocument a, MutableDocument b) {
        return IndexOffset.fromDocument(a).compare(IndexOffset.fromDocument(b));
    }
}
