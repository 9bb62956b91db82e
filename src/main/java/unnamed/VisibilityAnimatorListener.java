/*
 * Animator listener whose start and end hooks show, hide or animate parts of a ControlsOverlay,
 * according to the action code. Actions 0 and 1 hide or show the header, footer, center and extra
 * views and drive the indicator animation. Actions 2 and 3 hide the controls at start and show
 * them again at end. Actions 4 and 5 each show one of the side panel and sliding views at start
 * and hide the other at end. Visibility values are View constants: 0 is VISIBLE and 4 is
 * INVISIBLE.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

   public final int action;
   public final ControlsOverlay host;

   public VisibilityAnimatorListener(ControlsOverlay host, int action) {
      super();
      this.action = action;
      this.host = host;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      switch (this.action) {
         case 0:
            ControlsOverlay overlay = this.host;
            View view = overlay.headerView;
            if (view != null) {
               // Views are made INVISIBLE rather than GONE, so they keep their layout space after
               // the hide animation.
               view.setVisibility(4);
            }

            view = overlay.footerView;
            if (view != null) {
               view.setVisibility(4);
            }

            view = overlay.centerView;
            if (view != null) {
               view.setVisibility(4);
            }

            view = overlay.extraView;
            if (view != null) {
               view.setVisibility(4);
            }
            break;
         case 2:
            // Actions 2 and 3 behave the same here: controls hidden when the animation starts
            // become visible again when it ends.
            this.host.setControlsVisibility(0);
            break;
         case 3:
            this.host.setControlsVisibility(0);
            break;
         case 4:
            view = this.host.sidePanelView;
            if (view != null) {
               view.setVisibility(4);
            }
            break;
         case 5:
            view = this.host.slidingView;
            if (view != null) {
               view.setVisibility(4);
            }
            break;
         default:
            // Action 1 and any unlisted code fall through to the adapter's default, which does
            // nothing.
            super.onAnimationEnd(animator);
      }

   }

   @Override
   public final void onAnimationStart(Animator animation) {
      switch (this.action) {
         case 0:
            View view = this.host.indicatorView;
            // Runs only while the overlay is not expanded. Any running indicator animation is
            // cancelled and restarted from its current fraction toward 0 over 250 ms, so reversing
            // midway does not jump.
            if (view instanceof AnimatedIndicatorView && !this.host.expanded) {
               AnimatedIndicatorView indicator = (AnimatedIndicatorView)view;
               ValueAnimator animator = indicator.animator;
               if (animator.isStarted()) {
                  animator.cancel();
               }

               animator.setFloatValues(indicator.fraction, 0.0F);
               animator.setDuration(250L);
               animator.start();
            }
            break;
         case 1:
            view = this.host.headerView;
            if (view != null) {
               view.setVisibility(0);
            }

            view = this.host.footerView;
            if (view != null) {
               view.setVisibility(0);
            }

            view = this.host.centerView;
            if (view != null) {
               view.setVisibility(0);
            }

            view = this.host.extraView;
            if (view != null) {
               int visibility;
               // The extra view is shown only when the overlay is expanded; when collapsed it
               // stays INVISIBLE even though the other three views appear.
               if (!this.host.expanded) {
                  visibility = 4;
               } else {
                  visibility = 0;
               }

               view.setVisibility(visibility);
            }

            view = this.host.indicatorView;
            if (view instanceof AnimatedIndicatorView && !this.host.expanded) {
               AnimatedIndicatorView indicator = (AnimatedIndicatorView)view;
               ValueAnimator animator = indicator.animator;
               if (animator.isStarted()) {
                  animator.cancel();
               }

               // collapsing is cleared only on this path; the path that animates toward 0 leaves
               // it unchanged.
               indicator.collapsing = false;
               animator.setFloatValues(indicator.fraction, 1.0F);
               animator.setDuration(250L);
               animator.start();
            }
            break;
         case 2:
            this.host.setControlsVisibility(4);
            break;
         case 3:
            this.host.setControlsVisibility(4);
            break;
         case 4:
            view = this.host.slidingView;
            if (view != null) {
               view.setVisibility(0);
               // The view becomes visible but is shifted right by its own width and its content is
               // scrolled by the same width, so it starts one width to the right.
               view.setTranslationX((float)view.getWidth());
               view.scrollTo(view.getWidth(), 0);
            }
            break;
         default:
            // Action 5 and any unlisted code show the side panel at the start.
            view = this.host.sidePanelView;
            if (view != null) {
               view.setVisibility(0);
            }
      }

   }
}
