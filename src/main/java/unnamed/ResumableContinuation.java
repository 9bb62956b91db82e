/*
 * Continuation state for a suspended Delay.retryOnRetryable call: on resume it saves the result,
 * marks label and calls retryOnRetryable again with itself.
 */
package unnamed;

public final class ResumableContinuation extends Continuation {
    public int label;
    public Object result;

    public ResumableContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return Delay.retryOnRetryable(null, null, this);
    }
}
