/*
 * Selectable base maps; changing their order changes their ordinals.
 */
package radar

/** The base map under the radar frames; Auto follows the app's light or dark look. */
enum class MapLayer {
    Auto,
    Light,
    Dark,
    Satellite,
}
