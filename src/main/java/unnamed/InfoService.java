/*
 * Binder interface that exposes a version number and a name.
 */
package unnamed;

import android.os.IInterface;

public interface InfoService extends IInterface {
    int getVersion();

    String getName();
}
