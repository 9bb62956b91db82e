/*
 * For each dispatch request, wraps the emitter in a mode-2 SwitchingObserver carrying the options,
 * attaches it to the emitter, and then subscribes it to the dispatcher.
 */
package unnamed;

public final class SourceSubscription extends BaseEmitter {
    public final Dispatcher dispatcher;
    public final DispatchOptions options;

    public SourceSubscription(Dispatcher dispatcher, DispatchOptions options) {
        this.dispatcher = dispatcher;
        this.options = options;
    }

    @Override
    public final void dispatchRequest(Emitter emitter) {
        SwitchingObserver observer = new SwitchingObserver(2, emitter, this.options);
        emitter.attach(observer);
        this.dispatcher.subscribe(observer);
    }
}
