/*
 * Client-side Binder proxy for a remote custom template ad interface, bound to the interface
 * descriptor passed to the base class. Each method gets a request parcel from obtainRequest,
 * writes a wrapper binder into it where needed, and sends it with a fixed transaction code through
 * transactAndReply. It then reads a single result from the reply. The codes must match the ones
 * the remote side dispatches on.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CustomTemplateAdProxy extends BinderProxyBase implements CustomTemplateAd {
    public CustomTemplateAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", 5);
    }

    @Override // unnamed.CustomTemplateAd
    public final ObjectWrapperRef fetchObjectWrapper() {
        // The reply parcel goes straight to WrapperReader.read, which turns it into an object
        // wrapper reference.
        return WrapperReader.read(transactAndReply(obtainRequest(), 9));
    }

    @Override // unnamed.CustomTemplateAd
    public final boolean submitObjectWrapper(ObjectWrapperRef wrapper) {
        Parcel request = obtainRequest();
        ParcelWriter.writeBinderInterface(request, wrapper);
        Parcel reply = transactAndReply(request, 17);
        // Any nonzero int in the reply counts as true. The reply is recycled only after it has
        // been read, because a recycled parcel must not be read again.
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }

    @Override // unnamed.CustomTemplateAd
    public final String getCustomTemplateId() {
        Parcel reply = transactAndReply(obtainRequest(), 4);
        // Parcel.readString can return null, so callers may get a null id.
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override // unnamed.CustomTemplateAd
    public final boolean attachObjectWrapper(ObjectWrapperRef wrapper) {
        Parcel request = obtainRequest();
        ParcelWriter.writeBinderInterface(request, wrapper);
        // Same request shape as submitObjectWrapper, but with a different transaction code, so the
        // remote side treats it as a separate call.
        Parcel reply = transactAndReply(request, 10);
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }
}
