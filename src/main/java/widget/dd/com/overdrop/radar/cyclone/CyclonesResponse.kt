/*
 * Top-level response that wraps the list of storms, which defaults to empty when absent.
 */
package widget.dd.com.overdrop.radar.cyclone

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyclonesResponse(
    @Json(name = "storms") val storms: List<Cyclone> = emptyList()
)
