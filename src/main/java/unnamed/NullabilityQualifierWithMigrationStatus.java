/*
 * Immutable value pairing a nullability qualifier with a flag for whether it only warns. Equality,
 * hash and toString use both fields, and copy builds a new instance with fields replaced
 * selectively.
 */
package unnamed;

public final class NullabilityQualifierWithMigrationStatus {
    public final NullabilityQualifier qualifier;
    public final boolean isForWarningOnly;

    /**
     * The single-argument form defaults isForWarningOnly to false.
     */
    public NullabilityQualifierWithMigrationStatus(NullabilityQualifier qualifier) {
        this.qualifier = qualifier;
        this.isForWarningOnly = false;
    }

    /**
     * Mask bits choose defaults: bit 1 keeps the original qualifier and bit 2 keeps the original
     * flag; for example, mask 2 with qualifier Q yields Q with the original's flag.
     */
    public static NullabilityQualifierWithMigrationStatus copy(NullabilityQualifierWithMigrationStatus original, NullabilityQualifier qualifier, boolean isForWarningOnly, int mask) {
        if ((mask & 1) != 0) {
            qualifier = original.qualifier;
        }
        if ((mask & 2) != 0) {
            isForWarningOnly = original.isForWarningOnly;
        }
        // Fails fast on a null original even when mask is 0.
        original.getClass();
        KotlinIntrinsics.checkNotNullParameter(qualifier, "qualifier");
        return new NullabilityQualifierWithMigrationStatus(qualifier, isForWarningOnly);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NullabilityQualifierWithMigrationStatus)) {
            return false;
        }
        NullabilityQualifierWithMigrationStatus other = (NullabilityQualifierWithMigrationStatus) o;
        if (this.qualifier != other.qualifier) {
            return false;
        }
        return this.isForWarningOnly == other.isForWarningOnly;
    }

    public final int hashCode() {
        // Combines the hashes as the qualifier hash times 31 plus the flag hash, over the same
        // fields that equals compares.
        int hash = this.qualifier.hashCode() * 31;
        return Boolean.hashCode(this.isForWarningOnly) + hash;
    }

    public final String toString() {
        return StringHelpers.appendWithSuffix(new StringBuilder("NullabilityQualifierWithMigrationStatus(qualifier=").append(this.qualifier).append(", isForWarningOnly="), this.isForWarningOnly, ')');
    }

    public NullabilityQualifierWithMigrationStatus(NullabilityQualifier qualifier, boolean isForWarningOnly) {
        this.qualifier = qualifier;
        this.isForWarningOnly = isForWarningOnly;
    }
}
