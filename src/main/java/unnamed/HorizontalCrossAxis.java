/*
 * Wraps a single HorizontalBiasAlignment so it can be passed where a cross-axis alignment value is
 * expected.
 */
package unnamed;

/** A child's cross-axis alignment given by a horizontal alignment (ValueWrapperFactory). */
public final class HorizontalCrossAxis {
    public final HorizontalBiasAlignment alignment;

    public HorizontalCrossAxis(HorizontalBiasAlignment alignment) {
        this.alignment = alignment;
    }
}
