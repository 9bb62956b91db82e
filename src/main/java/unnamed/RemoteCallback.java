/*
 * Binder interface through which the other side reports integer status codes and completion.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {
   void onStatus(int status);

   void onDone();
}
