/*
 * Retrofit call-adapter factory that claims only Call<T> return types and hands back a
 * TypeDelegate built from T and the callback executor.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.SkipCallbackExecutor;

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    public final Executor callbackExecutor;
    
    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
    
    @Override
    public final CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Call.class) {
            // Returning null tells Retrofit this factory does not handle the type, so Retrofit
            // moves on to the next factory.
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // Uses the upper bound of the first type argument, so Call<? extends Foo> yields Foo.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        
        // Methods annotated with SkipCallbackExecutor get a null executor instead of the
        // configured one.
        Executor executor =
                Types.isAnnotationPresent(annotations, SkipCallbackExecutor.class)
                        ? null
                        : callbackExecutor;
        
        return new TypeDelegate(responseType, executor, false, 12);
    }
}
