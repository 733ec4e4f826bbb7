/*
 * Glide request builder whose helpers return this subclass, so loading, error and scaling options
 * chain in one expression.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixviren.tv.app.R;

/** A request that loads an image from its address into a view, with the app's icon on error. */
public final class ImageRequestBuilder extends RequestBuilder<Drawable> {
    public ImageRequestBuilder(Glide glide, ImageRequestManager manager, Class<Drawable> type, Context context) {
        super(glide, manager.manager, type, context);
    }

    /**
     * Overridden to return this subclass, so applyLoadOptions and applyViewOptions can follow in
     * the chain.
     */
    @Override
    public ImageRequestBuilder load(String address) {
        super.load(address);
        return this;
    }

    public ImageRequestBuilder applyLoadOptions() {
        error(R.drawable.app_icon_round);
        return this;
    }

    public ImageRequestBuilder applyViewOptions() {
        // fitCenter scales the image to fit inside the view and keeps its aspect ratio.
        fitCenter();
        return this;
    }
}
