/*
 * Continuation state for the owner's suspending await: invokeSuspend stores the resumed result,
 * sets the top bit of label, and calls owner.await again with itself.
 */
package unnamed;

public final class OwnerContinuation extends Continuation {

    public int label;

    public Object result;

    public final SuspendingOwner owner;

    public OwnerContinuation(SuspendingOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.await(0L, null, this);
    }
}
