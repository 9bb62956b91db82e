/*
 * Continuation state for a suspended collect call. It keeps the call's locals across a suspension.
 * On resume it stores the result, sets label's sign bit and calls ComposeNodeSetters.collect again
 * with itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FlowCollectContinuation extends Continuation {
    public FlowSource flow;
    public boolean isActive;
    public boolean isDone;
    public int label;
    public Object result;
    public Function1 transform;

    public FlowCollectContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ComposeNodeSetters.collect(this, null, false, false, null);
    }
}
