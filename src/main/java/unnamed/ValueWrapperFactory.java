/*
 * Supplies row or column parent data for a layout child. It reuses an existing RowColumnData or
 * creates a new one, and sets its cross-axis alignment from the stored horizontal bias alignment.
 */
package unnamed;

public final class ValueWrapperFactory extends LayoutModifierNodeBase implements ParentDataNode {
    public HorizontalBiasAlignment source;

    @Override
    public final Object modifyParentData(DensityScope measurable, Object content) {
        // Content of any other type is discarded and replaced by a fresh node.
        RowColumnData node = content instanceof RowColumnData ? (RowColumnData) content : null;
        if (node == null) {
            node = new RowColumnData();
        }
        HorizontalBiasAlignment alignment = this.source;
        node.crossAxisAlignment = new HorizontalCrossAxis(alignment);
        return node;
    }
}
