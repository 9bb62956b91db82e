/*
 * Exposes a ListenerRegistry as an observable: each subscription registers a new ListenerObserver
 * wrapping that sink, and createAdapter returns a handle over the same registry.
 */
package unnamed;

public final class ListenerAdapter extends BaseObservable {
    public final ListenerRegistry registry;

    public ListenerAdapter(ListenerRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void subscribeActual(ObserverSink sink) {
        ListenerObserver listenerObserver = new ListenerObserver(sink);
        this.registry.addListener(listenerObserver);
    }

    public final ListenerHandle createAdapter() {
        return new RegistryListenerHandle(this.registry);
    }
}
