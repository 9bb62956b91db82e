/*
 * Holds a global layout listener through a weak reference, so registering this wrapper with a
 * ViewTreeObserver does not keep the listener reachable. Each layout callback is forwarded while
 * the listener exists. Once the listener has been collected, the wrapper removes itself from the
 * observer of the view held in viewRef, if the view and its observer are still alive.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakGlobalLayoutListener extends MapViewContainer implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference listenerRef;

    public WeakGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        super(view, 17);
        this.listenerRef = new WeakReference(onGlobalLayoutListener);
    }

    /**
     * The constructor does not register anything; callbacks arrive only after this call.
     */
    public final void attachTo(ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.addOnGlobalLayoutListener(this);
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = (ViewTreeObserver.OnGlobalLayoutListener) this.listenerRef.get();
        if (onGlobalLayoutListener != null) {
            onGlobalLayoutListener.onGlobalLayout();
            return;
        }
        // The wrapped listener was collected, so unregister from the view's observer if it is still alive
        View view = (View) ((WeakReference) this.viewRef).get();
        ViewTreeObserver viewTreeObserver = view != null ? view.getViewTreeObserver() : null;
        ViewTreeObserver aliveObserver = null;
        // removeOnGlobalLayoutListener throws IllegalStateException on an observer that is no
        // longer alive, hence the isAlive check.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            aliveObserver = viewTreeObserver;
        }
        if (aliveObserver != null) {
            aliveObserver.removeOnGlobalLayoutListener(this);
        }
    }
}
