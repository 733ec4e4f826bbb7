/*
 * A Parcelable that, when written, places a binder into the parcel from a ResultCallbackStub bound
 * back to this object. onCallback is an empty public hook.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

public class RemoteBinderHolder implements Parcelable {

   public static final Creator<RemoteBinderHolder> CREATOR = new CreatorFactory(22);
   public IResultReceiver stub;

   public void onCallback(int resultCode, Bundle resultData) {}

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // The lock makes concurrent writes create the stub at most once. Each later write reuses the
      // stub created by the first write.
      synchronized (this) {
         if (this.stub == null) {
            this.stub = new ResultCallbackStub(this);
         }
         out.writeStrongBinder(this.stub.asBinder());
      }
   }
}
