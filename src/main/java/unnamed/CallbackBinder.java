/*
 * Passes a binder, a string and an int unchanged to the base proxy and adds no behaviour.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class CallbackBinder extends BinderProxyBase implements IInterface {
    public CallbackBinder(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
