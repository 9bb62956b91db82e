/*
 * Wraps a binder to the remote measurement service. All transport goes through BinderProxyBase,
 * which is given the service's interface descriptor so both sides agree on the interface.
 */
package unnamed;

import android.os.IBinder;

/** Client-side proxy of the remote measurement service (MeasurementServiceClient builds one). */
public final class MeasurementServiceProxy extends BinderProxyBase implements MeasurementServiceInterface {
    public MeasurementServiceProxy(IBinder binder) {
        // Nothing reads the version of this proxy.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 0);
    }
}
