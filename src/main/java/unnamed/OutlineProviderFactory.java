/*
 * Supplies a shape whose outline ignores size, density and layout direction, and always wraps the
 * same stored path in a new GenericShapeOutline.
 */
package unnamed;

public final class OutlineProviderFactory implements OutlineShape {
    public final ShapePath outlineSource;

    public OutlineProviderFactory(ShapePath outlineSource) {
        this.outlineSource = outlineSource;
    }

    @Override
    public final ShapeOutline createOutline_Pq9zytI(long size, DensityScale density, LayoutDir layoutDirection) {
        return new GenericShapeOutline(outlineSource);
    }
}
