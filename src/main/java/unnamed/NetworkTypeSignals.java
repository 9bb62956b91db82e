/*
 * Fills a HashMap with network signals. b records the current NetworkCapabilities and a transport
 * code, while a and c add nothing. zza runs an rja task on the given executor on API 24 and above
 * and returns its future. Below 24 it returns fta.e and runs nothing.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NetworkTypeSignals implements jla, gha
{
    /**
     * Null until assigned elsewhere. Every read in b is taken under synchronized(this), and b maps
     * null to code -1.
     */
    public NetworkCapabilities capabilities;
    public final Context context;
    public final ExecutorService executor;
    
    public NetworkTypeSignals(final Context context, final ExecutorService executor) {
        this.capabilities = null;
        this.context = context;
        this.executor = executor;
    }
    
    @Override
    public final void a(final HashMap hashMap) {
    }
    
    @Override
    public final void b(final HashMap hashMap) {
        NetworkCapabilities current;
        synchronized (this) {
            current = this.capabilities;
        }
        hashMap.put("", current);
        // VPN is tested first, so a VPN carried over Wi-Fi yields 2. A network with none of the
        // three transports yields -1.
        long transportType;
        // This is a second lock, separate from the first, so the capabilities stored in the map
        // and the ones classified here can differ if a write happens between them.
        synchronized (this) {
            final NetworkCapabilities capabilities = this.capabilities;
            // transport 4: VPN, 1: Wi-Fi, 0: cellular
            if (capabilities == null) {
                transportType = -1L;
            }
            else if (capabilities.hasTransport(4)) {
                transportType = 2L;
            }
            else if (this.capabilities.hasTransport(1)) {
                transportType = 1L;
            }
            else if (this.capabilities.hasTransport(0)) {
                transportType = 0L;
            }
            else {
                transportType = -1L;
            }
        }
        hashMap.put("", transportType);
    }
    
    @Override
    public final void c(final HashMap hashMap, final Context context, final View view) {
    }
    
    @Override
    public final ListenableFuture zza() {
        if (Build.VERSION.SDK_INT < 24) {
            return fta.e;
        }
        final rja task = new rja(2, this);
        // Executors.callable makes the task return null. pta is passed to execute, so the executor
        // runs it as a Runnable.
        final pta future = new pta(Executors.callable(task, null));
        this.executor.execute(future);
        return future;
    }
}
