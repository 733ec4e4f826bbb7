package unnamed;

import android.os.Parcelable;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;

public interface PayloadParcelable extends Parcelable {
    default void attachListener(MediaMetadata.Builder writer) {}
    default byte[] getPayload() { return null; }
    default Format getSink() { return null; }
}
