/*
 * Turns each ActionSink call into an action object and passes it to the inherited enqueue. The
 * active set goes straight to MapViewContainer.
 */
package unnamed;

import java.util.Set;

public final class ActionQueue extends MapViewContainer implements ActionSink {
    public ActionQueue(Set activeSet) {
        super(activeSet);
    }

    @Override // ActionSink
    public final void clearAll() {
        // Clearing reuses the shared ActionConstants.CLEAR object instead of building a new action
        // on each call.
        enqueue(ActionConstants.CLEAR);
    }

    @Override // ActionSink
    public final void addItemA(ActionItem item) {
        enqueue(new SetItemAction(12, item));
    }

    @Override // ActionSink
    public final void setFlagA(boolean flag) {
        // The two flag setters build the same SetFlagAction type and differ only in its first
        // argument, 5 here and 4 in setFlagB.
        enqueue(new SetFlagAction(5, flag));
    }

    @Override // ActionSink
    public final void addItemB(ActionItem item) {
        enqueue(new AddItemAction(3, item));
    }

    @Override // ActionSink
    public final void addItemC(ActionItem item) {
        enqueue(new ItemAction(6, item));
    }

    @Override // ActionSink
    public final void setFlagB(boolean flag) {
        enqueue(new SetFlagAction(4, flag));
    }
}
