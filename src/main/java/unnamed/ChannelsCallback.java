/*
 * Feeds a finished list load back into one of two channel fragments, held as a plain Object and
 * told apart with instanceof on every call. A result either replaces the fragment's categories and
 * redraws its list or, for ChannelsFragment2 kind 15, rebuilds its section tabs. A failure hides
 * the spinner and shows the failure text.
 */
package unnamed;

import android.view.View;

import com.ixviren.tv.app.R;

import java.util.List;

/**
 * The list loads of the channel screens. ChannelsFragment kind 20 and ChannelsFragment2 kind 5: a
 * section's channels; ChannelsFragment2 kind 15: the section tabs (as ObfuscatedDispatcher kind 19
 * does for ChannelsFragment).
 */
public final class ChannelsCallback implements DownloadCallback {
    public final Object fragment;
    public final int kind;

    public ChannelsCallback(ChannelsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public ChannelsCallback(ChannelsFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void updateItems(List items, boolean clear) {
        // ChannelsFragment ignores kind; any result replaces its categories.
        if (fragment instanceof ChannelsFragment) {
            ChannelsFragment channels = (ChannelsFragment) fragment;
            channels.categories.clear();
            channels.categories.addAll(items);
            channels.showCategories();
            return;
        }
        ChannelsFragment2 channels = (ChannelsFragment2) fragment;
        if (kind == 15) {
            channels.tabs.clear();
            // When SectionMaps.hasKey accepts the list, the whole list goes into one tab built
            // from extraId and its JSON; otherwise each item becomes its own tab.
            if (SectionMaps.hasKey(Strings.decode(""), items)) {
                channels.tabs.add(SectionMaps.create(channels.extraId, AppUtils.toJsonString(items)));
            } else {
                channels.tabs.addAll(items);
            }
            // The tab bar is emptied before setupTabs runs, matching the cleared tabs list.
            channels.sectionTabs.removeAllTabs();
            channels.setupTabs();
            return;
        }
        channels.categories.clear();
        channels.categories.addAll(items);
        channels.setupList();
    }

    @Override
    public void onRefresh(String message) {
        if (fragment instanceof ChannelsFragment) {
            ChannelsFragment channels = (ChannelsFragment) fragment;
            showFailed(channels.errorText, channels.progressBar);
        } else if (kind != 15) {
            ChannelsFragment2 channels = (ChannelsFragment2) fragment;
            showFailed(channels.errorText, channels.progressBar);
        }
    }

    private static void showFailed(android.widget.TextView errorText, View progress) {
        progress.setVisibility(View.GONE);
        errorText.setText(R.string.channel_failed);
        errorText.setVisibility(View.VISIBLE);
    }
}
