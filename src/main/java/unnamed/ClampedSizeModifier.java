/*
 * Limits a child's measurement to optional minimum and maximum width and height given in
 * density-independent units, where NaN leaves a side unset. resolveBounds turns the four fields
 * into packed pixel constraints. measure merges those bounds with the incoming constraints,
 * measures the single child and lays it out at the child's own size. The four intrinsic methods
 * use the same bounds to answer size queries directly or to clamp the child's answers. The reverse
 * flag chooses how incoming and own bounds are combined in measure, and whether intrinsic queries
 * are narrowed before they reach the child.
 */
package unnamed;

public final class ClampedSizeModifier extends LayoutModifierNodeBase implements LayoutModifier2 {
    /**
     * Each of the four size fields is NaN when that side is unset; resolveBounds reads them on
     * every call, so a change takes effect at the next measure or intrinsic query.
     */
    public float maxHeight;
    public float maxWidth;
    public float minHeight;
    /**
     * When true, measure coerces the incoming constraints against the own bounds, and intrinsic
     * queries pass the cross-axis size to the child unchanged.
     */
    public boolean reverse;
    public float minWidth;

    /**
     * An unset maximum becomes Integer.MAX_VALUE and an unset minimum 0; set values are rounded to
     * pixels and negatives are raised to 0. A minimum is lowered to its maximum, so minWidth 50px
     * with maxWidth 30px gives 30px. A minimum equal to Integer.MAX_VALUE, which can only arise
     * when the maximum is unbounded, is replaced by 0.
     */
    public long resolveBounds(MeasureScope measureScope) {
        int maxWidthPx;
        int maxHeightPx;
        int minWidthPx;
        if (Float.isNaN(this.maxWidth)) {
            maxWidthPx = Integer.MAX_VALUE;
        } else {
            int px = measureScope.roundToPx(this.maxWidth);
            maxWidthPx = px >= 0 ? px : 0;
        }
        if (Float.isNaN(this.maxHeight)) {
            maxHeightPx = Integer.MAX_VALUE;
        } else {
            int px = measureScope.roundToPx(this.maxHeight);
            maxHeightPx = px >= 0 ? px : 0;
        }
        int minHeightPx = 0;
        if (Float.isNaN(this.minWidth)) {
            minWidthPx = 0;
        } else {
            int px = measureScope.roundToPx(this.minWidth);
            if (px < 0) {
                px = 0;
            }
            if (px > maxWidthPx) {
                px = maxWidthPx;
            }
            minWidthPx = px != Integer.MAX_VALUE ? px : 0;
        }
        if (!Float.isNaN(this.minHeight)) {
            int px = measureScope.roundToPx(this.minHeight);
            if (px < 0) {
                px = 0;
            }
            if (px > maxHeightPx) {
                px = maxHeightPx;
            }
            if (px != Integer.MAX_VALUE) {
                minHeightPx = px;
            }
        }
        return ConstraintUtils.createConstraints(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
    }

    @Override
    public MeasureResult measure(MeasureScope measureScope, LookaheadScope lookaheadScope, long constraints) {
        long bounds = resolveBounds(measureScope);
        if (this.reverse) {
            constraints = ConstraintUtils.coerceConstraints(constraints, bounds);
        } else {
            // A side set on this node overrides the incoming value. An unset side keeps the
            // incoming value but may not cross the opposite own bound. With minWidth unset,
            // maxWidth 100px and an incoming minimum of 150px, the minimum becomes 100px. With
            // maxWidth unset and minWidth 40px, an incoming maximum of 20px is raised to 40px.
            long clamped = ConstraintUtils.createConstraints(Float.isNaN(this.minWidth) ? PackedConstraints.minWidth(constraints) > PackedConstraints.maxWidth(bounds) ? PackedConstraints.maxWidth(bounds) : PackedConstraints.minWidth(constraints) : PackedConstraints.minWidth(bounds), Float.isNaN(this.maxWidth) ? PackedConstraints.maxWidth(constraints) < PackedConstraints.minWidth(bounds) ? PackedConstraints.minWidth(bounds) : PackedConstraints.maxWidth(constraints) : PackedConstraints.maxWidth(bounds), Float.isNaN(this.minHeight) ? PackedConstraints.minHeight(constraints) > PackedConstraints.maxHeight(bounds) ? PackedConstraints.maxHeight(bounds) : PackedConstraints.minHeight(constraints) : PackedConstraints.minHeight(bounds), Float.isNaN(this.maxHeight) ? PackedConstraints.maxHeight(constraints) < PackedConstraints.minHeight(bounds) ? PackedConstraints.minHeight(bounds) : PackedConstraints.maxHeight(constraints) : PackedConstraints.maxHeight(bounds));
            constraints = clamped;
        }
        // The child is measured once, and this node takes exactly the child's width and height.
        MeasuredItem placeable = lookaheadScope.measure(constraints);
        return StringFormatter.layout(measureScope, placeable.width, placeable.height, new PlacementBlock(placeable, 4));
    }

    @Override
    public int maxIntrinsicWidth(NodeCoordinator coordinator, LookaheadScope lookaheadScope, int height) {
        long res = resolveBounds(coordinator);
        // When the bounds fix the width, that width is the answer and the child is not queried;
        // the other three intrinsic methods follow the same rule for their axis.
        if (PackedConstraints.hasFixedWidth(res)) {
            return PackedConstraints.maxWidth(res);
        }
        // Otherwise the given height is first clamped to the bounds unless reverse is set, and in
        // both modes the child's answer is then clamped to the width bounds.
        return ConstraintUtils.constrainWidth(lookaheadScope.maxIntrinsicWidth(!reverse ? ConstraintUtils.constrainHeight(height, res) : height), res);
    }

    @Override
    public int maxIntrinsicHeight(NodeCoordinator coordinator, LookaheadScope lookaheadScope, int width) {
        long res = resolveBounds(coordinator);
        if (PackedConstraints.hasFixedHeight(res)) {
            return PackedConstraints.maxHeight(res);
        }
        int constrainWidth = !reverse ? ConstraintUtils.constrainWidth(width, res) : width;
        return ConstraintUtils.constrainHeight(lookaheadScope.maxIntrinsicHeight(constrainWidth), res);
    }

    @Override
    public int minIntrinsicHeight(NodeCoordinator coordinator, LookaheadScope lookaheadScope, int width) {
        long res = resolveBounds(coordinator);
        if (PackedConstraints.hasFixedHeight(res)) {
            return PackedConstraints.maxHeight(res);
        }
        int constrainWidth = !reverse ? ConstraintUtils.constrainWidth(width, res) : width;
        return ConstraintUtils.constrainHeight(lookaheadScope.minIntrinsicHeight(constrainWidth), res);
    }

    @Override
    public int minIntrinsicWidth(NodeCoordinator coordinator, LookaheadScope lookaheadScope, int height) {
        long res = resolveBounds(coordinator);
        if (PackedConstraints.hasFixedWidth(res)) {
            return PackedConstraints.maxWidth(res);
        }
        int constrainHeight = !reverse ? ConstraintUtils.constrainHeight(height, res) : height;
        return ConstraintUtils.constrainWidth(lookaheadScope.minIntrinsicWidth(constrainHeight), res);
    }
}
