/*
 * Captures the arguments of one SharedHelpers.ProgressSlider call so the composer can run that
 * call again. invoke receives the Composer and rebuilds the flags from the stored changed bits. It
 * then calls ProgressSlider with the captured value, state, view model and both actions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda6 implements Function2 {
   public final float value;
   public final RadarState radarState;
   public final MapViewModel mapViewModel;
   public final Function0 startAction;
   public final Function0 endAction;
   public final int changed;

   public ContentLambda6(float value, RadarState radarState, MapViewModel mapViewModel, Function0 startAction, Function0 endAction, int changed) {
      this.value = value;
      this.radarState = radarState;
      this.mapViewModel = mapViewModel;
      this.startAction = startAction;
      this.endAction = endAction;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // changed | 1 sets the lowest bit before ComposeFlags.updateFlags builds this call's flags;
      // changedArg is never read.
      int flags = ComposeFlags.updateFlags(this.changed | 1);
      SharedHelpers.ProgressSlider(this.value, this.radarState, this.mapViewModel, this.startAction, this.endAction, composer, flags);
      return Unit.INSTANCE;
   }
}
