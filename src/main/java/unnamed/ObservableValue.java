/*
 * Holds a fixed value alongside mutable dirty and tracking flags and a ValueNetwork built with
 * argument 1.
 */
package unnamed;

public final class ObservableValue {
    public boolean dirty;
    public final Object stored;
    public ValueNetwork network;
    public boolean tracking;

    public ObservableValue(Object value) {
        this.stored = value;
        this.network = new ValueNetwork(1);
    }

    /**
     * Equality and hash depend only on the stored value, so the flags and network never affect
     * lookups; a null stored value makes both throw.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ObservableValue.class != obj.getClass()) {
            return false;
        }
        return this.stored.equals(((ObservableValue) obj).stored);
    }

    @Override
    public final int hashCode() {
        return this.stored.hashCode();
    }
}
