/*
 * Routes each accepted value by kind. 0 runs a FailableRunnable and ignores the value, 1 passes it
 * as an Instant to a FailableConsumer, 2 applies a Function and drops the result, and anything
 * else passes it as a Throwable to a Functions.FailableConsumer.
 */
package unnamed;

import java.time.Instant;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.time.DurationUtils;

/**
 * Passes the accepted value to the delegate in the way selected by {@code kind}.
 */
public final class SwitchingConsumer implements org.apache.commons.lang3.function.FailableConsumer {

    public final int kind;
    public final Object delegate;

    public SwitchingConsumer(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object value) throws Throwable {

        switch (kind) {
            case 0: {
                // the runnable behind DurationUtils.of(FailableRunnable): the Instant is not used
                ((org.apache.commons.lang3.function.FailableRunnable) this.delegate).run();
                break;
            }
            case 1: {
                ((org.apache.commons.lang3.function.FailableConsumer) this.delegate)
                        .accept((Instant) value);
                break;
            }
            case 2: {
                ((java.util.function.Function) this.delegate).apply(value);
                break;
            }
            // Any kind outside 0 to 2 reaches this branch, so a value that is not a Throwable
            // fails here with a ClassCastException.
            default: {
                ((Functions.FailableConsumer) this.delegate)
                        .accept((Throwable) value);
            }
        }
    }
}
