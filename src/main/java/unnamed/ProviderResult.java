/*
 * Emoji config backed by a font request, exposing the base config's metadata loader as a public
 * field.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/** EmojiCompat's config for an emoji font from a font provider, with its metadata loader in reach. */
public final class ProviderResult extends FontRequestEmojiCompatConfig {
    public final EmojiCompat.MetadataRepoLoader loader;

    public ProviderResult(Context context, FontRequest request) {
        super(context, request);
        // Captured after super returns, once the base config has set its loader.
        this.loader = getMetadataRepoLoader();
    }
}
