/*
 * Runs a suspendable load that takes a Boolean and pairs the loaded data with a version number,
 * written as a resumable state machine with two variants. invoke builds a fresh instance through
 * create and starts invokeSuspend. Whenever a call to the owner or its version provider suspends,
 * label, enabled and pending keep what the next step needs, and the later resume re-enters
 * invokeSuspend with the awaited result. Variant 0 returns a LoadOutcome and variant 1 a
 * VersionedValue.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class StateLoadLambda extends ContinuationImpl implements Function2 {
    /**
     * The resume point: 0 before the first fetch, 1 while waiting on the fetch, and 2 while
     * waiting on the version provider; any other value makes invokeSuspend throw.
     */
    public int label;
    /**
     * The Boolean argument, copied in by create and saved again before a suspension.
     */
    public boolean enabled;
    /**
     * Carries the fetch error in variant 0, or the fetched value in variant 1, across the wait for
     * the version.
     */
    public Object pending;
    public final int variant;
    public final StateRepository owner;
    public final int fallbackVersion;

    public StateLoadLambda(StateRepository owner, int fallbackVersion, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.owner = owner;
        this.fallbackVersion = fallbackVersion;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (variant) {
            case 0:
                {
                    int fallbackVersion = this.fallbackVersion;
                    StateLoadLambda lambda = new StateLoadLambda(owner, fallbackVersion, completion, 0);
                    lambda.enabled = (Boolean) value;
                    return lambda;
                }
            default:
                {
                    int fallbackVersion = this.fallbackVersion;
                    StateLoadLambda lambda = new StateLoadLambda(owner, fallbackVersion, completion, 1);
                    lambda.enabled = (Boolean) value;
                    return lambda;
                }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int variant = this.variant;
        Boolean enabled = (Boolean) value;
        Continuation completion = (Continuation) continuation;
        switch (variant) {
            case 0:
                // Both branches build a new instance and run it; the return value is either the
                // final result or COROUTINE_SUSPENDED.
                return ((StateLoadLambda) create(enabled, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateLoadLambda) create(enabled, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Variant 0 loads a state and wraps failures; other variants load a plain value.
    // When enabled, the version comes from the owner's provider, else the fallback is used.
    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0:
                {
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    StateRepository owner = this.owner;
                    boolean enabled;
                    LoadResult loadResult;
                    loaded: {
                        Throwable failure;
                        int version;
                        versioned: {
                            Throwable error;
                            caught: {
                                // Dispatches on label to the step being resumed. The result
                                // parameter then holds what that call produced, and throwOnFailure
                                // rethrows it if that call failed.
                                if (label != 0) {
                                    if (label != 1) {
                                        if (label != 2) {
                                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                                        }
                                        enabled = this.enabled;
                                        failure = (Throwable) this.pending;
                                        // An error from the version provider is not caught here,
                                        // so it reaches the caller instead of being wrapped.
                                        ResultKt.throwOnFailure(result);
                                        version = ((Number) result).intValue();
                                        break versioned;
                                    }
                                    enabled = this.enabled;
                                    try {
                                        ResultKt.throwOnFailure(result);
                                    } catch (Throwable e1) {
                                        // A fetch that fails after suspending is caught here and
                                        // handled the same way as one that fails at once.
                                        error = e1;
                                        break caught;
                                    }
                                } else {
                                    ResultKt.throwOnFailure(result);
                                    enabled = this.enabled;
                                    try {
                                        this.enabled = enabled;
                                        this.label = 1;
                                        // label is set to 1 before the call so that a later resume
                                        // knows it is returning from this fetch.
                                        result = StateRepository.fetchState(owner, enabled, this);
                                        if (result == suspended) {
                                            return suspended;
                                        }
                                    } catch (Throwable e1) {
                                        error = e1;
                                        break caught;
                                    }
                                }
                                try {
                                    // A failed cast is caught as well, so a result that is not a
                                    // LoadResult also becomes a failed load.
                                    loadResult = (LoadResult) result;
                                    break loaded;
                                } catch (Throwable e1) {
                                    error = e1;
                                }
                            }
                            // Example: enabled false, fallbackVersion 3 and a fetch that throws
                            // give FailedLoadResult(that error, 3) inside LoadOutcome(..., false).
                            if (!enabled) {
                                version = fallbackVersion;
                                failure = error;
                            } else {
                                VersionProvider provider = owner.versionProvider();
                                // The error is stashed in pending because the provider call may
                                // suspend; the label-2 resume reads it back.
                                this.pending = error;
                                this.enabled = enabled;
                                this.label = 2;
                                Object current = provider.currentVersion(this);
                                if (current == suspended) {
                                    return suspended;
                                }
                                failure = error;
                                result = current;
                                version = ((Number) result).intValue();
                            }
                        }
                        loadResult = new FailedLoadResult(failure, version);
                    }
                    // Both the successful path and the failed path end here, carrying the original
                    // enabled flag.
                    return new LoadOutcome(loadResult, enabled);
                }
            default:
                {
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    StateRepository owner = this.owner;
                    Object value;
                    int version;
                    versioned: {
                        boolean enabled;
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                                }
                                value = this.pending;
                                ResultKt.throwOnFailure(result);
                                version = ((Number) result).intValue();
                                break versioned;
                            }
                            enabled = this.enabled;
                            // Unlike variant 0, fetch errors are not caught and reach the caller.
                            ResultKt.throwOnFailure(result);
                        } else {
                            ResultKt.throwOnFailure(result);
                            enabled = this.enabled;
                            this.enabled = enabled;
                            this.label = 1;
                            result = owner.fetchValue(this);
                            if (result == suspended) {
                                return suspended;
                            }
                        }
                        // Example: enabled true, fetchValue returning "abc" and the provider
                        // returning 7 give VersionedValue("abc", "abc".hashCode(), 7); a null
                        // value gets 0 in place of a hash code.
                        if (!enabled) {
                            version = fallbackVersion;
                            value = result;
                        } else {
                            VersionProvider provider = owner.versionProvider();
                            this.pending = result;
                            this.label = 2;
                            Object current = provider.currentVersion(this);
                            if (current == suspended) {
                                return suspended;
                            }
                            value = result;
                            result = current;
                            version = ((Number) result).intValue();
                        }
                    }
                    return new VersionedValue(value, value != null ? value.hashCode() : 0, version);
                }
        }
    }
}
