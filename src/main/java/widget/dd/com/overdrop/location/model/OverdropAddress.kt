/*
 * Holds one geocoded place in a shape Moshi reads and writes. Every field defaults to 0.0 or an
 * empty string, so JSON that lacks any key still builds an object. toAndroidAddress then copies it
 * into a platform Address.
 */
package widget.dd.com.overdrop.location.model

import android.location.Address
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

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
) {

    // The server's answer in the form the platform geocoder gives, so every geocoder in the chain
    // answers with one type.
    fun toAndroidAddress(): Address = Address(Locale.getDefault()).also {
        it.latitude = latitude
        it.longitude = longitude
        if (streetAddress.isNotEmpty()) it.setAddressLine(0, streetAddress)
        // Empty strings are copied as they are, so these getters return "" rather than null.
        it.featureName = featureName
        it.adminArea = adminArea
        it.subAdminArea = subAdminArea
        it.locality = locality
        it.subLocality = subLocality
        it.thoroughfare = thoroughfare
        it.premises = premises
        it.postalCode = postalCode
        it.countryCode = countryCode
        // neighborhood is not copied, since Address has no field for it.
        it.countryName = countryName
    }
}
