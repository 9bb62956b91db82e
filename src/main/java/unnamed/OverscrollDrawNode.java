/*
 * Paints platform EdgeEffect overscroll visuals around a node's content, reading which edges are
 * active from a shared EdgeEffectSet and the size and displacement from OverscrollState. The
 * constructor used fixes kind, and kind decides what holder stores: the EdgePadding for kind 0, or
 * a RenderNode built on first use by getRenderNode for kind 1. Both modes push the canvas size to
 * the state, always draw the content, and for non-empty content read redrawSignal. When a main
 * edge effect reports it still needs frames, state.invalidateOverscroll is called. drawEdge and
 * drawEdgeOffset are the shared helpers that rotate the canvas per edge.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

public final class OverscrollDrawNode extends OverscrollNodeBase implements DrawNode {
    /**
     * Set only by the constructors, 1 by the three-argument one and 0 by the padding one; draw
     * treats every value other than 0 as the render-node path.
     */
    public final int kind;
    public final OverscrollState overscrollState;
    public final EdgeEffectSet edgeEffects;
    /**
     * Holds the EdgePadding in kind 0; in kind 1 it starts null and getRenderNode fills it with
     * the cached RenderNode.
     */
    public Object holder;

    public OverscrollDrawNode(ScopeNode coroutineScope, OverscrollState overscrollState, EdgeEffectSet edgeEffects) {
        this.kind = 1;
        this.overscrollState = overscrollState;
        this.edgeEffects = edgeEffects;
        delegate(coroutineScope);
    }

    public OverscrollDrawNode(ScopeNode coroutineScope, OverscrollState overscrollState, EdgeEffectSet edgeEffects, EdgePadding paddingValues) {
        this.kind = 0;
        this.overscrollState = overscrollState;
        this.edgeEffects = edgeEffects;
        this.holder = paddingValues;
        delegate(coroutineScope);
    }

    @Override
    public final void onDetachNode() {
        int currentKind = this.kind;
    }

    // kind 0 draws the edge effects straight onto the canvas, offset by the padding;
    // kind 1 records the content and the effects into a render node first.
    @Override
    public final void draw(LayoutDrawScope scope) {
        int currentKind = this.kind;
        OverscrollState state = this.overscrollState;
        EdgeEffectSet effects = this.edgeEffects;
        switch (currentKind) {
            case 0: {
                EdgePadding paddingValues = (EdgePadding) this.holder;
                CanvasScope canvasScope = scope.canvasScope;
                // The size goes to the state before the empty check, so the state also learns
                // about zero-size layouts.
                state.updateSize(canvasScope.drawContext.getSize());
                // With an empty size only the content is drawn: no effects, no redrawSignal read
                // and no invalidation.
                if (SizeUtils.isEmpty(canvasScope.drawContext.getSize())) {
                    scope.drawContent();
                } else {
                    scope.drawContent();
                    state.redrawSignal.getValue();
                    Canvas canvas = CanvasAdapters.nativeCanvas(canvasScope.drawContext.getCanvas());
                    boolean rc;
                    // Left edge: rotate 270 degrees, then translate by (-height, leftPadding).
                    // scope.getSize() packs width in the high 32 bits and height in the low ones,
                    // so a 400x800 size with 16px padding gives offset (-800, 16).
                    if (EdgeEffectSet.isActive(effects.leftEffect)) {
                        EdgeEffect leftEffect = effects.getOrCreateLeftEffect();
                        float offsetX = -Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
                        float offsetY = scope.toPx(paddingValues.leftPadding(scope.getLayoutDirection()));
                        long offsetXBits = Float.floatToRawIntBits(offsetX);
                        // Masking the y bits stops the sign of a negative float from spreading
                        // into the high half when the int widens to long.
                        rc = drawEdgeOffset(270.0F, Float.floatToRawIntBits(offsetY) & 0xffffffffL | offsetXBits << 32, leftEffect, canvas);
                    } else {
                        rc = false;
                    }
                    // Top edge needs no real rotation, only a shift down by the top padding, e.g.
                    // 24px gives offset (0, 24).
                    if (EdgeEffectSet.isActive(effects.topEffect)) {
                        EdgeEffect topEffect = effects.getOrCreateTopEffect();
                        float offsetY = scope.toPx(paddingValues.topPadding());
                        // drawEdgeOffset sits left of || so every active edge is drawn even after
                        // rc is already true; rc then stays true if any edge still needs frames.
                        rc = drawEdgeOffset(0.0F,
                                (long) Float.floatToRawIntBits(0.0F) << 32
                                | Float.floatToRawIntBits(offsetY) & 0xffffffffL, topEffect, canvas) || rc;
                    }
                    if (EdgeEffectSet.isActive(effects.rightEffect)) {
                        EdgeEffect rightEffect = effects.getOrCreateRightEffect();
                        // Right edge: rotate 90 degrees; the width is rounded to an int before
                        // being negated, so y is rightPadding minus width, e.g. 8 - 400 = -392,
                        // with x at 0.
                        int width = MathUtils.roundToInt(Float.intBitsToFloat((int) (scope.getSize() >> 32)));
                        float offsetY = scope.toPx(paddingValues.rightPadding(scope.getLayoutDirection())) + -(float) width;
                        rc = drawEdgeOffset(90.0F,
                                (long) Float.floatToRawIntBits(0.0F) << 32
                                | Float.floatToRawIntBits(offsetY) & 0xffffffffL, rightEffect, canvas) || rc;
                    }
                    if (EdgeEffectSet.isActive(effects.bottomEffect)) {
                        // Bottom edge: rotate 180 degrees and translate by (-width, bottomPadding
                        // - height), e.g. (-400, 10 - 800 = -790) for a 400x800 size.
                        EdgeEffect bottomEffect = effects.getOrCreateBottomEffect();
                        float padding = scope.toPx(paddingValues.bottomPadding());
                        float offsetX = -Float.intBitsToFloat((int) (scope.getSize() >> 32));
                        float offsetY = -Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) + padding;
                        long offsetXBits = Float.floatToRawIntBits(offsetX);
                        rc = drawEdgeOffset(180.0F, Float.floatToRawIntBits(offsetY) & 0xffffffffL | offsetXBits << 32, bottomEffect, canvas) || rc;
                    }
                    // Another frame is requested only while at least one effect reported it is
                    // still animating.
                    if (rc) {
                        state.invalidateOverscroll();
                    }
                }
                return;
            }
            default: {
                CanvasScope canvasScope = scope.canvasScope;
                // Unlike kind 0, the size push, canvas lookup and redrawSignal read all happen
                // before the empty check.
                state.updateSize(canvasScope.drawContext.getSize());
                Canvas canvas = CanvasAdapters.nativeCanvas(canvasScope.drawContext.getCanvas());
                state.redrawSignal.getValue();
                DrawContextImpl drawNode = canvasScope.drawContext;
                if (SizeUtils.isEmpty(drawNode.getSize())) {
                    scope.drawContent();
                } else if (!canvas.isHardwareAccelerated()) {
                    EdgeEffect topEffect = effects.topEffect;
                    if (topEffect != null) {
                        topEffect.finish();
                    }
                    EdgeEffect bottomEffect = effects.bottomEffect;
                    if (bottomEffect != null) {
                        bottomEffect.finish();
                    }
                    EdgeEffect leftEffect = effects.leftEffect;
                    if (leftEffect != null) {
                        leftEffect.finish();
                    }
                    EdgeEffect rightEffect = effects.rightEffect;
                    if (rightEffect != null) {
                        rightEffect.finish();
                    }
                    EdgeEffect topNegation = effects.topEffectNegation;
                    if (topNegation != null) {
                        topNegation.finish();
                    }
                    EdgeEffect bottomNegation = effects.bottomEffectNegation;
                    if (bottomNegation != null) {
                        bottomNegation.finish();
                    }
                    EdgeEffect leftNegation = effects.leftEffectNegation;
                    if (leftNegation != null) {
                        leftNegation.finish();
                    }
                    EdgeEffect rightNegation = effects.rightEffectNegation;
                    if (rightNegation != null) {
                        rightNegation.finish();
                    }
                    scope.drawContent();
                } else {
                    // maxOffset is the margin, converted by toPx, that the render node gains on
                    // each side of the axis that is not in use.
                    float maxOffset = scope.toPx(30.0F);
                    // An axis is in use when either of its edges is active or either edge's
                    // negation effect is still stretched.
                    boolean verticalActive = EdgeEffectSet.isActive(effects.topEffect) || EdgeEffectSet.isStretched(effects.topEffectNegation)
                            || EdgeEffectSet.isActive(effects.bottomEffect) || EdgeEffectSet.isStretched(effects.bottomEffectNegation);
                    boolean horizontalActive = EdgeEffectSet.isActive(effects.leftEffect) || EdgeEffectSet.isStretched(effects.leftEffectNegation)
                            || EdgeEffectSet.isActive(effects.rightEffect) || EdgeEffectSet.isStretched(effects.rightEffectNegation);
                    // Node sizing: both axes in use keep the canvas size; vertical only widens the
                    // node by 2 * maxOffset and horizontal only makes it taller by the same
                    // amount, e.g. 400x800 with maxOffset 60 becomes 520x800 when only vertical is
                    // in use.
                    if (verticalActive && horizontalActive) {
                        RenderNodeApi.setPosition(getRenderNode(), canvas.getWidth(), canvas.getHeight());
                    } else if (verticalActive) {
                        RenderNode node = getRenderNode();
                        int width = canvas.getWidth();
                        RenderNodeApi.setPosition(node, MathUtils.roundToInt(maxOffset) * 2 + width, canvas.getHeight());
                    } else {
                        // Neither axis in use: nothing is recorded and the content is drawn
                        // straight to the canvas.
                        if (!horizontalActive) {
                            scope.drawContent();
                            return;
                        }
                        RenderNode node = getRenderNode();
                        int width = canvas.getWidth();
                        int height = canvas.getHeight();
                        RenderNodeApi.setPosition(node, width, MathUtils.roundToInt(maxOffset) * 2 + height);
                    }
                    // From here the effects are drawn into the render node's recording canvas, not
                    // onto the screen canvas.
                    RecordingCanvas offset = RenderNodeApi.beginRecording(getRenderNode());
                    // A stretched negation is drawn at the opposite rotation to its edge (90 here
                    // against 270 for the left effect) and finished at once; it is pulled again
                    // below while the left effect stays stretched.
                    if (EdgeEffectSet.isStretched(effects.leftEffectNegation)) {
                        EdgeEffect leftNegation = effects.leftEffectNegation;
                        if (leftNegation == null) {
                            leftNegation = effects.createEdgeEffect(ScrollAxis.Horizontal);
                            effects.leftEffectNegation = leftNegation;
                        }
                        drawEdge(90.0F, leftNegation, offset);
                        leftNegation.finish();
                    }
                    boolean rc;
                    if (EdgeEffectSet.isActive(effects.leftEffect)) {
                        EdgeEffect leftEffect = effects.getOrCreateLeftEffect();
                        rc = drawEdge(270.0F, leftEffect, offset);
                        // While the left effect is stretched its negation is pulled by the left
                        // effect's current distance at position 1 - y displacement;
                        // state.displacement() packs x high and y low, so y 0.25 gives position
                        // 0.75.
                        if (EdgeEffectSet.isStretched(effects.leftEffect)) {
                            float displacementY = Float.intBitsToFloat((int) (state.displacement() & 0xffffffffL));
                            EdgeEffect leftNegation = effects.leftEffectNegation;
                            if (leftNegation == null) {
                                leftNegation = effects.createEdgeEffect(ScrollAxis.Horizontal);
                                effects.leftEffectNegation = leftNegation;
                            }
                            // getDistance and onPullDistance exist only from API 31, so older
                            // versions fall back to onPull with a distance of 0.
                            int sdk = Build.VERSION.SDK_INT;
                            float edgeDistance;
                            if (sdk >= 31) {
                                edgeDistance = EdgeEffectApi31.getDistance(leftEffect);
                            } else {
                                edgeDistance = 0.0F;
                            }
                            float pull = 1.0F - displacementY;
                            if (sdk >= 31) {
                                EdgeEffectApi31.onPullDistance(leftNegation, edgeDistance, pull);
                            } else {
                                leftNegation.onPull(edgeDistance, pull);
                            }
                        }
                    } else {
                        rc = false;
                    }
                    // Top negation draws at 180 degrees, opposite the top effect's 0, and is
                    // likewise finished in the same frame.
                    if (EdgeEffectSet.isStretched(effects.topEffectNegation)) {
                        EdgeEffect topNegation = effects.topEffectNegation;
                        if (topNegation == null) {
                            topNegation = effects.createEdgeEffect(ScrollAxis.Vertical);
                            effects.topEffectNegation = topNegation;
                        }
                        drawEdge(180.0F, topNegation, offset);
                        topNegation.finish();
                    }
                    if (EdgeEffectSet.isActive(effects.topEffect)) {
                        EdgeEffect topEffect = effects.getOrCreateTopEffect();
                        rc = drawEdge(0.0F, topEffect, offset) || rc;
                        if (EdgeEffectSet.isStretched(effects.topEffect)) {
                            // For the top edge the x displacement is passed through as the pull
                            // position unchanged, e.g. 0.3 stays 0.3.
                            float displacementX = Float.intBitsToFloat((int) (state.displacement() >> 32));
                            EdgeEffect topNegation = effects.topEffectNegation;
                            if (topNegation == null) {
                                topNegation = effects.createEdgeEffect(ScrollAxis.Vertical);
                                effects.topEffectNegation = topNegation;
                            }
                            int sdk = Build.VERSION.SDK_INT;
                            float edgeDistance;
                            if (sdk >= 31) {
                                edgeDistance = EdgeEffectApi31.getDistance(topEffect);
                            } else {
                                edgeDistance = 0.0F;
                            }
                            if (sdk >= 31) {
                                EdgeEffectApi31.onPullDistance(topNegation, edgeDistance, displacementX);
                            } else {
                                topNegation.onPull(edgeDistance, displacementX);
                            }
                        }
                    }
                    if (EdgeEffectSet.isStretched(effects.rightEffectNegation)) {
                        EdgeEffect rightNegation = effects.rightEffectNegation;
                        if (rightNegation == null) {
                            rightNegation = effects.createEdgeEffect(ScrollAxis.Horizontal);
                            effects.rightEffectNegation = rightNegation;
                        }
                        // Right negation uses 270 degrees, the reverse of the right effect's 90.
                        drawEdge(270.0F, rightNegation, offset);
                        rightNegation.finish();
                    }
                    if (EdgeEffectSet.isActive(effects.rightEffect)) {
                        EdgeEffect rightEffect = effects.getOrCreateRightEffect();
                        rc = drawEdge(90.0F, rightEffect, offset) || rc;
                        if (EdgeEffectSet.isStretched(effects.rightEffect)) {
                            // Right edge passes the y displacement straight through, unlike the
                            // left edge's 1 - y.
                            float displacementY = Float.intBitsToFloat((int) (state.displacement() & 0xffffffffL));
                            EdgeEffect rightNegation = effects.rightEffectNegation;
                            if (rightNegation == null) {
                                rightNegation = effects.createEdgeEffect(ScrollAxis.Horizontal);
                                effects.rightEffectNegation = rightNegation;
                            }
                            int sdk = Build.VERSION.SDK_INT;
                            float edgeDistance;
                            if (sdk >= 31) {
                                edgeDistance = EdgeEffectApi31.getDistance(rightEffect);
                            } else {
                                edgeDistance = 0.0F;
                            }
                            if (sdk >= 31) {
                                EdgeEffectApi31.onPullDistance(rightNegation, edgeDistance, displacementY);
                            } else {
                                rightNegation.onPull(edgeDistance, displacementY);
                            }
                        }
                    }
                    if (EdgeEffectSet.isStretched(effects.bottomEffectNegation)) {
                        EdgeEffect bottomNegation = effects.bottomEffectNegation;
                        if (bottomNegation == null) {
                            bottomNegation = effects.createEdgeEffect(ScrollAxis.Vertical);
                            effects.bottomEffectNegation = bottomNegation;
                        }
                        // Bottom negation draws unrotated, the reverse of the bottom effect's 180.
                        drawEdge(0.0F, bottomNegation, offset);
                        bottomNegation.finish();
                    }
                    if (EdgeEffectSet.isActive(effects.bottomEffect)) {
                        EdgeEffect bottomEffect = effects.getOrCreateBottomEffect();
                        rc = drawEdge(180.0F, bottomEffect, offset) || rc;
                        if (EdgeEffectSet.isStretched(effects.bottomEffect)) {
                            float displacementX = Float.intBitsToFloat((int) (state.displacement() >> 32));
                            EdgeEffect bottomNegation = effects.bottomEffectNegation;
                            if (bottomNegation == null) {
                                bottomNegation = effects.createEdgeEffect(ScrollAxis.Vertical);
                                effects.bottomEffectNegation = bottomNegation;
                            }
                            int sdk = Build.VERSION.SDK_INT;
                            float edgeDistance;
                            if (sdk >= 31) {
                                edgeDistance = EdgeEffectApi31.getDistance(bottomEffect);
                            } else {
                                edgeDistance = 0.0F;
                            }
                            // Bottom edge mirrors the left edge: x displacement 0.2 becomes pull
                            // position 0.8.
                            float pull = 1.0F - displacementX;
                            if (sdk >= 31) {
                                EdgeEffectApi31.onPullDistance(bottomNegation, edgeDistance, pull);
                            } else {
                                bottomNegation.onPull(edgeDistance, pull);
                            }
                        }
                    }
                    // Only the four main effects feed rc; negation draw results are ignored.
                    if (rc) {
                        state.invalidateOverscroll();
                    }
                    // Content shifts by maxOffset only along an axis not in use, the same axis the
                    // node was enlarged on, so vertical-only gives (60, 0) for maxOffset 60 and
                    // both axes give (0, 0).
                    float offsetX;
                    if (horizontalActive) {
                        offsetX = 0.0F;
                    } else {
                        offsetX = maxOffset;
                    }
                    float offsetY = maxOffset;
                    if (verticalActive) {
                        offsetY = 0.0F;
                    }
                    Direction layoutDirection = scope.getLayoutDirection();
                    // The draw context is pointed at a wrapper around the recording canvas so
                    // drawContent paints into the render node; density, direction, canvas, size
                    // and graphics layer are captured first so finally can put them back.
                    CanvasAdapter andCanvas = new CanvasAdapter();
                    andCanvas.internalCanvas = offset;
                    long size = drawNode.getSize();
                    DrawContextImpl ownerContext = canvasScope.drawContext;
                    DrawState previousParams = ((CanvasScope) ownerContext.owner).drawParams;
                    DensityProvider density = previousParams.density;
                    Direction previousDirection = previousParams.layoutDirection;
                    DrawCanvas previousCanvas = ownerContext.getCanvas();
                    long lastSize = canvasScope.drawContext.getSize();
                    DrawContextImpl targetContext = canvasScope.drawContext;
                    LayerHandle graphicsLayer = (LayerHandle) targetContext.graphicsLayer;
                    targetContext.setDensity(scope);
                    targetContext.setLayoutDirection(layoutDirection);
                    targetContext.setCanvas(andCanvas);
                    targetContext.setSize(size);
                    targetContext.graphicsLayer = null;
                    // This save pairs with the restore in finally, so the recording canvas state
                    // is rolled back even if drawing throws.
                    andCanvas.save();
                    float restoreX;
                    float restoreY;
                    try {
                        ((TransformController) canvasScope.drawContext.transform).translate(offsetX, offsetY);
                        // On an exception the translation is undone before rethrowing, and on
                        // success just after drawing, so the transform ends balanced either way.
                        try {
                            scope.drawContent();
                        } catch (Throwable error) {
                            ((TransformController) canvasScope.drawContext.transform).translate(-offsetX, -offsetY);
                            throw error;
                        }
                        TransformController transform = (TransformController) canvasScope.drawContext.transform;
                        restoreX = -offsetX;
                        restoreY = -offsetY;
                        transform.translate(restoreX, restoreY);
                    } finally {
                        andCanvas.restore();
                        DrawContextImpl restoredContext = canvasScope.drawContext;
                        restoredContext.setDensity(density);
                        restoredContext.setLayoutDirection(previousDirection);
                        restoredContext.setCanvas(previousCanvas);
                        restoredContext.setSize(lastSize);
                        restoredContext.graphicsLayer = graphicsLayer;
                    }
                    // Recording ends only after the context is restored; the node is then drawn on
                    // the screen canvas shifted by the negated content offset, e.g. (-60, 0),
                    // which puts the content back at its original position.
                    RenderNodeApi.endRecording(getRenderNode());
                    int count = canvas.save();
                    canvas.translate(restoreX, restoreY);
                    canvas.drawRenderNode(getRenderNode());
                    canvas.restoreToCount(count);
                }
                return;
            }
        }
    }

    private final void releaseEffects() {
    }

    private final void resetEffects() {
    }

    /**
     * Creates the node on the first call and caches it in holder; it may only be reached in kind
     * 1, since in kind 0 holder holds the EdgePadding and the cast fails.
     */
    public RenderNode getRenderNode() {
        RenderNode renderNode = (RenderNode)this.holder;
        if(renderNode == null) {
            renderNode = RenderNodeApi.create();
            this.holder = renderNode;
        }
        return renderNode;
    }

    /**
     * Returns effect.draw's result, true while the effect still needs frames; a zero rotation
     * skips save, rotate and restore since they would change nothing.
     */
    public static boolean drawEdge(float rotation, EdgeEffect effect, Canvas canvas) {
        if(rotation == 0f) {
            return effect.draw(canvas);
        }
        boolean rc = false;
        int count = canvas.save();
        canvas.rotate(rotation);
        rc = effect.draw(canvas);
        canvas.restoreToCount(count);
        return rc;
    }

    // offset packs the x translation in the high 32 bits and the y translation in the low 32 bits
    public static boolean drawEdgeOffset(float rotation, long offset, EdgeEffect effect, Canvas canvas) {
        // The rotation is applied before the translation, so the offset is in rotated axes, which
        // is why callers pass negated width and height.
        int count = canvas.save();
        canvas.rotate(rotation);
        canvas.translate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xffffffffL)));
        boolean rc = effect.draw(canvas);
        canvas.restoreToCount(count);
        return rc;
    }
}
