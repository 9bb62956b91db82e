/*
 * Forwards system memory-pressure callbacks to a TrimTarget, calling trim() the same way for a
 * low-memory signal and for every trim level.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryTrimListener implements ComponentCallbacks2 {
    public final TrimTarget trimTarget;

    public MemoryTrimListener(TrimTarget trimTarget) {
        this.trimTarget = trimTarget;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        // Only checks the configuration for null; a configuration change triggers no trim.
        configuration.getClass();
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        this.trimTarget.trim();
    }

    /**
     * The level argument is ignored, so even the mildest trim level does a full trim.
     */
    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int level) {
        this.trimTarget.trim();
    }
}
