/*
 * Extends Android's IInterface and declares no members of its own.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteInterface extends IInterface { }
