/*
 * A field-less event whose instances all compare equal, share one constant hash and print the same
 * fixed name; instance is a shared ready-made value.
 */
package unnamed;

public final class SegmentErrorEvent extends BaseEvent{

    public static final SegmentErrorEvent instance = new SegmentErrorEvent();


    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SegmentErrorEvent)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, since every instance is equal.
        return 348268561;
    }

    @Override
    public String toString() {
        return "OnSegmentErrorEvent";
    }

    public SegmentErrorEvent() {
        super(0);
    }
}
