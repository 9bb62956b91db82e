/*
 * Receives binder transactions for a signal callback and forwards them to a SignalSink.
 * dispatchTransaction reads the arguments for each transaction code and checks that no data is
 * left. It then calls onError or onSignalResult and writes an exception-free reply. Unknown codes
 * return false and write nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class SignalCallbackStub extends BinderStub implements SignalCallback {
    public final SignalSink callback;

    public SignalCallbackStub(LocationKeyType locationKeyType, SignalSink signalSink) {
        super("com.google.android.gms.ads.internal.signals.ISignalCallback");
        this.callback = signalSink;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel data, Parcel reply) {
        switch (i) {
            case 1: {
                // Both arguments are read and ignored
                data.readString();
                data.readString();
                // Both strings must be consumed first, or the no-data check would find them still
                // unread.
                ParcelUtils.enforceNoDataAvail(data);
                reply.writeNoException();
                return true;
            }
            case 2: {
                String sessionId = data.readString();
                ParcelUtils.enforceNoDataAvail(data);
                onError(sessionId);
                reply.writeNoException();
                return true;
            }
            case 3: {
                String sessionId = data.readString();
                String value = data.readString();
                Bundle extras = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                // The argument order differs from the read order: bundle first, then session id
                // and value.
                onSignalResult(extras, sessionId, value);
                reply.writeNoException();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void onSignalResult(Bundle bundle, String s, String key) {
        // Only the session string reaches the sink; the bundle and key are not forwarded.
        callback.onSuccess(new SignalPayload(20, new SignalEvent(s, 9)));
    }

    @Override
    public final void onError(String s) {
        callback.onFailure(s);
    }
}
