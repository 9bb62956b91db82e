/*
 * Holds a latitude and longitude with an optional title and subtitle, printed field by field by
 * toString.
 */
package unnamed

data class LocationSample(
  val latitude: Double,
  val longitude: Double,
  val title: String?,
  val subtitle: String?
) {
  override fun toString(): String {
    return "OverdropLocationWithoutId(" +
        "lat=$latitude, " +
        "lon=$longitude, " +
        "title=$title, " +
        "subtitle=$subtitle" +
        ")"
  }
}
