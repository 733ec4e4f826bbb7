package unnamed;

import android.view.View;

/** The main screen's views as Main binds them. */
public final class MetadataCodec {
    public final View root;
    public final View adContainer;
    public final View drawer;
    public final View drawerPanel;
    public final View openDrawer;
    public final View refresh;
    public final View navBar;

    public MetadataCodec(View root, View adContainer, View drawer, View drawerPanel, View openDrawer, View refresh, View navBar) {
        this.root = root;
        this.adContainer = adContainer;
        this.drawer = drawer;
        this.drawerPanel = drawerPanel;
        this.openDrawer = openDrawer;
        this.refresh = refresh;
        this.navBar = navBar;
    }
}
