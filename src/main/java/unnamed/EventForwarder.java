/*
 * Wraps each dispatched payload in a new EventMessage carrying this forwarder's priority, an
 * enabled flag fixed at true and the default scheduler, then posts it to the bus.
 */
package unnamed;

public final class EventForwarder extends BaseEventSource{

    public final int priority;
    public final EventPriority scheduler;
    public final boolean enabled;

    public EventForwarder(EventBus bus, int priority) {
        super(bus);
        this.priority = priority;
        this.enabled = true;
        this.scheduler = DefaultPriority.DEFAULT;
    }

    @Override
    public final void dispatch(EventPayload event) {
        EventMessage msg = new EventMessage(event, priority, enabled, scheduler);
        bus.post(msg);
    }
}
