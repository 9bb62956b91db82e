/*
 * Inserts a list of values into an applier at consecutive positions. The start index comes from
 * argument 0 and the values from argument 1.
 */
package unnamed;

import java.util.List;

public final class ListChildrenRenderer extends ListOperation {
    public static final ListChildrenRenderer DEFAULT = new ListChildrenRenderer(0, 2, 1);

    public ListChildrenRenderer(int capacity, int maxPools, int maxViewsPerPool) {
        super(capacity, maxPools, maxViewsPerPool);
    }

    @Override
    public final void renderItems(OperationArgs container, ItemApplier consumer, SlotsEditor itemData, RememberTracker lifecycle, OperationContext compositionMode) {
        int startIndex = ((IntArgument) container.getArgument(0)).value;
        List parameters = (List) container.getArgument(1);
        int size = parameters.size();
        for (int index = 0; index < size; ++index) {
            Object parameter = parameters.get(index);
            int absoluteIndex = startIndex + index;
            // Each value is inserted top-down and then bottom-up at the same index. With start 3
            // and two values, positions 3 and 4 each get both calls.
            consumer.insertTopDown(absoluteIndex, parameter);
            consumer.insertBottomUp(absoluteIndex, parameter);
        }
    }
}
