package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A frame for CoroutineUtils.withContextSwitch that holds its fields across suspensions.
 */
public final class CoroutineStateMachine extends ContinuationImpl {
    public int label;
    public CoroutineContext context;
    public Object element;
    public CoroutineContext previousContext;
    public Object state;
    public Object result;

    public CoroutineStateMachine(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before re-entry so the callee can read it from this frame.
        this.result = result;
        // The sign bit tells the callee that this call resumes a suspended run.
        this.label |= 0x80000000;
        return CoroutineUtils.withContextSwitch(null, null, null, null, this);
    }
}
