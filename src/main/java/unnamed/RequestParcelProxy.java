/*
 * Client-side binder proxy for RequestService. writeRequest writes the request into a parcel
 * obtained from the base class, then passes it to sendRequest with 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RequestParcelProxy extends BinderProxyBase implements RequestService {
    @Override
    public final void writeRequest(RequestData request) {
        Parcel parcel = obtainRequestParcel();
        ParcelHelpers.writeToParcel(parcel, request);
        sendRequest(parcel, 1);
    }

    public RequestParcelProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
