package unnamed;

/** Where a StateBase gets its state. */
public interface StateSource {
}
