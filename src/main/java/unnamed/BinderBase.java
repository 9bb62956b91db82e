/*
 * A service-side binder that is both its own IInterface and its Binder. The constructor registers
 * this object under the descriptor. onTransact first offers system codes to Binder, checks the
 * descriptor on app codes, and hands everything still unanswered to the subclass's
 * dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the service-side binder stubs: checks the caller's interface descriptor and hands each
 * call to dispatchTransaction.
 */
public abstract class BinderBase extends Binder implements IInterface {
    public BinderBase(String interfaceDescriptor) {
        // Registers this object as the local implementation, so a same-process queryLocalInterface
        // for the descriptor returns it directly.
        attachInterface(this, interfaceDescriptor);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // System codes (ping, dump, interface query) go to Binder first.
        if (code > LAST_CALL_TRANSACTION) {
            // If Binder answered the system code, stop here.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws a SecurityException when the caller wrote a different
            // descriptor, so a mismatched call never reaches the subclass.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Also reached for system codes that Binder did not handle; the subclass's return value
        // becomes the transaction result.
        return dispatchTransaction(code, data, reply, flags);
    }
}
