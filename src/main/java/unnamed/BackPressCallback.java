package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

/** Back on a channel screen: the player stops and the section screen closes. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Fragment fragment;
    public final int kind;

    public BackPressCallback(ChannelsFragment fragment, int kind) {
        super(true);
        this.fragment = fragment;
        this.kind = kind;
    }

    public BackPressCallback(ChannelsFragment2 fragment, int kind) {
        super(true);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (fragment instanceof ChannelsFragment) {
            ((ChannelsFragment) fragment).release();
        } else {
            ((ChannelsFragment2) fragment).releasePlayer();
        }
        if (fragment.getActivity() != null) {
            fragment.requireActivity().finish();
        }
    }
}
