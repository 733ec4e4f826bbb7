/*
 * A Retrofit CallAdapter whose constructor decides its role. The four-argument constructor sets
 * responseType and executor and leaves host null; the Activity constructor sets host and leaves
 * the response type and executor null. adapt wraps a call in ExecutorCall when an executor is set.
 * ExecutorCall forwards every method to the wrapped call and only moves enqueue's callbacks onto
 * the executor. start registers receiver on host for connectivity-change broadcasts.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 12: the call adapter of ExecutorCallAdapterFactory; its calls deliver their callbacks on
 * the executor (with no executor the call is handed back as it is).
 * Kind 20: registers a screen's connectivity receiver while the screen runs.
 */
public final class TypeDelegate implements CallAdapter {
    public final int kind;
    public final Type responseType;
    public final Executor executor;
    public final Object host;
    /**
     * receiver is the only mutable field. start checks it for null and casts host to Activity when
     * it registers.
     */
    public Object receiver;

    public TypeDelegate(Type responseType, Executor executor, boolean unused, int kind) {
        this.kind = kind;
        this.responseType = responseType;
        this.executor = executor;
        this.host = null;
    }

    public TypeDelegate(Activity host, int kind) {
        this.kind = kind;
        this.responseType = null;
        this.executor = null;
        this.host = host;
    }

    public void start() {
        // Nothing is registered while receiver is null.
        if (receiver != null) {
            ((Activity) host).registerReceiver((BroadcastReceiver) receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call call) {
        return executor == null ? call : new ExecutorCall(executor, call);
    }

    /** A call whose callbacks run on the executor. */
    static final class ExecutorCall implements Call {
        final Executor executor;
        final Call delegate;

        ExecutorCall(Executor executor, Call delegate) {
            this.executor = executor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(Callback callback) {
            // The caller's callback receives ExecutorCall.this rather than the delegate, so it
            // sees the call it enqueued.
            delegate.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    executor.execute(() -> {
                        // Cancellation is checked again on the executor thread, so a cancel that
                        // lands after the response arrives but before the callback runs still ends
                        // in onFailure.
                        if (delegate.isCanceled()) {
                            // a call cancelled meanwhile reports failure, as OkHttp does
                            callback.onFailure(ExecutorCall.this, new IOException("Canceled"));
                        } else {
                            callback.onResponse(ExecutorCall.this, response);
                        }
                    });
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    executor.execute(() -> callback.onFailure(ExecutorCall.this, t));
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public Response execute() throws IOException {
            // execute runs synchronously on the caller's thread, and the executor plays no part.
            return delegate.execute();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call clone() {
            // The clone keeps the same executor around a clone of the delegate, so the copy also
            // delivers its callbacks on that executor.
            return new ExecutorCall(executor, delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
