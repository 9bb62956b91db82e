/*
 * Continuation for SuspendingTask.runSuspending. On resume it stores the result, sets the sign bit
 * of label, and calls runSuspending again with 0L and itself.
 */
package unnamed;

public final class ResumeContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public long savedLong;
    public final SuspendingTask owner;

    public ResumeContinuation(SuspendingTask owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspending(0L, this);
    }
}
