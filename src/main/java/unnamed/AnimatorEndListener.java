/*
 * Listens to an animator and acts only when it ends: it runs the supplied end action and then
 * starts the host chart's grow animator, so one animation leads into the next. The cancel, repeat
 * and start callbacks only dereference the animator, which throws if it is null.
 */
package unnamed;

import android.animation.Animator;

public final class AnimatorEndListener implements Animator.AnimatorListener {

    public final LineChartView host;
    public final EndAction onEnd;

    public AnimatorEndListener(final EndAction onEnd, final LineChartView host) {
        this.onEnd = onEnd;
        this.host = host;
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {
        animation.getClass();
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        animation.getClass();
        // The end action runs before the grow animator starts, so whatever it changes is already
        // in place when the next animation begins.
        this.onEnd.invoke();
        this.host.growAnimator.start();
    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {
        animation.getClass();
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        animation.getClass();
    }

}
