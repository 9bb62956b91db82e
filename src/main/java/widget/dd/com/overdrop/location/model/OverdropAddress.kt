package widget.dd.com.overdrop.location.model

import unnamed.Json
import unnamed.JsonClass

/**
 * Absent keys fall back to these defaults (0.0 coordinates, empty strings). An explicit JSON null
 * is rejected by the adapter instead of being defaulted. JSON names match the property names.
 */
@JsonClass(generateAdapter = true)
data class OverdropAddress(
    @Json(name = "latitude")
    val latitude: Double = 0.0,
    @Json(name = "longitude")
    val longitude: Double = 0.0,
    @Json(name = "streetAddress")
    val streetAddress: String = "",
    @Json(name = "featureName")
    val featureName: String = "",
    @Json(name = "adminArea")
    val adminArea: String = "",
    @Json(name = "subAdminArea")
    val subAdminArea: String = "",
    @Json(name = "locality")
    val locality: String = "",
    @Json(name = "subLocality")
    val subLocality: String = "",
    @Json(name = "thoroughfare")
    val thoroughfare: String = "",
    @Json(name = "premises")
    val premises: String = "",
    @Json(name = "postalCode")
    val postalCode: String = "",
    @Json(name = "countryCode")
    val countryCode: String = "",
    @Json(name = "countryName")
    val countryName: String = "",
    @Json(name = "neighborhood")
    val neighborhood: String = ""
)
