/*
 * A plain holder: the constructor stores the three template fields exactly as given, in the order
 * div, id, selector, and nothing here checks or resolves them.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

/** The template of a selector item: its div, id and selector flag. */
public final class SelectorItemTemplate implements EntityTemplate {
    public final Field div;
    public final Field id;
    public final Field selector;

    public SelectorItemTemplate(Field div, Field id, Field selector) {
        this.div = div;
        this.id = id;
        this.selector = selector;
    }
}
