/*
 * Reads the list's source address from a PrefsStore. Because of requireContext, this works only
 * while the fragment is attached.
 */
package unnamed;

/** The Movies tab of the main screen: the grid of the movies source whose address the preferences hold. */
public class MoviesFragment extends ListFragment {
    @Override
    public String sourceUrl() {
        return new PrefsStore(requireContext()).getString(Strings.get(""), "");
    }
}
