package unnamed;

public final class ContextBoundScope implements ContextProvider {

    public final ScopeSource source;

    public final ExecutionContext coroutineContext;

    public ContextBoundScope(ScopeSource source, ExecutionContext coroutineContext) {
        KotlinIntrinsics.checkNotNull(coroutineContext, "coroutineContext");
        this.source = source;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
