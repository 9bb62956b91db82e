/*
 * Runnable that runs one of two deferred actions on a Dismissable, chosen by kind. Kind 0 flushes
 * pending panel-menu invalidations. Any other kind shows the action-mode popup and either fades
 * its view in or shows it at once.
 */
package unnamed;

import android.view.View;

public final class PopupRunnable implements Runnable {
    public final int kind;
    public final Dismissable owner;

    public PopupRunnable(Dismissable owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Dismissable dismissable = this.owner;
        switch (i) {
            case 0:
                // Mask bits 1 and 4096 each trigger invalidatePanelMenu, with ids 0 and 108
                // respectively. Both bits are checked, so a mask with both set invalidates both
                // panels before the flag and mask are cleared.
                if ((dismissable.invalidatedPanelFeatures & 1) != 0) {
                    dismissable.invalidatePanelMenu(0);
                }
                if ((dismissable.invalidatedPanelFeatures & 4096) != 0) {
                    dismissable.invalidatePanelMenu(108);
                }
                dismissable.invalidatePosted = false;
                dismissable.invalidatedPanelFeatures = 0;
                break;
            default:
                dismissable.actionModePopup.showAtLocation(dismissable.actionModeView, 55, 0, 0);
                // Any fade still running from an earlier show is cancelled before a new one
                // starts.
                ViewAnimator fadeAnimator = dismissable.fadeAnimator;
                if (fadeAnimator != null) {
                    fadeAnimator.cancel();
                }
                View view;
                // The view fades in from alpha 0 only when the sub-decor is installed, non-null
                // and laid out. Otherwise it is made fully opaque and visible with no animation.
                if (dismissable.subDecorInstalled && (view = dismissable.subDecor) != null && view.isLaidOut()) {
                    dismissable.actionModeView.setAlpha(0.0f);
                    ViewAnimator animator = ViewAnimations.animate(dismissable.actionModeView);
                    animator.alpha(1.0f);
                    dismissable.fadeAnimator = animator;
                    animator.setListener(new PopupFadeListener(0, this));
                } else {
                    dismissable.actionModeView.setAlpha(1.0f);
                    dismissable.actionModeView.setVisibility(0);
                }
                break;
        }
    }
}
