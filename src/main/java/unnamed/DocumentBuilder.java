/*
 * Builds a DocumentProto step by step: each setter changes the builder and returns it so calls
 * chain, and build makes the proto from what was set.
 */
package unnamed;

import com.google.protobuf.Timestamp;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DocumentBuilder {
    public String name = "";
    public final LinkedHashMap<String, ProtoValue> fields = new LinkedHashMap<>();
    public Timestamp updateTime = Timestamp.getDefaultInstance();

    public DocumentBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public DocumentBuilder putAllFields(Map<String, ProtoValue> values) {
        fields.putAll(values);
        return this;
    }

    public DocumentBuilder setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public Object build() {
        // The fields are copied into a new map, so fields put after a build don't reach protos
        // already built; an unset name stays "" and an unset time the default Timestamp.
        return new DocumentProto(name, new LinkedHashMap<>(fields), updateTime);
    }
}
