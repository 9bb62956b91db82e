/*
 * Layout measure policy that sizes a container to its largest child in each dimension. Each of the
 * four intrinsic methods queries every child with the same size argument and keeps the maximum, or
 * returns 0 when there are no children. d measures every child, takes the widest width and the
 * tallest height, publishes that packed size to the shared mm state, and builds the result from
 * that size and the measured children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MaxMeasurePolicy
        implements f64 {
    public final mm state;
    /**
     * Set once a measure runs while headerMeasureScope.V() is true. After that, measures where V
     * is false no longer publish a size.
     */
    public boolean isFirstMeasure;

    public MaxMeasurePolicy(mm state3) {
        state = state3;
    }

    @Override
    public final int i(Density2 density, List list, int i3) {
        int size = list.size();
        if (size == 0)
            return 0;
        // Seeded with the first child so the loop starts at index 1; for children reporting 10, 30
        // and 20 the result is 30.
        int P = ((a64) list.get(0)).P(i3);
        int i4 = 1;
        if (1 <= size - 1) {
            while (true) {
                P = Math.max(P, ((a64) list.get(i4)).P(i3));
                if (i4 == size - 1)
                    break;
                i4++;
            }
        }
        return P;
    }

    @Override
    public final int b(Density2 density, List list, int i3) {
        int size = list.size();
        if (size == 0)
            return 0;
        int o3 = ((a64) list.get(0)).o(i3);
        int i4 = 1;
        if (1 <= size - 1) {
            while (true) {
                o3 = Math.max(o3, ((a64) list.get(i4)).o(i3));
                if (i4 == size - 1)
                    break;
                i4++;
            }
        }
        return o3;
    }

    @Override
    public final int g(Density2 density, List list, int i3) {
        int size = list.size();
        if (size == 0)
            return 0;
        int c3 = ((a64) list.get(0)).c(i3);
        int i4 = 1;
        if (1 <= size - 1) {
            while (true) {
                c3 = Math.max(c3, ((a64) list.get(i4)).c(i3));
                if (i4 == size - 1)
                    break;
                i4++;
            }
        }
        return c3;
    }

    @Override
    public final int e(Density2 density, List list, int i3) {
        int size = list.size();
        if (size == 0)
            return 0;
        int l3 = ((a64) list.get(0)).l(i3);
        int i4 = 1;
        if (1 <= size - 1) {
            while (true) {
                l3 = Math.max(l3, ((a64) list.get(i4)).l(i3));
                if (i4 == size - 1)
                    break;
                i4++;
            }
        }
        return l3;
    }

    @Override
    public final g64 d(h64 headerMeasureScope, List items, long in) {
        ArrayList list = new ArrayList(items.size());
        int size = items.size();
        int width = 0;
        int height = 0;
        for (int i4 = 0; i4 < size; i4++) {
            // Every child is measured with the same constraint value it was given.
            h65 h65VarU = ((a64) items.get(i4)).u(in);
            width = Math.max(width, h65VarU.d);
            height = Math.max(height, h65VarU.e);
            list.add(h65VarU);
        }
        if (headerMeasureScope.V()) {
            isFirstMeasure = true;
            // Width goes in the high 32 bits and height in the low 32, masked so a height is not
            // sign-extended; width 100 and height 40 pack to (100L << 32) | 40.
            state.a.setValue(new p73((((long) width) << 32) | (((long) height) & 4294967295L)));
        } else if (!isFirstMeasure) {
            state.a.setValue(new p73((((long) width) << 32) | (((long) height) & 4294967295L)));
        }
        // The measured children are kept in list and passed to hg.
        return StringFormatter.j(headerMeasureScope, width, height, new hg(2, list));
    }
}
