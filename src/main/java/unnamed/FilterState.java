/*
 * Wraps one GenericHelper value with value-based equality and hashing. clone makes a shallow copy
 * through Object.clone, so the copy refers to the same value object.
 */
package unnamed;

public final class FilterState implements Cloneable {
    public GenericHelper value;

    @Override
    public final FilterState clone() {
        try {
            return (FilterState) super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone does not throw here because the class implements Cloneable; if it did,
            // the error would go to DispatchOptions.h and null would be returned.
            DispatchOptions.h(e);
            return null;
        }
    }

    public final boolean isEqualTo(Object other) {
        if (!(other instanceof FilterState)) {
            return false;
        }
        FilterState that = (FilterState) other;
        return Launcher.l(this.value, that.value);
    }

    public final int computeHash() {
        Object v = this.value;
        // A null value hashes to 0.
        return v != null ? v.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FilterState) {
            return isEqualTo(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return computeHash();
    }
}
