/*
 * Bundles a Glide RequestManager with its context and that context's Glide instance, as
 * ImageRequestBuilder needs.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** The image loader's request manager for a context, with the loader it belongs to. */
public final class ImageRequestManager {
    public final RequestManager manager;
    public final Glide glide;
    public final Context context;

    public ImageRequestManager(RequestManager manager, Context context) {
        this.manager = manager;
        // Glide.get returns the process-wide Glide instance and creates it on first use.
        this.glide = Glide.get(context);
        this.context = context;
    }
}
