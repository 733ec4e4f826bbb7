/*
 * Holds the Resources and the source AsyncResult in final public fields set at construction. It
 * does no conversion itself.
 */
package unnamed;

import android.content.res.Resources;

/** A resource turned into a drawable for the given Resources. */
public final class TransformedResource implements AsyncResult {
    public final Resources resources;
    public final AsyncResult source;

    public TransformedResource(Resources resources, AsyncResult source) {
        this.resources = resources;
        this.source = source;
    }
}
