/*
 * Reads the field from both maps as strings, empty when absent, and tries a numeric comparison
 * before falling back to text.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Orders maps by one field: as numbers where both are numbers, else as text; ascending or not. */
public final class MapComparator implements Comparator<Map> {
    public final boolean ascending;
    public final String field;

    public MapComparator(boolean ascending, String field) {
        this.ascending = ascending;
        this.field = field;
    }

    @Override
    public int compare(Map first, Map second) {
        String a = AppUtils.getStringOr(first, field, ""), b = AppUtils.getStringOr(second, field, "");
        int order;
        try {
            // Numbers are tried first so "9" sorts before "10", where as text "10" would come
            // first; if either side fails to parse, an empty string included, both compare as text
            // ignoring case.
            order = Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            order = a.compareToIgnoreCase(b);
        }
        return ascending ? order : -order;
    }
}
