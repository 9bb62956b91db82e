/*
 * Binder stub that turns incoming transactions into calls on a held listener. Code 2 reports
 * success, and code 3 reads a message and reports failure with error code 0. Code 4 reads a
 * ParentHolder and forwards it as an error through deliverResponse.
 */
package unnamed;

import android.os.Parcel;

public final class AppOpenCallbackStub extends BaseBinderStub implements AppOpenCallback {
    public final ListenerHolder listenerHolder;

    public AppOpenCallbackStub(ListenerHolder listenerHolder) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback");
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) {
        ListenerHolder holder = this.listenerHolder;
        if (i == 2) {
            ((DelegatingListener) holder.listener).onSuccess();
        } else if (i == 3) {
            String readString = parcel.readString();
            ParcelHelper.enforceNoDataAvail(parcel);
            ((DelegatingListener) holder.listener).onFailure(0, readString);
        } else if (i != 4) {
            // Any other code returns false and leaves the reply unwritten.
            return false;
        } else {
            ParentHolder parentHolder = (ParentHolder) ParcelHelper.readParcelable(parcel, ParentHolder.CREATOR);
            ParcelHelper.enforceNoDataAvail(parcel);
            deliverResponse(parentHolder);
        }
        // Only the handled codes reach this point, and each marks the reply as exception-free.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void deliverResponse(ParentHolder parentHolder) {
        ((DelegatingListener) this.listenerHolder.listener).onError(parentHolder);
    }
}
