/*
 * Static helpers for integer wrap-around and for joining text around a number. A private
 * constructor blocks instances.
 */
package unnamed;

/** Modular arithmetic for the table decoders. */
public final class ModularMath {
    private ModularMath() {
    }

    /** Moves value by offset + step and wraps it into [0, modulus). */
    public static int shift(int value, int offset, int step, int modulus) {
        // floorMod stays non-negative: shift(2, -5, 1, 7) sums to -2 and returns 5, where % would
        // give -2.
        return Math.floorMod(value + offset + step, modulus);
    }

    public static String join(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }
}
