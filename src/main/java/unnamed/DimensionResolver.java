/*
 * Wraps an a64 so that four intrinsic size queries and y pass straight through, while u(j) answers
 * with a pa2 built from one intrinsic size of the delegate. The kind selects which pair of enum
 * types axis and sizeMode are compared against (z93 and v93, q64 and p64, or qp4 and pp4), and it
 * becomes the pa2's third argument. The logic is otherwise the same for all three kinds.
 */
package unnamed;

public final class DimensionResolver implements a64 {
    public final int kind;
    /**
     * Receives every forwarded call; this class holds no state beyond its constructor arguments.
     */
    public final a64 delegate;
    /**
     * Compared by identity with the Max constant of this kind's enum type; any other value,
     * including a constant of another kind's enum, picks l on the width path or P on the height
     * path.
     */
    public final Enum sizeMode;
    /**
     * Compared with the Width constant for this kind; any other value takes the height path.
     */
    public final Enum axis;

    public DimensionResolver(a64 intrinsicMeasurable, Enum sizeMode, Enum axis, int kind) {
        this.kind = kind;
        this.delegate = intrinsicMeasurable;
        this.sizeMode = sizeMode;
        this.axis = axis;
    }

    /**
     * Forwarded to the delegate in every kind, so the switch has no effect on the result.
     */
    @Override
    public final int P(int i) {
        switch (this.kind) {
            case 0:
                return this.delegate.P(i);
            case 1:
                return this.delegate.P(i);
            default:
                return this.delegate.P(i);
        }
    }

    @Override
    public final int c(int i) {
        switch (this.kind) {
            case 0:
                return this.delegate.c(i);
            case 1:
                return this.delegate.c(i);
            default:
                return this.delegate.c(i);
        }
    }

    @Override
    public final int l(int i) {
        switch (this.kind) {
            case 0:
                return this.delegate.l(i);
            case 1:
                return this.delegate.l(i);
            default:
                return this.delegate.l(i);
        }
    }

    @Override
    public final int o(int i) {
        switch (this.kind) {
            case 0:
                return this.delegate.o(i);
            case 1:
                return this.delegate.o(i);
            default:
                return this.delegate.o(i);
        }
    }

    /**
     * Width path: the intrinsic size comes from o (Max) or l, queried with y51.g(j), and the other
     * dimension is y51.g(j) when y51.c(j) holds, else 32767; the result is pa2(intrinsic,
     * constraint, kind). The height path mirrors this with c or P, y51.h(j) and y51.d(j), and puts
     * the constraint first.
     */
    @Override
    public final h65 u(long j) {
        int intrinsicSize;
        int constraintSize;
        pa2 result;
        int intrinsicSize1;
        int constraintSize1;
        pa2 result1;
        int intrinsicSize0;
        int constraintSize0;
        switch (this.kind) {
            case 0:
                if (this.axis == z93.Width) {
                    if (this.sizeMode == v93.Max) {
                        intrinsicSize0 = this.delegate.o(y51.g(j));
                    } else {
                        intrinsicSize0 = this.delegate.l(y51.g(j));
                    }
                    if (y51.c(j)) {
                        constraintSize0 = y51.g(j);
                    } else {
                        // With g(j)=40 and delegate o(40)=25, a Max width gives pa2(25, 40, 0)
                        // when c(j) is true, and pa2(25, 32767, 0) when it is false.
                        constraintSize0 = 32767;
                    }
                    result = new pa2(intrinsicSize0, constraintSize0, 0);
                    break;
                } else {
                    if (this.sizeMode == v93.Max) {
                        intrinsicSize0 = this.delegate.c(y51.h(j));
                    } else {
                        intrinsicSize0 = this.delegate.P(y51.h(j));
                    }
                    if (y51.d(j)) {
                        constraintSize0 = y51.h(j);
                    } else {
                        constraintSize0 = 32767;
                    }
                    // On the height path the constraint value comes first, so the intrinsic size
                    // sits in the second slot.
                    result = new pa2(constraintSize0, intrinsicSize0, 0);
                    break;
                }
            case 1:
                if (this.axis == q64.Width) {
                    if (this.sizeMode == p64.Max) {
                        intrinsicSize1 = this.delegate.o(y51.g(j));
                    } else {
                        intrinsicSize1 = this.delegate.l(y51.g(j));
                    }
                    if (y51.c(j)) {
                        constraintSize1 = y51.g(j);
                    } else {
                        constraintSize1 = 32767;
                    }
                    result1 = new pa2(intrinsicSize1, constraintSize1, 1);
                } else {
                    if (this.sizeMode == p64.Max) {
                        intrinsicSize1 = this.delegate.c(y51.h(j));
                    } else {
                        intrinsicSize1 = this.delegate.P(y51.h(j));
                    }
                    if (y51.d(j)) {
                        constraintSize1 = y51.h(j);
                    } else {
                        constraintSize1 = 32767;
                    }
                    result1 = new pa2(constraintSize1, intrinsicSize1, 1);
                }
                result = result1;
                break;
            default:
                if (this.axis == qp4.Width) {
                    if (this.sizeMode == pp4.Max) {
                        intrinsicSize = this.delegate.o(y51.g(j));
                    } else {
                        intrinsicSize = this.delegate.l(y51.g(j));
                    }
                    if (y51.c(j)) {
                        constraintSize = y51.g(j);
                    } else {
                        constraintSize = 32767;
                    }
                    result = new pa2(intrinsicSize, constraintSize, 2);
                } else {
                    if (this.sizeMode == pp4.Max) {
                        intrinsicSize = this.delegate.c(y51.h(j));
                    } else {
                        intrinsicSize = this.delegate.P(y51.h(j));
                    }
                    if (y51.d(j)) {
                        constraintSize = y51.h(j);
                    } else {
                        constraintSize = 32767;
                    }
                    result = new pa2(constraintSize, intrinsicSize, 2);
                }
                break;
        }
        return result;
    }

    /**
     * Same pass-through as the size queries.
     */
    @Override
    public final Object y() {
        switch (this.kind) {
            case 0:
                return this.delegate.y();
            case 1:
                return this.delegate.y();
            default:
                return this.delegate.y();
        }
    }
}
