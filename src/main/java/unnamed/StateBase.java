/*
 * Abstract base that keeps the StateSource its subclass passes in, fixed for the object's life.
 */
package unnamed;

/** A state over the source its subclass hands it (LazyStateWrapper). */
public abstract class StateBase {
    public final StateSource source;

    protected StateBase(StateSource source) {
        this.source = source;
    }
}
