package unnamed;

import android.os.IInterface;

/** The measurement service's binder interface, as MeasurementServiceClient connects to it. */
public interface MeasurementServiceInterface extends IInterface {
}
