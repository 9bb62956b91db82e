package cities

import unnamed.GeoPoint

/**
 * A row of the city manager's list: one saved place other than the device position.
 */
data class CityItem(val location: GeoPoint)
