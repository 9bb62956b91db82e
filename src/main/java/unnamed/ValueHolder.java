/*
 * Holds one Value, and both getValue and setValue lock on the holder. A read through getValue
 * therefore sees the latest write made through setValue on another thread.
 */
package unnamed;

public final class ValueHolder {
    public Value value;

    public final Value getValue() {
        Value value;
        synchronized (this) {
            value = this.value;
        }
        return value;
    }

    public final void setValue(Value value) {
        synchronized (this) {
            this.value = value;
        }
    }
}
