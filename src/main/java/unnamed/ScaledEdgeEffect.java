/*
 * Edge effect that computes the display density from the context once at construction. It clears
 * its stretch field before handing each pull, absorb or release to the platform EdgeEffect.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

import androidx.compose.ui.unit.AndroidDensity_androidKt;

/**
 * Edge effect that resets its stretch amount to 0 on every pull, absorb and release.
 */
public final class ScaledEdgeEffect extends EdgeEffect {

    public final float density;
    public float stretch;

    public ScaledEdgeEffect(Context context) {
        super(context);
        // The Compose Density wrapper is used only to read the context's density scale;
        // multiplying by 1f leaves it unchanged.
        density = AndroidDensity_androidKt.Density(context).getDensity() * 1f;
    }

    @Override
    public void onPull(float deltaDistance) {
        // Clearing stretch before the super call means any later read sees 0 regardless of the
        // pull size.
        stretch = 0;
        super.onPull(deltaDistance);
    }

    @Override
    public void onPull(float deltaDistance, float displacement) {
        stretch = 0;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public void onAbsorb(int velocity) {
        stretch = 0;
        super.onAbsorb(velocity);
    }

    @Override
    public void onRelease() {
        stretch = 0;
        super.onRelease();
    }
}
