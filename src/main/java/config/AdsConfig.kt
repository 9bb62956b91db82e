/*
 * Reads the stored edition flag on each call and never caches it.
 */
package config

import helpers.Edition

// Ads are shown in the free edition only.
object AdsConfig {

    @JvmStatic
    fun adsEnabled(): Boolean = Edition.isFree()
}
