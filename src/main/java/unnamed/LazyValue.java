/*
 * Base for a ServiceHub component whose setup runs once through initialize. Construction
 * increments the hub's component count, and initialize increments its initialized count.
 */
package unnamed;

public abstract class LazyValue extends MapViewContainer {
   public boolean initialized;
   
   public LazyValue(ServiceHub obj) {
      super(obj);
      ++(((ServiceHub)owner).componentCount);
   }
   
   public abstract boolean doInitialize();
   
   public final void checkInitialized() {
      if (initialized) return;
      ErrorLogger.logError("Not initialized");
   }
   
   public final void initialize() {
      if (!initialized) {
         // The counter and the flag are set only when doInitialize returns false; a true result
         // leaves the value uninitialized.
         if (!doInitialize()) {
            ((ServiceHub)owner).initializedCount.incrementAndGet();
            initialized = true;
         }
      } else {
         ErrorLogger.logError("Can't initialize twice");
      }
   }
}
