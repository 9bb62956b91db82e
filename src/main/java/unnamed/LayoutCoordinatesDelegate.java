/*
 * Exposes a LayoutDelegate as a CoordinateSpace, so positions can be mapped between it, other
 * delegates and the wrapper chain. Most conversions forward to the delegate's wrapped
 * LayoutWrapper, shifted by getPositionInRoot: the offset is subtracted from the input of the
 * to-conversions and from the result of the from-conversions. localPositionOf is the core. Between
 * two delegates it sums integer placement offsets through a common ancestor or through both roots.
 * For any other CoordinateSpace it routes through the root's placement scope and wrapper. Offsets
 * are longs holding x in the high 32 bits and y in the low 32 bits.
 */
package unnamed;

public final class LayoutCoordinatesDelegate implements CoordinateSpace
{
    public final LayoutDelegate layoutNode;
    
    public LayoutCoordinatesDelegate(final LayoutDelegate layoutNode) {
        this.layoutNode = layoutNode;
    }
    
    /**
     * Detached coordinates are first reported as an illegal state. The method then goes from the
     * outermost node of the wrapped chain to its parent wrapper and returns that parent's
     * delegate's placement scope. A missing parent or delegate gives null.
     */
    @Override
    public final CoordinateSpace parentCoordinates() {
        if (!this.isAttached()) {
            ErrorReporter2.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
        }
        final LayoutWrapper parentWrapper = ((LayoutWrapper)this.layoutNode.wrapped.node.chain.outer).parent;
        CoordinateSpace placementScope;
        if (parentWrapper == null) {
            placementScope = null;
        }
        else {
            final LayoutDelegate parentDelegate = parentWrapper.delegate();
            if (parentDelegate == null) {
                placementScope = null;
            }
            else {
                placementScope = parentDelegate.placementScope;
            }
        }
        return placementScope;
    }
    
    @Override
    public final long positionOf(final CoordinateSpace coordinates, final long n) {
        return this.localPositionOf(coordinates, n);
    }
    
    @Override
    public final long fromWindowPosition(final long n) {
        return FloatPair.minus(this.layoutNode.wrapped.fromWindowPosition(n), this.getPositionInRoot());
    }
    
    @Override
    public final long localPositionOf(final CoordinateSpace coordinates, final long n) {
        // For a target that is not a delegate, n is first mapped into the root delegate's
        // placement scope, which recurses into the delegate branch below. The root's integer
        // position is then added as floats.
        if (!(coordinates instanceof LayoutCoordinatesDelegate)) {
            final LayoutDelegate root = FlowBuilder.rootOf(this.layoutNode);
            final LayoutCoordinatesDelegate placementScope = root.placementScope;
            final LayoutWrapper wrapped = root.wrapped;
            final long rootPosition = this.localPositionOf(placementScope, n);
            final long position = root.position;
            // Each 32-bit half of the integer position becomes a float and is repacked before
            // FloatPair.plus. For example, position (10, 20) becomes 10.0f high and 20.0f low.
            final long high = Float.floatToRawIntBits((int)(position >> 32));
            final long shifted = FloatPair.plus(rootPosition, Float.floatToRawIntBits((int)(position & 0xFFFFFFFFL)) & 0xFFFFFFFFL | high << 32);
            if (!wrapped.tail().attached) {
                ErrorReporter2.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
            }
            wrapped.markUsed();
            final LayoutWrapper wrappedParent = wrapped.parent;
            LayoutWrapper wrappedParent2;
            // A root wrapper without a parent measures the target from itself instead.
            if (wrappedParent == null) {
                wrappedParent2 = wrapped;
            }
            else {
                wrappedParent2 = wrappedParent;
            }
            // Subtracting where the target's origin lies in that wrapper's space turns the
            // root-relative value into one relative to coordinates.
            return FloatPair.minus(shifted, wrappedParent2.localPositionOf(coordinates, 0L));
        }
        final LayoutDelegate layoutNode = this.layoutNode;
        final LayoutDelegate source = ((LayoutCoordinatesDelegate)coordinates).layoutNode;
        final LayoutWrapper sourceWrapper = source.wrapped;
        sourceWrapper.markUsed();
        // Example: with the source at (30, 40) and this node at (10, 5) in the ancestor, and n at
        // (0, 0), the result is (20, 35).
        final LayoutDelegate ancestor = layoutNode.wrapped.commonAncestor(sourceWrapper).delegate();
        if (ancestor != null) {
            final long offset = LongConfig.minus(LongConfig.plus(source.positionIn(ancestor, false), AppHelpers2.round(n)), layoutNode.positionIn(ancestor, false));
            // Repacks the integer pair as two floats, the same conversion as in the first branch.
            return (long)Float.floatToRawIntBits((int)(offset >> 32)) << 32 | Float.floatToRawIntBits((int)(offset & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        }
        // no shared delegate: go through both roots
        final LayoutDelegate sourceRoot = FlowBuilder.rootOf(source);
        final long sourceOffset = LongConfig.plus(LongConfig.plus(source.positionIn(sourceRoot, false), sourceRoot.position), AppHelpers2.round(n));
        final LayoutDelegate root = FlowBuilder.rootOf(layoutNode);
        final long offset = LongConfig.minus(sourceOffset, LongConfig.plus(layoutNode.positionIn(root, false), root.position));
        final long high = Float.floatToRawIntBits((int)(offset >> 32));
        final long packed = Float.floatToRawIntBits((int)(offset & 0xFFFFFFFFL)) & 0xFFFFFFFFL | high << 32;
        // The parents of the two roots' wrappers finish the mapping between the separate trees.
        final LayoutWrapper rootParent = root.wrapped.parent;
        final LayoutWrapper sourceRootParent = sourceRoot.wrapped.parent;
        return rootParent.localPositionOf(sourceRootParent, packed);
    }
    
    @Override
    public final FloatRect boundsOf(final CoordinateSpace coordinates, final boolean b) {
        return this.layoutNode.wrapped.boundsOf(coordinates, b);
    }
    
    @Override
    public final long toWindowPosition(final long n) {
        return this.layoutNode.wrapped.toWindowPosition(FloatPair.minus(n, this.getPositionInRoot()));
    }
    
    /**
     * Sum of this node's offset in the root's placement scope and its wrapper's offset to the root
     * wrapper. The window, screen and root conversions use it to shift between local and
     * root-relative values.
     */
    public final long getPositionInRoot() {
        final LayoutDelegate layoutNode = this.layoutNode;
        final LayoutDelegate root = FlowBuilder.rootOf(layoutNode);
        final long fromScope = this.localPositionOf(root.placementScope, 0L);
        final long fromWrapper = layoutNode.wrapped.localPositionOf(root.wrapped, 0L);
        return FloatPair.plus(fromScope, fromWrapper);
    }
    
    @Override
    public final long toRootPosition(final long n) {
        return this.layoutNode.wrapped.toRootPosition(FloatPair.minus(n, this.getPositionInRoot()));
    }
    
    /**
     * Attachment is read from the tail of the wrapped chain, the same check localPositionOf makes
     * for the root.
     */
    @Override
    public final boolean isAttached() {
        return this.layoutNode.wrapped.tail().attached;
    }
    
    @Override
    public final void applyTransform(final float[] array) {
        this.layoutNode.wrapped.applyTransform(array);
    }
    
    @Override
    public final void transformFrom(final CoordinateSpace coordinates, final float[] array) {
        this.layoutNode.wrapped.transformFrom(coordinates, array);
    }
    
    /**
     * Width goes in the high 32 bits and height in the low 32, as raw ints rather than float bits.
     */
    @Override
    public final long getSize() {
        final PlaceableBase placeable = this.layoutNode;
        return (long)placeable.width << 32 | placeable.height & 0xFFFFFFFFL;
    }
    
    @Override
    public final long toScreenPosition(final long n) {
        return this.layoutNode.wrapped.toScreenPosition(FloatPair.minus(n, this.getPositionInRoot()));
    }
    
    @Override
    public final long fromScreenPosition(final long n) {
        return FloatPair.minus(this.layoutNode.wrapped.fromScreenPosition(n), this.getPositionInRoot());
    }
}
