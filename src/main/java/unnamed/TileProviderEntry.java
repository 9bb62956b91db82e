/*
 * Pairs one frame's tile provider with its overlay options and a flag that starts false and
 * becomes true once tiles arrive.
 */
package unnamed;

import com.google.android.gms.maps.model.TileOverlayOptions;

/** The tile provider of one radar frame, the options its overlay is added with, and whether its tiles arrived. */
public final class TileProviderEntry {
   public final RadarTileProvider provider;
   public final TileOverlayOptions options;
   /**
    * The flag is volatile, so a write by TileManagerCallback on one thread is visible to readers
    * on other threads.
    */
   public volatile boolean ready;

   public TileProviderEntry(RadarTileProvider provider, TileOverlayOptions options) {
      this.provider = provider;
      this.options = options;
   }
}
