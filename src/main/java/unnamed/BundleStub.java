/*
 * Base class for incoming parcel transactions that decodes transaction code 1 as a Bundle and
 * hands it to the subclass's onBundleReceived.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class BundleStub extends BinderBase {
    public abstract void onBundleReceived(Bundle bundle);

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 reads the Bundle, checks that the parcel was fully read, dispatches it and
        // returns true; any other code returns false and leaves reply untouched.
        switch (code) {
            case 1:
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                Bundle bundle = (Bundle) ParcelHelper.readPayload(data);
                ParcelHelper.checkFinished(data);
                this.onBundleReceived(bundle);
                break;
            default:
                return false;
        }

        return true;
    }

    public BundleStub(String interfaceDescriptor) {
        super(interfaceDescriptor);
    }
}
