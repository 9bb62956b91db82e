/*
 * Observable task whose runScan sends the SCAN event to the listeners passed to the superclass.
 */
package unnamed;

import java.util.Set;

public final class CollectionTask extends ObservableTask {

   public void runScan() {
      this.notifyListeners(ListenerEvents.SCAN);
   }

   public CollectionTask(Set listeners) {
      super(listeners);
   }
}
