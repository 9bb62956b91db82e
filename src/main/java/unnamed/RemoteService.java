/*
 * A binder interface with no methods of its own. Extending IInterface means implementations supply
 * asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteService extends IInterface {}
