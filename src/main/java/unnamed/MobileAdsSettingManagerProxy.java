/*
 * Binder proxy that addresses a remote settings-manager interface by the descriptor string passed
 * to its base class.
 */
package unnamed;

import android.os.IBinder;

public final class MobileAdsSettingManagerProxy extends BinderProxyBase {
   public MobileAdsSettingManagerProxy(IBinder iBinder) {
      super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager", 5);
   }
}
