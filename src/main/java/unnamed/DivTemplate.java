package unnamed;

import com.yandex.div.data.EntityTemplate;

/** A div template. */
public interface DivTemplate extends EntityTemplate {
}
