/*
 * Keeps a mutable state value and an error value and derives readiness and a further value from
 * them through lazy initializers. setError records a failure and emits it on a deferred channel,
 * but only while the holder is not yet ready.
 */
package unnamed;

/**
 * Reactive state source backed by deferred completion and observable status flows.
 */
public final class LazyStateHolder implements ListStateFlow {
    public final DeferredResult channel = Deferreds.create();
    public final MutableValue state;
    public final Lazy isReady;
    public final Lazy derivedValue;
    public final MutableValue error;

    @Override
    public final LazyValue getValue() {
        return (LazyValue) this.state.getValue();
    }

    /**
     * Locking on this makes the readiness check, the error write and the emit one step for every
     * caller that also locks on this instance; once ready, later errors are dropped.
     */
    public final void setError(final Throwable error)  {
        synchronized (this) {
            if (!((Boolean) this.isReady.getValue()).booleanValue()) {
                this.error.setValue(error);
                CoroutineJob channel = this.channel;
                channel.emit(new FailureState(error, false));
            }
        }
    }

    public LazyStateHolder() {
        super();
        this.state = IconResolver2.mutableValueOf(null);
        this.error = IconResolver2.mutableValueOf(null);

        // Four derived values are built with initializer modes 2, 0, 1 and 3, and only the results
        // for modes 0 and 3 are kept in fields.
        IconResolver2.derivedValueOf(new LazyInit(this, 2));
        this.isReady = IconResolver2.derivedValueOf(new LazyInit(this, 0));
        IconResolver2.derivedValueOf(new LazyInit(this, 1));
        this.derivedValue = IconResolver2.derivedValueOf(new LazyInit(this, 3));
    }

}
