package unnamed;

import android.os.Parcelable;

public interface PayloadParcelable extends Parcelable {
    default void attachListener(ParcelWriter writer) {}
    default byte[] getPayload() { return null; }
    default vj3 getSink() { return null; }
}
