package unnamed;

import java.util.ArrayList;

/** An array of values (Firestore's ArrayValue message). */
public final class ArrayValueMessage {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public final ArrayList<ProtoValue> values = new ArrayList<>();

        public Builder addValue(ProtoValue value) {
            values.add(value);
            return this;
        }
    }
}
