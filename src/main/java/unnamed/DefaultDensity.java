/*
 * Singleton draw parameters that report a unit density with both values 1.0, left-to-right layout,
 * and one fixed packed size.
 */
package unnamed;

public final class DefaultDensity implements DrawCacheParams {
    public static final DefaultDensity INSTANCE = new DefaultDensity();

    /**
     * Shared by every call, so getDensity never allocates.
     */
    public static final SimpleDensity unitSize = new SimpleDensity(1.0f, 1.0f);
    public static final LayoutDirection LTR = LayoutDirection.Ltr;

    @Override
    public final DensityInfo getDensity() {
        return unitSize;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return LTR;
    }

    // Both packed dimensions are NaN.
    @Override
    public final long getSize() {
        return 9205357640488583168L;
    }
}
