/*
 * Continuation for a suspending call to owner.await: invokeSuspend stores the resumed result, sets
 * the top bit of label and calls owner.await again, passing itself.
 */
package unnamed;

public final class ResumableCall extends Continuation {
    public final ComposeOwnerView owner;
    public Object result;
    public int label;

    public ResumableCall(ComposeOwnerView composeownerview, Continuation continuation) {
        super(continuation);
        this.owner = composeownerview;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.owner.await(null, this);
    }
}
