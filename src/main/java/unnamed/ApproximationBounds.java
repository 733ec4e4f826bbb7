/*
 * Immutable pair of a lower and an upper object with value equality. Two bounds are equal when
 * both sides match under a null-safe comparison, and the hash combines the two sides so that equal
 * bounds hash alike.
 */
package unnamed;

public final class ApproximationBounds {
    public final Object lower;
    public final Object upper;

    public ApproximationBounds(final Object lower, final Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public boolean equals(final Object obj) {
        if (this != obj) {
            if (!(obj instanceof ApproximationBounds)) {
                return false;
            } else {
                ApproximationBounds item = (ApproximationBounds) obj;
                if (!KotlinIntrinsics.areEqual(this.lower, item.lower)) {
                    return false;
                } else if (!KotlinIntrinsics.areEqual(this.upper, item.upper)) {
                    return false;
                }

                return true;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        int lowerHash = 0;
        if (this.lower == null) {
            lowerHash = 0;
        } else {
            lowerHash = lower.hashCode();
        }

        int upperHash = 0;
        if (this.upper == null) {
            upperHash = 0;
        } else {
            upperHash = upper.hashCode();
        }

        // A null side counts as 0; for example, side hashes 2 and 3 give 31*2+3 = 65, and two null
        // sides give 0.
        return 31 * lowerHash + upperHash;
    }

    public String toString() {
        return "ApproximationBounds(lower=" + lower + ", upper=" + upper + ")";
    }
}
