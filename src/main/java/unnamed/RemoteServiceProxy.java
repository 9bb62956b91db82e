/*
 * IInterface proxy that hands its binder, descriptor and int argument straight to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteServiceProxy extends BinderProxyBase implements IInterface {
    public RemoteServiceProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
