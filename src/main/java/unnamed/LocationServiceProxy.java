/*
 * Client-side binder proxy that turns each call into a parcel sent through the base class. Every
 * method obtains a parcel, writes the client callback first, adds any extra argument after it, and
 * sends with a transaction code equal to the number in its name. The receiving side must read the
 * fields in the same order, since a parcel is read sequentially. Ten codes are used: 1, 3 through
 * 9, 11 and 13.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

final public class LocationServiceProxy extends BinderProxyBase implements LocationService {
    @Override
    public final void transact11(ClientCallback clientCallback) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeCallback(parcel, clientCallback);
        sendTransaction(parcel, 11);
    }

    @Override
    public final void transact13(ClientCallback clientCallback) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeCallback(parcel, clientCallback);
        sendTransaction(parcel, 13);
    }

    @Override
    public final void transact6(ClientCallback clientCallback) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeCallback(parcel, clientCallback);
        sendTransaction(parcel, 6);
    }

    /**
     * The result callback is written after the client callback; swapping these two writes would
     * change what the receiver reads for code 7.
     */
    @Override
    public final void transact7(ClientCallback clientCallback, ResultCallback2 resultCallback2) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeCallback(parcel, clientCallback);
        ParcelWriter.writeValue(parcel, resultCallback2);
        sendTransaction(parcel, 7);
    }

    @Override
    public final void transact8(ClientCallback clientCallback) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeCallback(parcel, clientCallback);
        sendTransaction(parcel, 8);
    }

    @Override
    public final void transact4(ClientCallback clientCallback) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeCallback(parcel, clientCallback);
        sendTransaction(parcel, 4);
    }

    @Override
    public final void transact3(ClientCallback clientCallback) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeCallback(parcel, clientCallback);
        sendTransaction(parcel, 3);
    }

    /**
     * The int follows the callback, so the receiver reads it second.
     */
    @Override
    public final void transact9(ClientCallback clientCallback, int i) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeCallback(parcel, clientCallback);
        parcel.writeInt(i);
        sendTransaction(parcel, 9);
    }

    @Override
    public final void transact1(ClientCallback clientCallback) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeCallback(parcel, clientCallback);
        sendTransaction(parcel, 1);
    }

    @Override
    public final void transact5(ClientCallback clientCallback) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeCallback(parcel, clientCallback);
        sendTransaction(parcel, 5);
    }

    /**
     * Hands the binder, string and int to BinderProxyBase unchanged; this class keeps no state of
     * its own.
     */
    public LocationServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
