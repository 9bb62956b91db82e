/*
 * Read-only view over a ValueCollector: it reports ready once the collector has started and reads
 * its value live from the collector's state.
 */
package unnamed;

public final class StateValueAdapter implements ReadyState, ListStateFlow {

    public final ValueCollector source;

    public StateValueAdapter(ValueCollector source) {
        this.source = source;
    }

    @Override
    public boolean isReady() {
        return source.started;
    }

    @Override
    public Object getValue() {
        return source.state.getValue();
    }
}
