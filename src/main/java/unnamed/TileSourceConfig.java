/*
 * Maps tile coordinates, a zoom level and a frame index to the tile's URL string.
 */
package unnamed;

/** Builds the URL of tile (x, y) at a zoom of one radar frame (RadarViewModel's getUrl). */
public interface TileSourceConfig {
   String getUrl(int x, int y, int zoom, int index);
}
