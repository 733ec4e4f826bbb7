package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/** An audio renderer's side that reports to its listener through an event dispatcher. */
public class AudioRendererEvents {
    public final AudioRendererEventListener.EventDispatcher eventDispatcher;

    public AudioRendererEvents(AudioRendererEventListener.EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
