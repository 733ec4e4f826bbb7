/*
 * Carries the result passed on resumption, a label with its sign bit set and a holder slot, then
 * hands itself back to continueSuspend on the owning ComposeUtils.
 */
package unnamed;

/**
 * Continuation for {@link ComposeUtils#continueSuspend}.
 */
public final class ResultContinuation extends ContinuationImpl {

    public StateHolder holder;

    public Object result;

    public int label;

    public final ComposeUtils owner;

    public ResultContinuation(ComposeUtils owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.continueSuspend(this);
    }
}
