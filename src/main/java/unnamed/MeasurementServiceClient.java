/*
 * Binds to the measurement service through the Play services base client, which starts the service
 * with the action below, checks the minimum version, and turns the returned binder into an
 * interface through createServiceInterface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener;

public final class MeasurementServiceClient extends BaseGmsClient {
    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder from the same process returns its local object directly; any other binder, or a
        // local object of another type, is wrapped in a proxy that calls across processes. This
        // descriptor must match getServiceDescriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (queryLocalInterface instanceof MeasurementServiceInterface) {
            return (MeasurementServiceInterface) queryLocalInterface;
        }
        return new MeasurementServiceProxy(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    public MeasurementServiceClient(Context context, Looper looper, int i, BaseConnectionCallbacks connectedListener, BaseOnConnectionFailedListener connectionFailedListener) {
        super(context, looper, i, connectedListener, connectionFailedListener, null);
    }
}
