/*
 * Starts one batch of pending list item animations, chosen by kind: 0 runs moves, 1 runs changes
 * and any other value runs additions. For each entry it records the holder in the animator's
 * matching in-flight list. It then starts a ViewPropertyAnimator with the animator's duration and
 * a listener built from the entry. After the loop the batch is cleared and removed from the
 * animator's matching pending-group list.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class DispatchAnimationsRunnable implements Runnable {
    public final int kind;
    public final ListItemAnimator animator;
    public final ArrayList items;

    public DispatchAnimationsRunnable(final ListItemAnimator animator, final ArrayList items, final int kind) {
        this.kind = kind;
        this.animator = animator;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                // Additions fade each view to full opacity over addDuration.
                final ArrayList items = this.items;
                final int size = items.size();
                for (int i = 0; i < size; ++i) {
                    final ItemHolder holder = (ItemHolder)items.get(i);
                    this.animator.getClass();
                    final View view = holder.itemView;
                    final ViewPropertyAnimator animate = view.animate();
                    // The holder is recorded in addAnimations before start, so it is already
                    // tracked when the listener is called.
                    this.animator.addAnimations.add(holder);
                    animate.alpha(1f).setDuration(this.animator.addDuration).setListener(new AddAnimationListener(this.animator, holder, view, animate)).start();
                }
                // The batch is consumed only after every entry's animation has started.
                items.clear();
                this.animator.additionGroups.remove(items);
                break;
            }
            case 1: {
                final ArrayList items2 = this.items;
                final int size2 = items2.size();
                for (int index = 0; index < size2; ++index) {
                    final ChangeEntry change = (ChangeEntry)items2.get(index);
                    final ListItemAnimator animator = this.animator;
                    // All entries in a change batch share changeDuration. A null old or new holder
                    // skips only that half of the change.
                    final long duration = animator.changeDuration;
                    final ItemHolder oldHolder = change.oldHolder;
                    final View oldView = oldHolder == null ? null : oldHolder.itemView;
                    final ItemHolder newHolder = change.newHolder;
                    final View newView = newHolder == null ? null : newHolder.itemView;
                    if (oldView != null) {
                        final ViewPropertyAnimator oldAnimator = oldView.animate().setDuration(duration);
                        this.animator.changeAnimations.add(change.oldHolder);
                        // The old view slides by the entry's offset while fading out; fromX 10 and
                        // toX 40 give translationX 30.
                        float n = (float)(change.toX - change.fromX);
                        final ViewPropertyAnimator animatorY = oldAnimator.translationX(n);
                        n = (float)(change.toY - change.fromY);
                        // The listener's last argument, 0, marks the old-view side; the new view
                        // below passes 1.
                        animatorY.translationY(n).alpha(0f).setListener(new ChangeAnimationListener(animator, change, oldAnimator, oldView, 0)).start();
                    }
                    if (newView != null) {
                        final ViewPropertyAnimator animate = newView.animate();
                        this.animator.changeAnimations.add(change.newHolder);
                        // The new view animates to zero translation and full opacity over the same
                        // duration.
                        animate.translationX(0f).translationY(0f).setDuration(duration).alpha(1f).setListener(new ChangeAnimationListener(animator, change, animate, newView, 1)).start();
                    }
                }
                items2.clear();
                this.animator.changeGroups.remove(items2);
                break;
            }
            case 0: {
                final ArrayList items3 = this.items;
                final int size3 = items3.size();
                for (int index2 = 0; index2 < size3; ++index2) {
                    final MoveEntry move = (MoveEntry)items3.get(index2);
                    final ItemHolder holder = move.holder;
                    final View view2 = holder.itemView;
                    // Deltas are target minus start. With fromX 5, toX 5, fromY 0 and toY 20, only
                    // translationY is set to animate back to 0.
                    final int deltaX = move.toX - move.fromX;
                    final int deltaY = move.toY - move.fromY;
                    if (deltaX != 0) {
                        view2.animate().translationX(0f);
                    }
                    if (deltaY != 0) {
                        view2.animate().translationY(0f);
                    }
                    // The animation starts even when both deltas are zero, and the listener
                    // receives both deltas with the view and animator.
                    final ViewPropertyAnimator animate2 = view2.animate();
                    this.animator.moveAnimations.add(holder);
                    animate2.setDuration(this.animator.moveDuration).setListener(new MoveAnimationListener(this.animator, holder, deltaX, view2, deltaY, animate2)).start();
                }
                items3.clear();
                this.animator.moveGroups.remove(items3);
            }
        }
    }
}
