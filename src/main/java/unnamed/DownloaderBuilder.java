/*
 * Extends media3's DefaultRenderersFactory so that the mode fields decide how a player's renderers
 * are built. Both fields are read each time createRenderers runs, so values set before a player
 * builds its renderers apply to that player.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * Settings of the stream downloader: its mode and its configuration's mode. As the players' renderers
 * factory, mode is the extension-renderer mode and a configuration mode of 1 turns on asynchronous
 * codec queueing.
 */
public final class DownloaderBuilder extends DefaultRenderersFactory {
    public final Context context;
    public final Config config = new Config();
    public int mode;

    public DownloaderBuilder(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener,
            AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput,
            MetadataOutput metadataRendererOutput) {
        // Applied on every call rather than in the constructor, because mode may change after
        // construction.
        setExtensionRendererMode(mode);
        // Any other config mode leaves queueing as the base factory has it; once forced, nothing
        // here turns it off again, even if config.mode later changes.
        if (config.mode == 1) {
            forceEnableMediaCodecAsynchronousQueueing();
        }
        return super.createRenderers(eventHandler, videoRendererEventListener, audioRendererEventListener,
                textRendererOutput, metadataRendererOutput);
    }

    public static final class Config {
        public int mode;
    }
}
