/*
 * Holds an event's bytes and its metadata, and can turn them back into a builder.
 */
package unnamed;

import java.util.Map;

/** An event to send: its payload and its metadata by name. */
public final class EventRecord {
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventRecord(byte[] payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }

    /** A builder holding this event's payload and metadata, to add to. */
    public MetadataCodec toBuilder() {
        // Builds a codec from the payload, then adds each metadata pair in the map's iteration
        // order; the payload array is handed over as is.
        MetadataCodec builder = new MetadataCodec(payload);
        for (Map.Entry<String, String> entry : metadata.entrySet()) {
            builder.addMetadata(entry.getKey(), entry.getValue());
        }
        return builder;
    }
}
