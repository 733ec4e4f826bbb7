/*
 * Declares the two requests a DRM session makes, provisioning and key, each answered with a
 * DrmKeyResponse.
 */
package unnamed;

import androidx.media3.exoplayer.drm.ExoMediaDrm;

import java.util.UUID;

/** Answers a DRM session's requests: the provisioning request and the key request of a scheme. */
public interface DrmCallback {
    DrmKeyResponse executeProvisionRequest(ExoMediaDrm.ProvisionRequest request);

    DrmKeyResponse executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request);
}
