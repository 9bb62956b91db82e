/*
 * Resumption state for a suspended handle call on owner. invokeSuspend stores the result, sets the
 * sign bit of label while keeping its lower bits, and re-enters handle with this continuation.
 */
package unnamed;

public final class EmitContinuation extends Continuation {
    public Object result;
    public final SuspendingHandler owner;
    public int label;

    public EmitContinuation(SuspendingHandler emitCollector, Continuation2 $completion) {
        super($completion);
        owner = emitCollector;
    }

    @Override public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, this);
    }
}
