/*
 * A one-method sink through which events are handed on to receivers.
 */
package unnamed;

/** Receives dispatched events (SetSubscriber passes each on to the dispatchers in its set). */
public interface EventDispatcher {
    void dispatch(DispatchEvent event);
}
