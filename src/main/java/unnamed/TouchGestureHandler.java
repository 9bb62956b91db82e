/*
 * Handles pointer input by running a ScreenBuilderLambda in the pointer scope. The lambda receives
 * the shared pointer list, the launch scope, the context, the gesture state and the tap,
 * long-press and drag callbacks.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;

import kotlin.Unit;

public final class TouchGestureHandler implements PointerInputEventHandler
{
  public final ArrayList pointers;
  public final LaunchScope scope;
  public final Context pointerContext;
  public final CoroutineContextProvider gestureState;
  public final MutableValue onTap;
  public final MutableValue onLongPress, onDrag;

  public TouchGestureHandler
      (ArrayList pointers, LaunchScope scope
          , Context pointerContext, CoroutineContextProvider gestureState
          , MutableValue onTap, MutableValue onLongPress, MutableValue onDrag) {
    this.pointers = pointers;
    this.scope = scope;
    this.pointerContext = pointerContext;
    this.gestureState = gestureState;
    this.onTap = onTap;
    this.onLongPress = onLongPress;
    this.onDrag = onDrag;
  }

  /**
   * Returns the suspension marker unchanged when the run suspends, and Unit otherwise, so any
   * other value from runInScope is dropped.
   */
  @Override
  public final Object invoke(ScopeHolder p1, Continuation2 p2)
  {
    Object result = CoroutineUtilsKt.runInScope(p1,
            new ScreenBuilderLambda(p1,
                    pointers, scope, pointerContext, gestureState,
           onTap, onLongPress, onDrag), p2);
    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
  }

}
