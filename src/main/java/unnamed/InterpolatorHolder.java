/*
 * A final field holds the Interpolator, so the delegate chosen at construction can't be swapped
 * later.
 */
package unnamed;

import android.view.animation.Interpolator;

/** Holds the interpolator an InterpolatorWrapper delegates to. */
public final class InterpolatorHolder {
    public final Interpolator interpolator;

    public InterpolatorHolder(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
