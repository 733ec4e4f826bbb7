/*
 * Number backed by its decimal text and parsed anew on each conversion. Equality and hash use the
 * text, so "1" and "1.0" are different.
 */
package unnamed;

public final class StringNumber extends Number {
    public final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    @Override
    public final double doubleValue() {
        // Non-numeric text throws NumberFormatException here and in the other conversions.
        return Double.parseDouble(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringNumber)) {
            return false;
        }
        return this.value.equals(((StringNumber) obj).value);
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final int intValue() {
        String str = this.value;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException unused) {
            try {
                // Values beyond int range but within long are cut to their low 32 bits; for
                // example, 4294967297 gives 1.
                return (int) Long.parseLong(str);
            } catch (NumberFormatException unused2) {
                // Text that is not an integer, such as decimals, goes through BigDecimal.
                return new java.math.BigDecimal(str).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        String str = this.value;
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException unused) {
            // Decimal text is cut toward zero, so "2.9" gives 2; larger values keep only their low
            // 64 bits.
            return new java.math.BigDecimal(str).longValue();
        }
    }

    public final String toString() {
        return this.value;
    }
}
