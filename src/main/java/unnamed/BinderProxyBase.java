/*
 * Client-side base that remembers the remote IBinder, the descriptor it expects, and an int
 * version, all fixed at construction.
 */
package unnamed;

import android.os.IBinder;

/**
 * Base of the client-side binder proxies: the remote binder, its interface descriptor and a version.
 */
public abstract class BinderProxyBase {
    public final IBinder binder;
    public final String descriptor;
    public final int version;

    public BinderProxyBase(IBinder binder, String descriptor, int version) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.version = version;
    }

    /**
     * Returns the remote binder given to the constructor, not a local object.
     */
    public IBinder asBinder() {
        return binder;
    }
}
