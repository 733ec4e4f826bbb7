package unnamed;

import androidx.media3.exoplayer.drm.ExoMediaDrm;

import java.util.UUID;

/** Answers a DRM session's requests: the provisioning request and the key request of a scheme. */
public interface TypeAdapter {
    TypeSerializer resolveType(ExoMediaDrm.ProvisionRequest request);

    TypeSerializer getSerializer(UUID uuid, ExoMediaDrm.KeyRequest request);
}
