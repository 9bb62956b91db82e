/*
 * Accumulates bundles from onBundle into one shared Bundle. Each merge happens under the object's
 * lock and then notifies listeners with BUNDLE_UPDATED.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class BundleCollector extends MapViewContainer implements BundleListener {
    public final Bundle bundle = new Bundle();

    public BundleCollector(final Set set) {
        super(set);
    }

    @Override
    public final void onBundle(final String s, final Bundle bundle) {
        synchronized (this) {
            // putAll overwrites keys that are already present, so on a duplicate key the latest
            // bundle wins.
            this.bundle.putAll(bundle);
            this.notifyListeners(ListenerActions.BUNDLE_UPDATED);
        }
    }
}
