/*
 * Wraps media3's ParsableByteArray so box tables can be read big-endian from a cursor that each
 * read advances; setPosition and skipBytes move the cursor without returning data.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

/** Big-endian reader over a box's bytes (the stsc and stco/co64 tables). */
public class ParsableBytes {
    public final ParsableByteArray data;

    public ParsableBytes(byte[] bytes) {
        this.data = new ParsableByteArray(bytes);
    }

    public void setPosition(int position) {
        data.setPosition(position);
    }

    /** An unsigned 32-bit count or index that must fit an int. */
    public int readInt() {
        // Throws when the top bit is set, because such a value would not fit a signed int.
        return data.readUnsignedIntToInt();
    }

    /** A signed 32-bit value. */
    public int readIntValue() {
        return data.readInt();
    }

    /** An unsigned 64-bit offset that must fit a long. */
    public long readLong() {
        // Throws when the top bit of the 64-bit value is set.
        return data.readUnsignedLongToLong();
    }

    /**
     * Unlike readInt, this returns the full unsigned 32-bit range in a long and never rejects
     * large values.
     */
    public long readUnsignedInt() {
        return data.readUnsignedInt();
    }

    public void skipBytes(int count) {
        data.skipBytes(count);
    }
}
