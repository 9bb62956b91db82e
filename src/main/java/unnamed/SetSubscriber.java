/*
 * Wraps a set through MapViewContainer and dispatches each event by handing a ListenerCall built
 * with 7 and the event to forEachListener.
 */
package unnamed;

import java.util.Set;

public final class SetSubscriber extends MapViewContainer implements EventDispatcher {

    public SetSubscriber(Set set) {
        super(set);
    }

    @Override
    public final void dispatch(DispatchEvent event) {
        forEachListener(new ListenerCall(7, event));
    }
}
