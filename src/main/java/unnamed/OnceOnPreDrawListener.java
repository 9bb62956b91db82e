/*
 * Runs a Runnable once, just before the view's next draw, then removes itself both as pre-draw
 * listener and as attach-state listener. The constructor registers nothing, so it must be added to
 * both from outside. treeObserver is refreshed on attach because a view's observer can be
 * replaced. If the stored observer is no longer alive, the view's current one is used for removal.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnceOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public ViewTreeObserver treeObserver;
    private final View anchorView;
    private final Runnable onDrawAction;

    public OnceOnPreDrawListener(View anchorView, Runnable onDrawAction) {
        this.anchorView = anchorView;
        this.treeObserver = anchorView.getViewTreeObserver();
        this.onDrawAction = onDrawAction;
    }

    @Override
    public boolean onPreDraw() {
        if (this.treeObserver.isAlive()) {
            this.treeObserver.removeOnPreDrawListener(this);
        } else {
            this.anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.anchorView.removeOnAttachStateChangeListener(this);
        this.onDrawAction.run();
        // Returning true lets this draw proceed.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        this.treeObserver = view.getViewTreeObserver();
    }

    /**
     * Detaching unregisters the listener the same way but never runs the action.
     */
    @Override
    public void onViewDetachedFromWindow(View view) {
        if (this.treeObserver.isAlive()) {
            this.treeObserver.removeOnPreDrawListener(this);
        } else {
            this.anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.anchorView.removeOnAttachStateChangeListener(this);
    }
}
