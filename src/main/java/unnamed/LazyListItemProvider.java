/*
 * Creates measured list items for a lazy list. For an index it gets the key and content type from
 * the item source, measures the content, and wraps the result with the fixed layout settings held
 * here. The spacing after an item is dropped for the last item. The layout direction is read from
 * the measurable's layout scope at each call.
 */
package unnamed;

import java.util.List;

public final class LazyListItemProvider extends MapViewContainer {

    public final LazyItemSource itemsProvider;
    public final ConfigValueSource measurable;
    public final ConfigValueSource measureScope;
    public final VerticalAlignment verticalArrangement;
    public final HorizontalAlignment horizontalArrangement;
    public final int afterContentPadding;
    public final int beforeContentPadding;
    public final int spacing;
    public final ListState state;
    public final boolean reverseLayout;
    public final long slotSize;
    public final long constraints;
    /**
     * Holds the item count. createItem compares the index against this value minus one.
     */
    public final int lastIndex;

    public LazyListItemProvider(long parentConstraints, boolean reverseLayout, LazyItemSource lazyListMeasuredItemProvider, ConfigValueSource measurable, int itemCount, int spacing, HorizontalAlignment horizontalArrangement, VerticalAlignment verticalArrangement, int beforeContentPadding, int afterContentPadding, long canvasSize, ListState lazyListMeasureResult) {
        super(7);
        this.reverseLayout = reverseLayout;
        this.measurable = measurable;
        this.lastIndex = itemCount;
        this.spacing = spacing;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.slotSize = canvasSize;
        this.state = lazyListMeasureResult;
        this.itemsProvider = lazyListMeasuredItemProvider;
        // measurable and measureScope refer to the same object.
        this.measureScope = measurable;
        // With reverseLayout true, the width is capped by the parent's max width and the height is
        // left at Integer.MAX_VALUE. With reverseLayout false, the width is unbounded and the
        // height is capped.
        this.constraints = ConstraintsFactory.create(reverseLayout ? ConstraintValues.maxWidth(parentConstraints) : Integer.MAX_VALUE, reverseLayout ^ true ? ConstraintValues.maxHeight(parentConstraints) : Integer.MAX_VALUE, 5);
    }

    @Override
    public BufferCursor measuredItemAt(int index, int lane, int span, long itemConstraints) {
        // Lane and span are ignored; only the index and the given constraints are used.
        return createItem(index, itemConstraints);
    }

    public final MeasuredListItem createItem(int index, long constraints) {
        List list;
        LazyItemSource lazyListMeasuredItemProvider = this.itemsProvider;
        Object key = lazyListMeasuredItemProvider.keyAt(index);
        Object contentType = lazyListMeasuredItemProvider.content.contentTypeAt(index);
        list = measure(this.measureScope, index, constraints);
        // For example, with 5 items, index 4 gets spacing 0 and indexes 0 to 3 get the full
        // spacing.
        int itemSpacing = (index == this.lastIndex - 1) ? 0 : this.spacing;
        LayoutDirection layoutDirection = this.measurable.layoutScope.getLayoutDirection();
        // The subscription holder is read from state on every call.
        SubscriptionHolder subscriptionHolder = this.state.subscriptionHolder;

        boolean z = this.reverseLayout;
        HorizontalAlignment horizontalArrangement = this.horizontalArrangement;
        VerticalAlignment verticalArrangement = this.verticalArrangement;
        int beforeContentPadding = this.beforeContentPadding;
        int afterContentPadding = this.afterContentPadding;
        long slotSize = this.slotSize;
        return new MeasuredListItem(index, list, z, horizontalArrangement, verticalArrangement, layoutDirection, beforeContentPadding, afterContentPadding, itemSpacing, slotSize, key, contentType, subscriptionHolder, constraints);
    }

}
