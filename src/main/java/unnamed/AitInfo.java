/*
 * Holds a control code and a URL as an immutable media metadata entry, whose toString puts both
 * values into one readable string.
 */
package unnamed;

import androidx.media3.common.Metadata;

public final class AitInfo implements Metadata.Entry {
    public final int controlCode;
    public final String url;
    
    public AitInfo(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }
    
    @Override
    public final String toString() {
        return StringHelper.build(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }
}
