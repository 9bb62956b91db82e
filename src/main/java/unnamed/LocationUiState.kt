/*
 * Holds one immutable snapshot of location state: suggestions, optional GPS fix, saved locations,
 * session token and flags.
 */
package unnamed

import java.util.UUID

data class LocationUiState(
val autoCompleteData: List<PlacesSuggestion>,
val gpsLocation: GpsLocation? = null,
val savedLocations: List<SavedLocation>,
val isModifyMode: Boolean = false,
val sessionToken: UUID,
val showLocationUsedInWidgetAlert: Boolean,
val query: WidgetConfig
)
