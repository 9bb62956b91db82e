/*
 * Wraps one step of a focus search as a one-argument callback. Both kinds first compare the focus
 * owner's active node with focusOwnerRef and return TRUE if they differ. Otherwise kind 0 runs a
 * two-dimensional search with payload as a FocusNode, and any other kind runs a one-dimensional
 * search with payload as a FocusRegion.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FocusDismissPredicate extends ComposeLambda implements Function1 {
    public final int kind;
    public final FocusNode focusOwnerRef;
    public final FocusNode ownerRef;
    public final Object payload;
    public final int index;
    public final FocusCallback callback;

    public FocusDismissPredicate(FocusNode focusOwnerRef, FocusNode ownerRef, Object payload, int index, FocusCallback callback, int kind) {
        super(1);
        this.kind = kind;
        this.focusOwnerRef = focusOwnerRef;
        this.ownerRef = ownerRef;
        this.payload = payload;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object eventObj) {
        int kind = this.kind;
        FocusCallback callback = this.callback;
        int index = this.index;
        Object payload = this.payload;
        FocusNode ownerRef = this.ownerRef;
        FocusNode focusOwnerRef = this.focusOwnerRef;

        switch (kind) {
            case 0: {
                SearchScope event = (SearchScope) eventObj;
                FocusManagerImpl focusOwner = (FocusManagerImpl) ((ComposeOwnerView) NodeUtils.requireOwner(ownerRef)).getFocusOwner();
                // This is a reference comparison, so if focus has moved to another node since this
                // predicate was built, no search runs.
                if (focusOwnerRef != focusOwner.getActiveNode()) {
                    return Boolean.TRUE;
                }
                boolean handled = FocusSearch.searchTwoDimensional(ownerRef, (FocusNode) payload, index, callback);
                Boolean handledValue = handled;
                // Null comes back only when the search did not handle the event and the scope
                // still has more content. For example, false with more content gives null, and
                // false with none gives FALSE.
                if (handled || !event.hasMoreContent()) {
                    return handledValue;
                }
                return null;
            }
            default: {
                SearchScope event = (SearchScope) eventObj;
                FocusManagerImpl focusOwner = (FocusManagerImpl) ((ComposeOwnerView) NodeUtils.requireOwner(ownerRef)).getFocusOwner();
                if (focusOwnerRef != focusOwner.getActiveNode()) {
                    return Boolean.TRUE;
                }
                // Unlike the two-dimensional call, index and callback come before the owner node
                // here.
                boolean handled = MapEvent.searchOneDimensional(index, callback, ownerRef, (FocusRegion) payload);
                Boolean handledValue = handled;
                if (handled || !event.hasMoreContent()) {
                    return handledValue;
                }
                return null;
            }
        }
    }
}
