/*
 * Coroutine scope that pairs a Lifecycle with the coroutine context the scope reports to
 * coroutines started in it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ContextBoundScope implements CoroutineScope {

    public final Lifecycle source;

    public final CoroutineContext coroutineContext;

    public ContextBoundScope(Lifecycle source, CoroutineContext coroutineContext) {
        // Only the context is null-checked here; the lifecycle is stored as given and may be null.
        KotlinIntrinsics.checkNotNull(coroutineContext, "coroutineContext");
        this.source = source;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
