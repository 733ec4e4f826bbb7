/*
 * Pairs the Resources that ids are resolved against with the Uri DataLoader; both are final and
 * set once at construction.
 */
package unnamed;

import android.content.res.Resources;

/** Loads an Android resource id as a stream, through the loader of its resource Uri. */
public final class UriStreamLoader implements DataLoader {
    public final Resources resources;
    public final DataLoader uriLoader;

    public UriStreamLoader(Resources resources, DataLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
