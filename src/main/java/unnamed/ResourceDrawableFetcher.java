/*
 * Fetches a resource by id through a decoder, reports the result or a missing-resource failure to
 * the callback, and later closes the held data.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public final class ResourceDrawableFetcher implements ResourceFetcher {
    public final Resources.Theme theme;
    public final Resources resources;
    public final ResourceDataDecoder decoder;
    public Object data;
    public final int resourceId;

    public ResourceDrawableFetcher(Resources.Theme theme, Resources resources, ResourceDataDecoder decoder, int resourceId) {
        this.theme = theme;
        this.resources = resources;
        this.decoder = decoder;
        this.resourceId = resourceId;
    }

    @Override
    public Class getDataClass() {
        return this.decoder.getDataClass();
    }

    @Override
    public void cleanup() {
        if (this.data != null) {
            try {
                this.decoder.close(this.data);
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public void loadData(LoadPriority priority, FetchCallback callback) {
        try {
            // Decoding runs synchronously on the calling thread. Only NotFoundException reaches
            // onLoadFailed; any other exception propagates to the caller.
            Object decoded = this.decoder.decode(this.resourceId, this.theme, this.resources);
            this.data = decoded;
            callback.onDataReady(decoded);
        } catch (Resources.NotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public int getDataSource() {
        return 1;
    }
}
