/*
 * Broadcast receiver that, on delivery, reinitializes every registered SettingsProvider and then
 * unregisters itself through the Context it was built with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class CacheFlushReceiver extends BroadcastReceiver {

    public static final AtomicReference receiverRef = new AtomicReference<>();
    public final Context context;

    public CacheFlushReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Holding SettingsProvider.lock keeps the shared instances map from changing while it is
        // iterated.
        synchronized (SettingsProvider.lock) {
            for (SettingsProvider provider : (Iterable<SettingsProvider>) SettingsProvider.instances.values()) {
                provider.initialize();
            }
        }

        // Unregisters through the stored context rather than the one passed in, so it must be
        // registered on that context.
        this.context.unregisterReceiver(this);

    }
}
