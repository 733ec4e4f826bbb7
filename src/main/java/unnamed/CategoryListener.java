/*
 * CategoryFragment implements it to replace its grid with the chosen category.
 */
package unnamed;

import java.util.HashMap;

/** Told which category of the strip was chosen. */
public interface CategoryListener {
    void onCategorySelected(int position, HashMap item);
}
