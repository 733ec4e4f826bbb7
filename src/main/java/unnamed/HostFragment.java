/*
 * Base fragment holding the selection string, which is empty until it is set.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** A main-screen tab whose items open in the section screen under its section type (selection). */
public class HostFragment extends Fragment {
    public String selection = "";
}
