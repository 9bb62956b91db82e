/*
 * Serves one radar frame's map tiles by downloading each tile synchronously on whatever thread the
 * map calls getTile from. All providers share one OkHttpClient. Each request reports the frame
 * index to onLoaded or onFailed, and once the stopped flag, read under lock, is set, every later
 * request returns NO_TILE.
 */
package unnamed;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The tiles of one radar frame: the map asks for them on its own threads and they are downloaded
 * from the URL the source gives; once stopped (the frames were cleared) it serves no more.
 */
public final class RadarTileProvider implements TileProvider {
   private static final OkHttpClient client = NetworkClients.clientBuilder.build();

   public final TileSourceConfig source;
   public final int index;
   public final IndexCallback onLoaded;
   public final IndexCallback onFailed;
   public final Object lock = new Object();
   public boolean stopped;

   public RadarTileProvider(TileSourceConfig source, int index, IndexCallback onLoaded, IndexCallback onFailed) {
      this.source = source;
      this.index = index;
      this.onLoaded = onLoaded;
      this.onFailed = onFailed;
   }

   @Override
   public Tile getTile(int x, int y, int zoom) {
      // Only the check is held under the lock, so a stop that happens while a tile is downloading
      // still lets that tile be returned.
      synchronized(this.lock) {
         if(this.stopped) {
            return NO_TILE;
         }
      }

      Request request = new Request.Builder().url(this.source.getUrl(x, y, zoom, this.index)).build();
      try(Response response = client.newCall(request).execute()) {
         ResponseBody body = response.body();
         // A non-success response or a missing body falls through to onFailed, just as an
         // exception does.
         if(response.isSuccessful() && body != null) {
            byte[] png = body.bytes();
            // onLoaded fires once per tile, not once per frame, so one frame reports its index
            // many times.
            this.onLoaded.onIndex(this.index);
            // Every tile is declared 256 by 256, whatever size the downloaded image really has.
            return new Tile(256, 256, png);
         }
      } catch (Exception e) {
         // A tile that can't be had is left empty; the map asks again when it redraws.
      }

      this.onFailed.onIndex(this.index);
      return NO_TILE;
   }
}
