/*
 * Parcelable metadata entry whose defaults do nothing: the builder is left unchanged and both
 * getters return null, so an implementer overrides only what it actually carries.
 */
package unnamed;

import android.os.Parcelable;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;

public interface PayloadParcelable extends Parcelable {
    default void populateMediaMetadata(MediaMetadata.Builder builder) {}
    default byte[] getWrappedMetadataBytes() { return null; }
    default Format getWrappedMetadataFormat() { return null; }
}
