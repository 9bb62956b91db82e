/*
 * Answers GridScrollInfo queries from the current layout info of a GridState. getAverageSpanSize
 * estimates how many lines fit the viewport from the average size of the visible lines. The other
 * methods read the first visible item's index, the item count, whether anything is visible, and
 * the scroll position's index state.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SpanLayoutMeasurer implements GridScrollInfo {
    public final GridState host;

    public SpanLayoutMeasurer(GridState host) {
        this.host = host;
    }

    @Override
    public final int getAverageSpanSize() {
        int viewportSize = 0;
        GridState host = this.host;
        if (host.getLayoutInfo().visibleItems.isEmpty()) {
            // With nothing visible the estimate is 0, not the minimum of 1 returned below.
            return 0;
        }
        GridLayoutInfo layout = host.getLayoutInfo();
        Axis orientation = layout.orientation;
        Axis verticalAxis = Axis.Vertical;
        // The main-axis extent is the low 32 bits of the packed viewport size for a vertical grid
        // and the high 32 bits otherwise. Item sizes below use the same packing.
        int viewport = (int) (orientation == verticalAxis ? layout.getViewportSize() & 4294967295L : layout.getViewportSize() >> 32);
        layout = host.getLayoutInfo();
        orientation = layout.orientation;
        List spanPositions = layout.visibleItems;
        boolean vertical = orientation == verticalAxis;
        if (!spanPositions.isEmpty()) {
            int totalSpanSize = 0;
            int counter = 0;
            int index = 0;
            // Each run of items sharing a line contributes its largest main-axis size.
            while (index < spanPositions.size()) {
                GridItemInfo span = (GridItemInfo) spanPositions.get(index);
                // Items whose line is -1 belong to no line and are skipped.
                int line = vertical ? span.row : span.column;
                if (line == -1) {
                    index++;
                    continue;
                }
                int maxSize = 0;
                // Grouping relies on items of one line being adjacent in the list; a line that
                // reappears later counts as another group.
                while (index < spanPositions.size() && (vertical ? ((GridItemInfo) spanPositions.get(index)).row : ((GridItemInfo) spanPositions.get(index)).column) == line) {
                    maxSize = Math.max(maxSize, (int) (vertical ? ((GridItemInfo) spanPositions.get(index)).size & 4294967295L : ((GridItemInfo) spanPositions.get(index)).size >> 32));
                    index++;
                }
                totalSpanSize += maxSize;
                counter++;
            }
            // Example: two lines of sizes 200 and 300 with spacing 50 give 500 / 2 + 50 = 300, and
            // a viewport of 1000 then yields 1000 / 300 = 3.
            viewportSize = totalSpanSize / counter + layout.spacing;
        }
        int realSpanCount = 1;
        // The result never drops below 1, even when the viewport is smaller than one line.
        if (viewportSize != 0) {
            int spanCount = viewport / viewportSize;
            if (spanCount >= realSpanCount) {
                realSpanCount = spanCount;
            }
        }

        return realSpanCount;
    }

    @Override
    public final int getFirstSpanIndex() {
        return ((GridItemInfo) CollectionsKt.I(this.host.getLayoutInfo().visibleItems)).index;
    }

    @Override
    public final int getSpanCount() {
        GridLayoutInfo layout = this.host.getLayoutInfo();
        return layout.itemCount;
    }

    @Override
    public final boolean hasSpans() {

        return !this.host.getLayoutInfo().visibleItems.isEmpty();
    }

    @Override
    public final int getVisibleCount() {
        return this.host.scrollPosition.indexState.getIntValue();
    }
}
