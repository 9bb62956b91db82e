/*
 * Binder proxy that passes its binder, descriptor and version straight to its base class.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends BinderProxyBase {
  public RemoteBinderProxy(IBinder binder, String descriptor, int version) {
    super(binder, descriptor, version);
  }
}
