/*
 * Pairs a SubcomposeOwner with three SubcomposePolicy objects, each built with a back-reference to
 * this holder and a distinct int. subcomposeState is set from outside; getSubcomposeState returns
 * it once set.
 */
package unnamed;

public final class SubcomposeStateHolder {
    public final SubcomposeOwner owner;

    public final SubcomposePolicy measurePolicy;

    public final SubcomposePolicy placePolicy;

    public final SubcomposePolicy slotPolicy;
    public SubcomposeState subcomposeState;

    public SubcomposeStateHolder(SubcomposeOwner owner) {
        this.owner = owner;
        this.measurePolicy = new SubcomposePolicy(this, 2);
        this.placePolicy = new SubcomposePolicy(this, 0);
        this.slotPolicy = new SubcomposePolicy(this, 1);
    }

    public final SubcomposeState getSubcomposeState() {
        SubcomposeState subcomposeState = this.subcomposeState;
        if (subcomposeState != null) {
            return subcomposeState;
        }
        // When the state is unset and ErrorLogger.error returns instead of throwing, the caller
        // receives null.
        ErrorLogger.error("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
