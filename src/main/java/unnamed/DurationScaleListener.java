/*
 * Copies each new animator duration scale reported by the platform into the durationScale field of
 * the host's target state.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
  public final ComponentHolder host;

  public DurationScaleListener(ComponentHolder host) {
    this.host = host;
  }

  @Override
  public final void onChanged(float newScale) {
    ((AnimatorState) host.target).durationScale = newScale;
  }
}
