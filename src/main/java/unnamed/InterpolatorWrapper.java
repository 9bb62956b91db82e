/*
 * Adapts an InterpolatorHolder to Android's Interpolator by forwarding every getInterpolation call
 * to the holder's interpolator field, which is read anew on each call.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class InterpolatorWrapper implements Interpolator {
   public final InterpolatorHolder delegate;

   public InterpolatorWrapper(InterpolatorHolder delegate) {
      this.delegate = delegate;
   }

   @Override
   public final float getInterpolation(float v) {
      return this.delegate.interpolator.getInterpolation(v);
   }
}
