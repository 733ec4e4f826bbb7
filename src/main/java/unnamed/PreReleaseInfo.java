/*
 * An immutable value holding an isInvisible flag and a list of poisoning features. The constructor
 * always sets that list to EmptyList.INSTANCE. Equality, hash code and text form all cover both
 * fields.
 */
package unnamed;

import java.util.List;

public final class PreReleaseInfo {
    public final boolean isInvisible;
    public final List poisoningFeatures;

    public PreReleaseInfo(boolean isInvisible) {
        this.isInvisible = isInvisible;
        this.poisoningFeatures = EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreReleaseInfo)) {
            return false;
        }
        PreReleaseInfo preReleaseInfo = (PreReleaseInfo) obj;
        return this.isInvisible == preReleaseInfo.isInvisible && KotlinIntrinsics.areEqual(this.poisoningFeatures, preReleaseInfo.poisoningFeatures);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so true contributes 1231 * 31 =
        // 38161 before the list's hash is added.
        int hash = Boolean.hashCode(this.isInvisible) * 31;
        return this.poisoningFeatures.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PreReleaseInfo(isInvisible=");
        sb.append(this.isInvisible);
        sb.append(", poisoningFeatures=");
        // The helper appends the list and then the closing ')' to give the whole text.
        return StringHelpers.appendWithSuffix(sb, this.poisoningFeatures, ')');
    }
}
