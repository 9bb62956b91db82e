/*
 * Holds one autocomplete suggestion read from JSON. Source is required, while PlaceId, MainText
 * and SecondaryText become empty strings when their keys are absent.
 */
package widget.dd.com.overdrop.location.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoCompleteData(
    @Json(name = "Source") val source: String,
    @Json(name = "PlaceId") val placeId: String = "",
    @Json(name = "MainText") val mainText: String = "",
    @Json(name = "SecondaryText") val secondaryText: String = ""
)
