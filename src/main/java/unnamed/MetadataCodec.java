package unnamed;

import android.view.View;

/**
 * The main screen's views as Main binds them. As the P2P engine's WebView manager (made with no
 * views): the engine, the page's WebView, the playback source and the job that pushes playback
 * info to the page.
 */
public final class MetadataCodec {
    public final View root;
    public final View adContainer;
    public final View drawer;
    public final View drawerPanel;
    public final View openDrawer;
    public final View refresh;
    public final View navBar;

    public Object engine;
    public Object webView;
    public Object playbackSource;
    public Object updateJob;

    public MetadataCodec() {
        this(null, null, null, null, null, null, null);
    }

    public MetadataCodec(View root, View adContainer, View drawer, View drawerPanel, View openDrawer, View refresh, View navBar) {
        this.root = root;
        this.adContainer = adContainer;
        this.drawer = drawer;
        this.drawerPanel = drawerPanel;
        this.openDrawer = openDrawer;
        this.refresh = refresh;
        this.navBar = navBar;
    }

    /** Passes a config (JSON) to the engine and the page: SuspendStateMachine case 17. */
    public static Object applyConfig(MetadataCodec codec, String config, kotlin.coroutines.Continuation<Object> cont) {
        return new SuspendStateMachine(codec, config, cont, 17).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
