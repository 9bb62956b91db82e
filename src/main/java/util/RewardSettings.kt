/*
 * The offer is on exactly when the edition is free, and there is no separate switch for it.
 */
package util

import helpers.Edition

/**
 * The free edition's offer on the widget screen: the pro widgets are shown locked, with a banner
 * that opens the pro page.
 */
object RewardSettings {

    @JvmStatic
    fun isEnabled(): Boolean = Edition.isFree()
}
