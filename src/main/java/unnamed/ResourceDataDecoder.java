/*
 * Decoder contract: decode opens the data for a resource id and theme, close releases it, and
 * getDataClass names its type.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

/** Opens the data of a resource id, and closes it after use. */
public interface ResourceDataDecoder {
    Class getDataClass();

    void close(Object data) throws IOException;

    Object decode(int resourceId, Resources.Theme theme, Resources resources);
}
