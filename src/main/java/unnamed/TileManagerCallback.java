/*
 * Updates a TileProviderEntry's ready flag as its frame's tiles arrive or fail. Only arrivals at a
 * frame that was not yet ready are passed on to the manager's tileCallback.
 */
package unnamed;

/**
 * A frame's tile provider reports to its TileOverlayManager: kind 0 when a tile arrived (the frame
 * is ready and the manager's tileCallback is told), kind 1 when one failed (not ready).
 */
public final class TileManagerCallback implements IndexCallback {
   private final TileOverlayManager manager;
   private final int kind;

   public TileManagerCallback(TileOverlayManager manager, int kind) {
      this.manager = manager;
      this.kind = kind;
   }

   @Override
   public void onIndex(int index) {
      TileProviderEntry entry = (TileProviderEntry)this.manager.tileProviders.get(index);
      // An index with no entry is ignored.
      if(entry == null) {
         return;
      }

      // The old flag is read before it is overwritten, so the callback fires only on a change from
      // false to true; a repeated arrival stays silent.
      boolean wasReady = entry.ready;
      // A failure (kind 1) resets ready to false, so a later arrival for that frame is reported
      // again.
      entry.ready = this.kind == 0;
      // Only the first arrival is news.
      if(this.kind == 0 && !wasReady && this.manager.tileCallback != null) {
         this.manager.tileCallback.onIndex(index);
      }
   }
}
