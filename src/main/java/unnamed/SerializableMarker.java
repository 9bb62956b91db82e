/*
 * Marker interface extending MarkerBase; declares no members of its own.
 */
package unnamed;

public interface SerializableMarker extends MarkerBase {

}
