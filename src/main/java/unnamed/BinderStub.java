/*
 * Binder base whose subclasses answer calls by overriding dispatchTransaction; any code they
 * report as unhandled falls back to Binder's own handling.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder base of the services' callback stubs; keeps the descriptor its subclass gives. */
public class BinderStub extends Binder {
    public final String descriptor;

    public BinderStub(String descriptor) {
        this.descriptor = descriptor;
    }

    // Calls the subclass handles come to dispatchTransaction; the rest go to Binder.
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply) || super.onTransact(code, data, reply, flags);
    }

    /**
     * This default handles nothing, so every code goes to Binder until a subclass overrides it.
     * The flags argument is not passed on.
     */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
