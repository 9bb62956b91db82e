/*
 * Frame for a suspended SuspendTask.run call, holding the scope, context, resume result and label
 * between suspensions.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationFrame {
    public ScopeState scope;
    public ContextState context;
    public Object result;
    public int label;
    public final SuspendTask owner;

    public SuspendContinuation(final SuspendTask owner, final ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // The result is stored before run is re-entered with this frame as its only non-null
        // argument.
        this.result = result;
        // Sign bit marks a resumed call.
        this.label |= 0x80000000;
        return this.owner.run(null, null, this);
    }
}
