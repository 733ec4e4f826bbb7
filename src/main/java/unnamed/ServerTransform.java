/*
 * The transform is used through INSTANCE. computeBaseValue always returns null. applyToLocalView
 * always builds a fresh map value that holds the type entry, plus the earlier value under a second
 * key when there is one.
 */
package unnamed;

import java.util.LinkedHashMap;

/** The server-timestamp transform: until the backend answers, the field shows a pending marker holding the previous value. */
public final class ServerTransform implements TransformOperation {
    public static final ServerTransform INSTANCE = new ServerTransform();

    @Override
    public ProtoValue computeBaseValue(ProtoValue currentValue) {
        return null;
    }

    @Override
    public ProtoValue applyToLocalView(ProtoValue previousValue) {
        // LinkedHashMap keeps the type entry first when the map is iterated.
        LinkedHashMap<String, ProtoValue> marker = new LinkedHashMap<>();
        marker.put("__type__", new ProtoValue("server_timestamp"));
        // With no previous value, the marker holds only the type entry.
        if (previousValue != null) {
            marker.put("__previous_value__", previousValue);
        }
        return new ProtoValue(new MapValueMessage(marker));
    }
}
