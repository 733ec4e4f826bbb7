/*
 * Builds a media3 DRM session manager for a scheme name, using the platform MediaDrm and sending
 * key requests to the licence URL over the given data source factory.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;

import java.util.UUID;

/** The channel player's DRM: a session manager for the scheme, asking the licence URL for keys. */
public final class DrmUtils {
    private DrmUtils() {
    }

    /** The session manager, or null when the scheme names no DRM system. */
    public static DrmSessionManager createDrm(String licenseUrl, String scheme, DataSource.Factory dataSourceFactory) {
        // Util.getDrmUuid knows names such as "widevine", "playready" and "clearkey", or a UUID
        // string; anything else gives null and so no DRM.
        UUID uuid = Util.getDrmUuid(scheme);
        if (uuid == null) {
            return null;
        }
        return new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(new HttpMediaDrmCallback(licenseUrl, dataSourceFactory));
    }
}
