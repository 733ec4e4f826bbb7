/*
 * Builds a downloadable-font request for the emoji font from the first installed system app that
 * answers the emoji-font provider intent. The provider's authority and package name, plus the
 * signing certificates read from its package, go into one FontRequest. That request is wrapped
 * with the context in a ProviderResult. Non-system answers are passed over, and any failure ends
 * in null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Finds the device's emoji font: the system app that provides it, asked for EmojiCompat's emoji font. */
public final class FontRequestLookup {
    private FontRequestLookup() {}

    /** The config of the system emoji font provider, or null when the device has none. */
    public static ProviderResult lookup(Context context) {
        PackageManager packages = context.getPackageManager();
        List<ResolveInfo> found = packages.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo info : found) {
            ProviderInfo provider = info.providerInfo;
            // Entries without provider or application info, and apps without FLAG_SYSTEM, are
            // skipped, so a user-installed app answering the same intent is never chosen.
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                List<byte[]> certificates = new ArrayList<>();
                // Every signature of the package goes into one inner list, which becomes the
                // request's single certificate set.
                for (Signature signature : packages.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures) {
                    certificates.add(signature.toByteArray());
                }
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font",
                        Collections.singletonList(certificates));
                return new ProviderResult(context, request);
            } catch (PackageManager.NameNotFoundException missing) {
                // If the package lookup fails for the first system provider, the search ends here
                // with null and later matches are not tried.
                return null;
            }
        }
        // Null also when no entry passes the checks, including when the query finds nothing.
        return null;
    }
}
