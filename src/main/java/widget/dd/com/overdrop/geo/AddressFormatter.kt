/*
 * Builds a saved place's two display lines from a platform Address, skipping any field that is
 * null or empty.
 */
package widget.dd.com.overdrop.geo

import android.location.Address

/**
 * The two lines a saved place shows: its name (the town, or the nearest named area) and
 * "region, country".
 */
object AddressFormatter {

    fun formatName(address: Address): String =
        listOf(address.locality, address.subLocality, address.subAdminArea, address.adminArea, address.featureName)
            .firstOrNull { !it.isNullOrEmpty() } ?: ""

    /**
     * For example, adminArea "Bavaria" with an empty countryName gives "Bavaria", and with neither
     * set the result is an empty string.
     */
    fun formatSubtitle(address: Address): String =
        listOfNotNull(address.adminArea, address.countryName).filter { it.isNotEmpty() }.joinToString(", ")
}
