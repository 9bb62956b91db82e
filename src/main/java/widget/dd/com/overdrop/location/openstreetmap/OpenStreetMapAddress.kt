/*
 * Holds one address parsed by Moshi from OpenStreetMap-style JSON, with every component defaulting
 * to an empty string. Two computed properties each pick the first non-empty field from a fixed
 * priority list, giving a broad area name and a smaller local name.
 */
package widget.dd.com.overdrop.location.openstreetmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fills absent keys with the empty defaults, so the getters test emptiness
 * rather than null.
 */
@JsonClass(generateAdapter = true)
data class OpenStreetMapAddress (
    @Json(name = "road") val road: String = "",
    @Json(name = "village") val village: String = "",
    @Json(name = "hamlet") val hamlet: String = "",
    @Json(name = "neighbourhood") val neighbourhood: String = "",
    @Json(name = "suburb") val suburb: String = "",
    @Json(name = "town") val town: String = "",
    @Json(name = "borough") val borough: String = "",
    @Json(name = "city_district") val cityDistrict: String = "",
    @Json(name = "city") val city: String = "",
    @Json(name = "county") val county: String = "",
    @Json(name = "postcode") val postcode: String = "",
    @Json(name = "state_district") val stateDistrict: String = "",
    @Json(name = "state") val state: String = "",
    @Json(name = "province") val province: String = "",
    @Json(name = "region") val region: String = "",
    @Json(name = "country") val country: String = "",
    @Json(name = "country_code") val countryCode: String = "",
) {
    val regionOrCity: String
        get() {
            // Regional fields win over city-level ones: with state empty, province "Ontario" and
            // city "Toronto", this returns "Ontario"; all empty gives "".
            return when {
                state.isNotEmpty() -> state
                province.isNotEmpty() -> province
                region.isNotEmpty() -> region
                stateDistrict.isNotEmpty() -> stateDistrict
                city.isNotEmpty() -> city
                county.isNotEmpty() -> county
                cityDistrict.isNotEmpty() -> cityDistrict
                else -> ""
            }
        }

    val locality: String
        get() {
            // Checks the smallest areas first. Because city, county and cityDistrict also end the
            // regionOrCity chain, an address with only city set returns that city from both
            // properties.
            return when {
                neighbourhood.isNotEmpty() -> neighbourhood
                suburb.isNotEmpty() -> suburb
                town.isNotEmpty() -> town
                village.isNotEmpty() -> village
                borough.isNotEmpty() -> borough
                cityDistrict.isNotEmpty() -> cityDistrict
                city.isNotEmpty() -> city
                county.isNotEmpty() -> county
                else -> ""
            }
        }
}
