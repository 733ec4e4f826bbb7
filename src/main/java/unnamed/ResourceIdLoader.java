/*
 * Pairs the app Resources with the DataLoader for uris, both fixed at construction.
 */
package unnamed;

import android.content.res.Resources;

/** Loads a resource id through the loader of the resource's uri. */
public final class ResourceIdLoader implements DataLoader {
    public final Resources resources;
    public final DataLoader uriLoader;

    public ResourceIdLoader(Resources resources, DataLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
