/*
 * Ignores its Float argument apart from a null check and returns the density's pixel conversion of
 * 56; both variants give the same result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DpToPxConverter implements Function1 {

    public final int variant;
    public final DensityScope density;

    public DpToPxConverter(DensityScope density, int variant) {
        this.variant = variant;
        this.density = density;
    }

    @Override
    public final Object invoke(Object px) {
        ((Float) px).getClass();
        switch (this.variant) {
            case 0:
                return density.toPx(56.0f);
            default:
                return density.toPx(56.0f);
        }
    }

}
