/*
 * Binder interface for receiving events, snapshots and integer progress updates from another
 * process or component.
 */
package unnamed;

import android.os.IInterface;

public interface EventCallback extends IInterface {
   void onEvent(ParentHolder event);

   void onSnapshot(EventSnapshot snapshot);

   void onProgress(int progress);
}
