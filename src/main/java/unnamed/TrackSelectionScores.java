/*
 * Gives public static access to DefaultTrackSelector's protected static language helpers by
 * subclassing it, and adds a role-flag score computed here. Every method is static, so no instance
 * is ever needed.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/** The default track selector's scoring rules, for the track candidates. */
public final class TrackSelectionScores extends DefaultTrackSelector {
    /**
     * The private constructor blocks instances, but Java still requires a call to a superclass
     * constructor, so one is named here.
     */
    private TrackSelectionScores() {
        super((Context) null);
    }

    /** 4: exact match, 3: one tag extends the other, 2: same main language, 1: allowed undetermined, 0: none. */
    public static int languageScore(Format format, String language, boolean allowUndetermined) {
        return getFormatLanguageScore(format, language, allowUndetermined);
    }

    /** The language, or null when it is empty or undetermined ("und"). */
    public static String normalize(String language) {
        return normalizeUndeterminedLanguageToNull(language);
    }

    /** Integer.MAX_VALUE when the role flags equal the preferred ones, else the shared flag count. */
    public static int flagsScore(Format format, int preferredFlags) {
        int roleFlags = format.roleFlags;
        // Zero role flags never score MAX_VALUE, even when preferredFlags is also 0. For example,
        // flags 0b101 against preferred 0b110 share one bit, so the score is 1.
        return roleFlags != 0 && roleFlags == preferredFlags ? Integer.MAX_VALUE : Integer.bitCount(roleFlags & preferredFlags);
    }
}
