package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** The overlays local writes lay over cached documents, each with the batch that made it. */
public final class DocumentOverlayCache {
    public final TreeMap<DocumentKey, Object[]> overlays = new TreeMap<>();

    /** Each overlay replaces the key's earlier one. */
    public void saveOverlays(int batchId, HashMap overlaysByKey) {
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) overlaysByKey).entrySet()) {
            overlays.put((DocumentKey) entry.getKey(), new Object[]{batchId, entry.getValue()});
        }
    }

    public Mutation getOverlay(DocumentKey key) {
        Object[] overlay = overlays.get(key);
        return overlay == null ? null : (Mutation) overlay[1];
    }

    public void getOverlays(Map into, Set keys) {
        for (Object key : keys) {
            Mutation overlay = getOverlay((DocumentKey) key);
            if (overlay != null) {
                into.put(key, overlay);
            }
        }
    }

    /** An acknowledged batch's overlays are no longer needed. */
    public void markAcknowledged(int batchId) {
        overlays.values().removeIf(overlay -> (Integer) overlay[0] == batchId);
    }
}
