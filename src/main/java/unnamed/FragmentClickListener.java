/*
 * Handles clicks for both channel screens. It branches on the fragment's class and returns if the
 * fragment is detached. It then either opens the stored current channel in the player screen or
 * flips the channel list's visibility. kind only chooses between those two actions: every kind
 * that is not the watch card toggles the list.
 */
package unnamed;

import android.view.View;

/**
 * The clicks of the channel screens. ChannelsFragment: 0 the categories button and 1 the section
 * screen's menu button show or hide the channel list, 2 a watch card opens the channel in the player
 * screen. ChannelsFragment2: 0 and 2 (the player frame) show or hide the list, 1 a watch card.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object fragment;
    public final int kind;

    public FragmentClickListener(ChannelsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public FragmentClickListener(ChannelsFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        boolean first = fragment instanceof ChannelsFragment;
        // Example: kind 2 on a ChannelsFragment is the watch card, while kind 2 on a
        // ChannelsFragment2 toggles the list.
        boolean watch = first ? kind == 2 : kind == 1;
        if (first) {
            ChannelsFragment channels = (ChannelsFragment) fragment;
            if (channels.getActivity() == null) {
                return;
            }
            if (watch) {
                // Passes the channel item stored when a channel was last picked, with false as the
                // last argument.
                AppUtils.openPlayer(channels.requireActivity(), channels.currentChannelData, false);
            } else {
                toggle(channels.channelList);
            }
            return;
        }
        ChannelsFragment2 channels = (ChannelsFragment2) fragment;
        if (channels.getActivity() == null) {
            return;
        }
        if (watch) {
            AppUtils.openPlayer(channels.requireActivity(), channels.channelData, false);
        } else {
            toggle(channels.channelList);
        }
    }

    /**
     * Anything not VISIBLE, INVISIBLE included, becomes VISIBLE; VISIBLE becomes GONE.
     */
    private static void toggle(View list) {
        list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
