/*
 * A base for three kinds of holder, chosen by the constructor: a listener set, a weakly held view,
 * or an owning hub. Whichever fields that constructor doesn't set stay null.
 */
package unnamed;

import android.view.View;
import java.lang.ref.WeakReference;

import java.util.Set;

/** Holds the set its subclass hands it (SetWrapper; SetSubscriber calls each listener in it), its view weakly (WeakGlobalLayoutListener), or its owning hub (LazyValue). */
public abstract class MapViewContainer {
    public final Set set;

    protected MapViewContainer(Set set) {
        this.set = set;
    }

    /**
     * Calls call.callOn once per element, in the set's iteration order; only instances built with
     * a Set can use it, because the other constructors leave set null.
     */
    public final void forEachListener(ListenerCall call) {
        for (Object listener : set) {
            call.callOn(listener);
        }
    }

    // Views are held weakly so a listener does not keep its view alive; kind names the subclass (17: WeakGlobalLayoutListener).
    public WeakReference viewRef;

    protected MapViewContainer(View view, int kind) {
        this.set = null;
        this.viewRef = new WeakReference(view);
    }

    // The hub that counts its components (LazyValue).
    public Object owner;

    protected MapViewContainer(ServiceHub owner) {
        this.set = null;
        this.owner = owner;
    }
}
