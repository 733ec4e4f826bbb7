package unnamed;

import androidx.fragment.app.Fragment;

/** A section screen that opens its picked items as the section it names. */
public class HostFragment extends Fragment {
    /** The section type the screen's items open as. */
    public String selection;
}
