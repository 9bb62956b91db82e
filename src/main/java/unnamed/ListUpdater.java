/*
 * Hands an updated list to the target, which must be a ListTarget, calling ensureReady first.
 */
package unnamed;

import java.util.ArrayList;

public final class ListUpdater extends ComponentBase {

    public ListUpdater(ComponentOwner owner) {
        super(owner);
    }

    public final void updateList(ArrayList updatedList) {
        ensureReady();
        ((ListTarget) target).updateItems(updatedList);
    }
}
