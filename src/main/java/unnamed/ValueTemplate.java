package unnamed;

import com.yandex.div.data.EntityTemplate;

/** A typed value template ("text" or "url"). */
public interface ValueTemplate extends EntityTemplate {
}
