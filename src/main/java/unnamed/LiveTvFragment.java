package unnamed;

import androidx.fragment.app.Fragment;

/** A tab of the main screen; its content comes with its section. */
public class LiveTvFragment extends Fragment {
}
