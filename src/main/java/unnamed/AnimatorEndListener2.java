package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Animator listener for item move animations.
 */
public final class AnimatorEndListener2 extends AnimatorListenerAdapter {

  /**
   * The owner tracks running animations. This listener removes its item when the animation ends.
   */
  public final ListItemAnimator owner;
  public final ListItemHolder item;

  public final int animationFlagX;
  public final View view;
  public final int animationFlagY;
  public final ViewPropertyAnimator animator;

  /**
   * Construct a new AnimatorListener.
   * @param animationFlagX animation flag for translationX. 0 = disabled, else = enabled
   * @param animationFlagY animation flag for translationY. 0 = disabled, else = enabled
   */
  public AnimatorEndListener2(
      final ListItemAnimator owner,
      final ListItemHolder item,
      final int animationFlagX,
      final View target,
      final int animationFlagY,
      final ViewPropertyAnimator viewAnimation) {
    super();
    this.owner = owner;
    this.item = item;
    this.animationFlagX = animationFlagX;
    this.view = target;
    this.animationFlagY = animationFlagY;
    this.animator = viewAnimation;
  }

  @Override
  public final void onAnimationStart(final Animator animation) {
    // This only null-checks the owner. Nothing else happens on start.
    owner.getClass();
  }

  /**
   * Cancelling also triggers onAnimationEnd, so all bookkeeping is left to that method.
   */
  @Override
  public final void onAnimationCancel(final Animator animation) {
    // Only reset the translations that were animated.
    if (this.animationFlagX != 0) {
      view.setTranslationX(0.0F);
    }
    if (this.animationFlagY != 0) {
      view.setTranslationY(0.0F);
    }
  }

  @Override
  public final void onAnimationEnd(final Animator animation) {
    // The view's animator is reused, so the listener is detached to keep later animations from
    // calling back here.
    animator.setListener(null);
    owner.onItemAnimationFinished(item);
    // The item is removed before finishIfIdle so that the idle check sees this animation as done.
    owner.runningAnimations.remove(item);
    owner.finishIfIdle();
  }
}
