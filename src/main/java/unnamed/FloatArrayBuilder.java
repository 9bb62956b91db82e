/*
 * Accumulates floats in a growable array whose first size entries are in use, and toArray copies
 * exactly those entries out.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayBuilder extends FloatBuilderBase {
    public float[] values;

    public int size;

    @Override
    public final Object toArray() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override
    public final void ensureCapacity(int i) {
        float[] values = this.values;
        if (values.length < i) {
            int length = values.length * 2;
            if (i < length) {
                i = length;
            }
            this.values = Arrays.copyOf(values, i);
        }
    }

    @Override
    public final int length() {
        return this.size;
    }
}
