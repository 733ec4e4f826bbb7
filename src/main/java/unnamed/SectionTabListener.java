/*
 * Handles tab picks for either ChannelsFragment or ChannelsFragment2. It first checks that the
 * fragment is attached and its tabs match, then clears the categories. It then either shows the
 * tab's inline data or loads the tab's source.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

/** A section tab picked on a channel screen: its inline channels show, or its source loads. */
public final class SectionTabListener implements TabLayout.OnTabSelectedListener {
    public final Object fragment;
    public final int kind;

    public SectionTabListener(ChannelsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public SectionTabListener(ChannelsFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // The fragment's type picks the branch; the constructors accept only these two types.
        if (fragment instanceof ChannelsFragment) {
            ChannelsFragment channels = (ChannelsFragment) fragment;
            // A pick is ignored while the fragment is detached, for an out-of-range position, or
            // when the tab count and the tabs list differ.
            if (channels.getActivity() == null || position < 0 || position >= channels.tabs.size()
                    || channels.sectionTabs.getTabCount() != channels.tabs.size()) {
                return;
            }
            HashMap section = channels.tabs.get(position);
            String data = AppUtils.getStringOr(section, Strings.get(""), "");
            // Cleared and refreshed first, so the old tab's items vanish before the new ones come.
            channels.categories.clear();
            channels.refreshList();
            // Data over four characters is parsed as inline data; "" or "[]" (length 2) load the
            // source instead.
            if (data.length() > 4) {
                channels.categories.addAll(AppUtils.toList(data));
                channels.showCategories();
            } else {
                channels.loadSource(AppUtils.getStringValue(Strings.get(""), section), AppUtils.getStringValue(Strings.get(""), section));
            }
            return;
        }
        ChannelsFragment2 channels = (ChannelsFragment2) fragment;
        if (channels.getActivity() == null || position < 0 || position >= channels.tabs.size()
                    || channels.sectionTabs.getTabCount() != channels.tabs.size()) {
            return;
        }
        // The index is recorded only after the guard passes.
        channels.selectedIndex = position;
        HashMap section = (HashMap) channels.tabs.get(position);
        // The same steps as above, with keys taken from Strings.decode.
        String data = AppUtils.getStringOr(section, Strings.decode(""), "");
        channels.categories.clear();
        channels.refreshList();
        if (data.length() > 4) {
            channels.categories.addAll(AppUtils.toList(data));
            channels.setupList();
        } else {
            channels.loadUrl(AppUtils.getStringValue(Strings.decode(""), section), AppUtils.getStringValue(Strings.decode(""), section));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does nothing, so the tab doesn't reload.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
