/*
 * Suspend lambda of arity four that takes a count, a scale, an enabled flag and a continuation and
 * writes them into two state holders of a RadarViewModel. invoke copies the arguments into a fresh
 * instance bound to the given continuation and runs invokeSuspend on it, so each call works on its
 * own fields. invokeSuspend never suspends: it rethrows a failed result, then replaces both
 * states.
 */
package unnamed;

import kotlin.Unit;

public final class StateUpdateLambda extends zp6 implements QuadFunction {
   public int count;
   public float scale;
   public boolean enabled;
   public final RadarViewModel viewModel;

   public StateUpdateLambda(RadarViewModel viewModel, z71 $completion) {
      super(4, $completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object c, Object s, Object e, Object continuation) {
      int count = ((Number)c).intValue();
      float scale = ((Number)s).floatValue();
      boolean enabled = (Boolean)e;
      z71 completion = (z71)continuation;
      StateUpdateLambda lambda = new StateUpdateLambda(this.viewModel, completion);
      lambda.count = count;
      lambda.scale = scale;
      lambda.enabled = enabled;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      int c = this.count;
      float s = this.scale;
      boolean e = this.enabled;
      u91 suspended = u91.COROUTINE_SUSPENDED;
      ResultUtils.throwIfFailure($result);
      kk6 radarState = this.viewModel.radarStateFlow;
      // Mask 23, binary 10111, marks arguments 0, 1, 2 and 4 as defaulted, so the copy keeps those
      // from the current value and takes only the fourth, the enabled flag, from this call.
      RadarState updated = RadarState.copy$default((RadarState)radarState.getValue(), null, null, null, e, 23);
      radarState.k(null, updated);
      kk6 speedState = this.viewModel.speedStateFlow;
      ((SpeedState)speedState.getValue()).getClass();
      // The new SpeedState replaces the old one outright, built from the scale and count of this
      // call.
      speedState.k(null, new SpeedState(s, c));
      return Unit.INSTANCE;
   }
}
