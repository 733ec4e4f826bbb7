/*
 * Keeps the value Field that UrlTemplateParser writes under the "value" key.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

/** The properties of a url template: a Uri value. */
public final class UrlTemplateData implements EntityTemplate {
    public final Field value;

    public UrlTemplateData(Field value) {
        this.value = value;
    }
}
