/*
 * Holds six AtomicReference slots, all starting empty, plus the application context taken once at
 * construction. The fields are public so callers read and swap them directly, and each slot can be
 * updated atomically across threads.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicStateHolder {
    public final AtomicReference activityRef = new AtomicReference<>();
    public final AtomicReference adRef = new AtomicReference<>();
    public final AtomicReference pendingRef = new AtomicReference<>();
    public final AtomicReference loadedRef = new AtomicReference<>();
    public final AtomicReference shownRef = new AtomicReference<>();

    public final AtomicReference errorRef = new AtomicReference<>();
    public final Context appContext;

    public AtomicStateHolder(Application app) {
        this.appContext = app.getApplicationContext();
    }
}
