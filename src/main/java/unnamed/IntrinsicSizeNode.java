/*
 * Turns a child's minimum or maximum intrinsic height, chosen by sizeMode, into constraints with a
 * fixed height and an unbounded width. Both intrinsic-height queries return the same height as
 * measure.
 */
package unnamed;

public final class IntrinsicSizeNode extends IntrinsicNodeBase {
    public boolean enforceBounds;
    public SizeMode sizeMode;

    public IntrinsicSizeNode(int i) {
        super(i);
    }

    @Override // unnamed.IntrinsicNodeBase
    public final boolean getEnforceBounds() {
        return this.enforceBounds;
    }

    @Override // unnamed.IntrinsicNodeBase
    public final long measure(LayoutMeasurable measurable, long j) {
        // The height is asked for at the maximum width allowed by the incoming constraints j.
        int height = this.sizeMode == SizeMode.Min ? measurable.minHeight(ConstraintValues.maxWidth(j)) : measurable.maxHeight(ConstraintValues.maxWidth(j));
        // A negative intrinsic height is clamped, so -5 becomes 0.
        if (height < 0) {
            height = 0;
        }
        if (height < 0) {
            ArgumentChecks.fail("height must be >= 0");
        }
        // Width may range from 0 to Integer.MAX_VALUE, and the minimum and maximum height are both
        // set to the measured value.
        return ConstraintsFactory.create(0, Integer.MAX_VALUE, height, height);
    }

    @Override // unnamed.IntrinsicNodeBase
    public final int minIntrinsicHeight(MeasureContext scope, LayoutMeasurable measurable, int i) {
        if (this.sizeMode == SizeMode.Min) {
            return measurable.minHeight(i);
        }
        return measurable.maxHeight(i);
    }

    @Override // unnamed.IntrinsicNodeBase
    public final int maxIntrinsicHeight(MeasureContext scope, LayoutMeasurable measurable, int i) {
        if (this.sizeMode == SizeMode.Min) {
            return measurable.minHeight(i);
        }
        return measurable.maxHeight(i);
    }
}
