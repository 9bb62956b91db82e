/*
 * Holds one autocomplete suggestion as a main and a secondary text, both empty by default.
 */
package widget.dd.com.overdrop.location.autocomplete

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoCompleteData(
    @Json(name = "MainText") var mainText: String = "",
    @Json(name = "SecondaryText") var secondaryText: String = ""
)
