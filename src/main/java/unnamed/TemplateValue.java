package unnamed;

import com.yandex.div.data.EntityTemplate;

/** A value template ("fixed" or "relative"). */
public interface TemplateValue extends EntityTemplate {
}
