/*
 * Turns a media Format into a display label built from string resources, and also wraps the same
 * Resources into a stream loader and a transformed resource. buildLabel decides whether the track
 * is video, audio or other, then assembles the parts with joinLabels. Video gets resolution and
 * bitrate; audio gets language, channel layout and bitrate. buildTrackLabel supplies the
 * capitalized language name plus the role labels from buildRoleLabel.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;

import com.ixviren.tv.app.R;

import java.io.InputStream;
import java.util.Locale;
import java.util.Objects;

/** A provider to assign human readable names to tracks. */
public final class TrackNameProvider
	implements LoaderFactory, ResourceTransformer, ResourceCallback {

    public final Resources resources;

    /** Creates an instance. */
    public TrackNameProvider(Resources resources) {
        // Only this constructor rejects a null Resources; the two-argument form stores whatever it
        // is given.
        Objects.requireNonNull(resources);
        this.resources = resources;
    }

    public TrackNameProvider(Resources resources, boolean unused) {
        this.resources = resources;
    }

    @Override
    public DataLoader createLoader(Registry registry) {
        // The registry's Uri-to-InputStream loader is wrapped together with the Resources in a
        // UriStreamLoader.
        DataLoader loader = registry.getLoader(Uri.class, InputStream.class);
        Resources res = this.resources;
        return new UriStreamLoader(res, loader);
    }

    @Override
    public AsyncResult transform(final AsyncResult resource, Options options) {
        // A null resource passes through as null instead of being wrapped.
        if (resource == null) {
            return null;
        } else {
            Resources res = this.resources;
            return new TransformedResource(res, resource);
        }
    }

    /**
     * Returns the language display name joined with the role label, or the format's label if
     * both are empty.
     */
    public String buildTrackLabel(Format wrappedFormat) {
        String language = wrappedFormat.language;
        String label = wrappedFormat.label;
        String displayName = "";
        // An empty tag or "und" (undetermined) yields no language part, which leaves the role
        // labels or the format label to name the track.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            Locale locale = Locale.forLanguageTag(language);
            Locale displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            displayName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Upper-cases the first code point in the display locale, so a surrogate pair
                    // is not split; for example, "français" becomes "Français".
                    int firstCharEnd = displayName.offsetByCodePoints(0, 1);
                    String first = displayName.substring(0, firstCharEnd).toUpperCase(displayLocale);
                    String rest = displayName.substring(firstCharEnd);
                    displayName = first + rest;
                } catch (IndexOutOfBoundsException e) {
                    ;
                }
            } else {
                displayName = "";
            }
        }

        String roleLabel = this.buildRoleLabel(wrappedFormat);
        displayName = this.joinLabels(displayName, roleLabel);
        return TextUtils.isEmpty(displayName) ? (TextUtils.isEmpty(label) ? "" : label) : displayName;
    }

    public String buildRoleLabel(Format format) {
        int roleFlags = format.roleFlags;
        String roleLabel = "";
        Resources res = this.resources;
        if ((roleFlags & C.ROLE_FLAG_ALTERNATE) != 0) {
            roleLabel = res.getString(R.string.exo_track_role_alternate);
        }

        if ((roleFlags & C.ROLE_FLAG_SUPPLEMENTARY) != 0) {
            String string = res.getString(R.string.exo_track_role_supplementary);
            roleLabel = this.joinLabels(roleLabel, string);
        }

        if ((roleFlags & C.ROLE_FLAG_COMMENTARY) != 0) {
            String commentary = res.getString(R.string.exo_track_role_commentary);
            roleLabel = this.joinLabels(roleLabel, commentary);
        }

        // Caption and describes-music-and-sound tracks share one closed-captions label, which is
        // added once even if both flags are set.
        int captionFlags = C.ROLE_FLAG_CAPTION | C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND;
        if ((roleFlags & captionFlags) != 0) {
            String closedCaptions = res.getString(R.string.exo_track_role_closed_captions);
            roleLabel = this.joinLabels(roleLabel, closedCaptions);
        }

        return roleLabel;
    }

    /**
     * Returns a generic name for a {@link Format}.
     *
     * <p>For video formats, we show the role flags, resolution and bitrate. For audio, we show the
     * language and role flags, the channel layout and bitrate. Otherwise we show the language and
     * role flags, or the label.
     */
    public String buildLabel(Format wrappedFormat) {
        String sampleMimeType = wrappedFormat.sampleMimeType;
        int bitrate = wrappedFormat.bitrate;
        int channelCount = wrappedFormat.channelCount;
        int width = wrappedFormat.width;
        int height = wrappedFormat.height;
        String codecs = wrappedFormat.codecs;
        int trackType = MimeTypes.getTrackType(sampleMimeType);
        int id = -1;
        // With an unrecognised MIME type, the codecs string is tried first. After that, any set
        // dimension means video, and any set channel count or sample rate means audio; -1 marks a
        // value as unset. For example, width 1920 with no known MIME type or codec gives video.
        if (trackType == C.TRACK_TYPE_UNKNOWN) {
            if (MimeTypes.getVideoMediaMimeType(codecs) != null) {
                id = C.TRACK_TYPE_VIDEO;
            } else if (MimeTypes.getAudioMediaMimeType(codecs) != null) {
                id = C.TRACK_TYPE_AUDIO;
            } else if (height != id || width != id) {
                id = C.TRACK_TYPE_VIDEO;
            } else if (channelCount != id || wrappedFormat.sampleRate != id) {
                id = C.TRACK_TYPE_AUDIO;
            }
        } else {
            id = trackType;
        }

        Resources res = this.resources;
        String string;
        String string2;
        String trackName;
        if (id == C.TRACK_TYPE_VIDEO) {
            // Bitrate is in bits per second, so 2500000 becomes 2.5 for the Mbps string.
            float bitrateMbps = bitrate / 1000000.0F;
            string = buildRoleLabel(wrappedFormat);
            // The resolution part needs both width and height set; if either is missing, the whole
            // part is dropped.
            string2 = height != -1 && width != -1 ? res.getString(R.string.exo_track_resolution, width, height) : "";
            String bitrateLabel = bitrate != -1 ? res.getString(R.string.exo_track_bitrate, bitrateMbps) : "";
            trackName = this.joinLabels(string, string2, bitrateLabel);
        } else if (id == C.TRACK_TYPE_AUDIO) {
            String languageLabel = buildTrackLabel(wrappedFormat);
            float bitrateMbps = bitrate / 1000000.0F;
            int surroundId = R.string.exo_track_surround_5_point_1;
            String string3 = "";
            // Channel counts map as follows: 1 gives mono, 2 stereo, 6 or 7 the 5.1 string, and 8
            // the 7.1 string. 3 to 5, or 9 and up, give the generic surround string; an unset or
            // zero count adds nothing.
            if (channelCount != -1 && channelCount >= 1) {
                if (channelCount == 1) {
                    string3 = res.getString(R.string.exo_track_mono);
                } else if (channelCount == 2) {
                    string3 = res.getString(R.string.exo_track_stereo);
                } else if (channelCount != 6 && channelCount != 7) {
                    if (channelCount != 8) {
                        surroundId = R.string.exo_track_surround;
                        string3 = res.getString(surroundId);
                    } else {
                        string3 = res.getString(R.string.exo_track_surround_7_point_1);
                    }
                } else {
                    string3 = res.getString(surroundId);
                }
            }

            String bitrateLabel = bitrate != -1 ? res.getString(R.string.exo_track_bitrate, bitrateMbps) : "";
            trackName = this.joinLabels(languageLabel, string3, bitrateLabel);
        } else {
            trackName = buildTrackLabel(wrappedFormat);
        }

        String language = wrappedFormat.language;
        // An empty name falls back to the unknown-name string with the language, or to the plain
        // unknown string when the language is null or blank.
        return trackName.length() == 0 ? (language != null && !language.trim().isEmpty() ? res.getString(R.string.exo_track_unknown_name, language) : res.getString(R.string.exo_track_unknown)) : trackName;
    }

    /**
     * Joins the non-empty labels into a list.
     */
    public String joinLabels(String... labels) {
        String data = "";
        for (String label : labels) {
            // Empty labels are skipped; each argument must be non-null, because isEmpty is called
            // on it directly.
            if (!label.isEmpty()) {
                if (TextUtils.isEmpty(data)) {
                    data = label;
                } else {
                    // Later labels are folded in pairwise through the list format, so a, b, c
                    // becomes list(list(a, b), c).
                    data = resources.getString(R.string.exo_item_list, data, label);
                }
            }
        }
        return data;
    }
}
