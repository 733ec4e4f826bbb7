/*
 * Acts as the Parcelable.Creator for parcelled types, with the kind chosen at construction picking
 * the class that is read back and the array type that is made. Kind 22 is the only one handled,
 * and both methods throw IllegalStateException for any other kind.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

/** Parcelable creators; the kind picks the class made (22: RemoteBinderHolder). */
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 22: {
                // The holder read back calls the binder of the one that wrote it.
                RemoteBinderHolder holder = new RemoteBinderHolder();
                // asInterface returns the local stub when the binder lives in this process and a
                // proxy otherwise; a null binder gives null.
                holder.stub = IResultReceiver.Stub.asInterface(in.readStrongBinder());
                return holder;
            }
            default:
                throw new IllegalStateException("no creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 22:
                return new RemoteBinderHolder[size];
            default:
                throw new IllegalStateException("no creator of kind " + kind);
        }
    }
}
