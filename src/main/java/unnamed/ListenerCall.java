/*
 * Bundles one event with a kind code so the same call can be made on each listener in turn.
 */
package unnamed;

/** One call made on each listener of a MapViewContainer's set; kind names the call (7: dispatch the event). */
public final class ListenerCall {
    public final int kind;
    public final DispatchEvent event;

    public ListenerCall(int kind, DispatchEvent event) {
        this.kind = kind;
        this.event = event;
    }

    /**
     * Each listener must be an EventDispatcher, and the cast throws ClassCastException otherwise.
     */
    public void callOn(Object listener) {
        ((EventDispatcher) listener).dispatch(this.event);
    }
}
