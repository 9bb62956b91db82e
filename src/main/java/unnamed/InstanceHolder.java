/*
 * Keeps one already-made object in a final field, so every reader sees the same instance.
 */
package unnamed;

/** Holds one instance made up front; SingletonSupplier hands it out. */
public final class InstanceHolder {
    public final Object value;

    public InstanceHolder(Object value) {
        this.value = value;
    }
}
