/*
 * Keeps an owner's target animating flag in step with an animator's lifecycle. Mode 0 sets the
 * flag true when the animation starts, and mode 1 sets it false when it ends. Any other
 * combination of mode and event falls through to the adapter's empty default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FlowAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final AnimatedController owner;

    public FlowAnimatorListener(AnimatedController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch(this.mode) {
            case 1:
                // Mode 1 reacts only to the end event, so it needs a separate mode-0 listener for
                // the start event.
                this.owner.target.setAnimating(false);
                return;
            default:
                super.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch(this.mode) {
            case 0:
                this.owner.target.setAnimating(true);
                return;
            default:
                super.onAnimationStart(animation);
        }
    }
}
