/*
 * Pointer-input node that passes pointer events to a delegate PointerInputNode, which is built
 * around an IndexedAction over this node. It records whether it has focus. It cancels any pointer
 * input in progress when the density or the view configuration changes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ClickableSurface extends OverscrollNodeBase implements CoroutineWorkerNode, FocusObserverNode, ResettableNode {

    public final PointerInputNode delegate;
    public boolean hasFocus;
    public Function0 callback;

    public ClickableSurface(Function0 function0) {
        this.callback = function0;
        IndexedAction clickAction = new IndexedAction(5, this);
        PointerEventData scopeType = PointerEvents.emptyEvent;
        PointerInputNode delegateNode = new PointerInputNode(null, null, clickAction);
        this.attachDelegate(delegateNode);
        this.delegate = delegateNode;
    }

    @Override
    public final void onFocusEvent(FocusStateInfo focusState) {
        // hasFocus follows the most recent focus event.
        this.hasFocus = focusState.isFocused();
    }

    @Override
    public final void onCancelPointerInput() {
        this.delegate.onCancelPointerInput();
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final boolean interceptOutOfBoundsChildEvents() {
        return false;
    }

    @Override
    public final void onDensityChange() {
        // A density change ends any gesture in progress through the delegate.
        this.onCancelPointerInput();
    }

    @Override
    public final long touchBoundsExpansion() {
        SizeSpec unit = RoomHelper.defaultSpec;
        DensityInfo density = WidgetUtil.requireLayoutNode(this).density;
        unit.getClass();
        int defaultValue = DimensionDefaults.defaultValue;
        // The values 10 and 40 are converted to pixels with the layout node's density and packed
        // in the order 10, 40, 10, 40.
        return BoundsUtil.pack(density.toPx(10.0F), density.toPx(40.0F), density.toPx(10.0F), density.toPx(40.0F));
    }

    @Override
    public final void onPointerEvent(PointerEventData event, DispatchType dispatchType, long j) {
        this.delegate.onPointerEvent(event, dispatchType, j);
    }

    @Override
    public final void onViewConfigurationChange() {
        // A view configuration change also ends any gesture in progress.
        this.onCancelPointerInput();
    }

}
