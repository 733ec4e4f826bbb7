/*
 * A Fragment subclass with one static list shared by every instance in the process.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/** A screen of the app; the screens showing are kept in activeScreens. */
public class ScreenFragment extends Fragment {
    public static final ArrayList activeScreens = new ArrayList();
}
