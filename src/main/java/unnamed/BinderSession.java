/*
 * Passes a binder, service name and client version straight to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends BinderProxyBase {

  public BinderSession(IBinder binder, String serviceName, int clientVersion) {
    super(binder, serviceName, clientVersion);
  }
}
