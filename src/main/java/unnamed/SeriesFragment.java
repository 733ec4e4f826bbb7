/*
 * The address is read from PrefsStore on every sourceUrl call, so a later change to it shows in
 * the next call.
 */
package unnamed;

/** The Series tab of the main screen: the grid of the series source whose address the preferences hold. */
public class SeriesFragment extends ListFragment {
    @Override
    public String sourceUrl() {
        return new PrefsStore(requireContext()).getString(Strings.get(""), "");
    }
}
