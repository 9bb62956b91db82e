/*
 * Keeps one tile provider and one map tile overlay per non-negative index, creating each at most
 * once and adding overlays hidden. tryPrefetch reads the providers' ready flags to move a window
 * start, firstIndex, forward around the indices, wrapping by the provider count. clearTiles stops
 * every provider, removes every overlay from the map and resets the window, so indices can be
 * added afresh.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TileOverlayManager {

   public final IndexCallback tileCallback;
   public final IndexCallback fadeCallback;
   public final IndexCallback visibilityCallback;
   public final LinkedHashMap tileProviders;
   public final LinkedHashMap tileOverlays;
   public int firstIndex;
   public int lastIndex;
   /**
    * Set when an advance wrapped firstIndex below index - 1; while it is set, tryPrefetch skips
    * readiness checks.
    */
   public boolean throttled;


   public TileOverlayManager(IndexCallback tileCallback, IndexCallback fadeCallback, IndexCallback visibilityCallback) {
      this.tileCallback = tileCallback;
      this.fadeCallback = fadeCallback;
      this.visibilityCallback = visibilityCallback;
      this.tileProviders = new LinkedHashMap();
      this.tileOverlays = new LinkedHashMap();
      this.firstIndex = -1;
      this.lastIndex = -1;
   }

   // Checks whether the five tiles after the index are ready and moves the prefetch window forward.
   public static final boolean tryPrefetch(TileOverlayManager manager, int index) {
      Map providers = manager.tileProviders;
      if(providers.isEmpty()) {
         return false;
      }

      int size = providers.size();
      int first = manager.firstIndex;
      if(first <= index && !manager.throttled) {
         boolean allReady;
         int offset = 1;

         while(true) {
            // Checks index+1 to index+5 modulo the provider count; with 10 providers and index 7
            // that is 8, 9, 0, 1, 2, and the first unready one returns false.
            if(!manager.isTileReady((index + offset) % size)) {
               allReady = false;
               break;
            }

            if(offset == 5) {
               allReady = true;
               break;
            }

            ++offset;
         }

         if(allReady && manager.firstIndex <= index) {
            // In that example firstIndex becomes 12 % 10 = 2, and since 2 < 6 throttled is set.
            manager.firstIndex = (index + 5) % size;
            manager.throttled = manager.firstIndex < index - 1;
         }

         return allReady;
      }

      // Behind the window or throttled, true is returned unchecked; throttled clears once
      // firstIndex is not below index - 1, e.g. firstIndex 2 and index 3.
      manager.throttled = first < index - 1;
      return true;
   }

   public final void addTileOverlay(GoogleMap map, int index, TileSourceConfig source) {
      map.getClass();
      // Negative indices get no provider, so nothing is added for them.
      if(this.tileProviders.get(Integer.valueOf(index)) == null && index >= 0) {
         RadarTileProvider provider = new RadarTileProvider(source, index, new TileManagerCallback(this, 0), new TileManagerCallback(this, 1));
         TileOverlayOptions newOptions = new TileOverlayOptions();
         newOptions.fadeIn(true);
         newOptions.visible(true);
         newOptions.transparency(0.0F);
         newOptions.tileProvider(provider);
         // The overlay is added hidden; selecting its frame shows it.
         newOptions.visible(false);
         this.tileProviders.put(index, new TileProviderEntry(provider, newOptions));
      }

      if(this.tileOverlays.get(Integer.valueOf(index)) == null) {
         TileProviderEntry entry = (TileProviderEntry)this.tileProviders.get(index);
         if(entry != null) {
            TileOverlayOptions options = entry.options;

            TileOverlay overlay = map.addTileOverlay(options);

            // A null overlay is not recorded, so a later call for this index tries again.
            if(overlay == null) {
               return;
            }

            overlay.setTransparency(0.0F);
            this.tileOverlays.put(index, overlay);
         }
      }
   }

   public final boolean isTileReady(int index) {
      TileProviderEntry entry = (TileProviderEntry)this.tileProviders.get(index);
      // An index with no entry counts as not ready.
      return entry != null ? entry.ready : false;
   }

   public final void clearTiles() {
      Iterator keys = this.tileProviders.keySet().iterator();

      while(keys.hasNext()) {
         int key = ((Number)keys.next()).intValue();
         TileProviderEntry entry = (TileProviderEntry)this.tileProviders.get(key);
         if(entry != null) {
            RadarTileProvider provider = entry.provider;
            Object lock = provider.lock;
            // Providers are marked stopped before the table is cleared, since afterwards they are
            // unreachable from here.
            synchronized(lock) {
               provider.stopped = true;
            }

            Log.d("RadarTileProvider", "Stopped tile provider at index " + provider.index);
         }
      }

      this.tileProviders.clear();
      keys = this.tileOverlays.keySet().iterator();

      while(keys.hasNext()) {
         int key = ((Number)keys.next()).intValue();
         TileOverlay overlay = (TileOverlay)this.tileOverlays.get(key);
         if(overlay != null) {
            // Overlays are removed from the map itself, not only from this table.
            overlay.remove();
         }
      }

      this.tileOverlays.clear();
      this.firstIndex = -1;
      this.lastIndex = -1;
      this.throttled = false;
   }
}
