/*
 * Partitions by passing i, the fixed count 2 and i2 to CommonUtils.splitEvenly, ignoring metrics.
 * Every instance equals every other and hashes to -2.
 */
package unnamed;

import java.util.ArrayList;

public final class ListSupplier implements SizePartitioner {
    @Override
    public final ArrayList partition(LayoutMetrics metrics, int i, int i2) {
        return CommonUtils.splitEvenly(i, 2, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ListSupplier;
    }

    @Override
    public final int hashCode() {
        return -2;
    }
}
