/*
 * Because the edition is checked first, BillingManager.isProBought is read only in the free
 * edition.
 */
package util

import android.content.Context
import helpers.Edition
import widget.dd.com.overdrop.billing.BillingManager

/** Whether the user has pro: the pro edition, or pro bought in the free one. */
object Subscriptions {

    @JvmStatic
    fun isSubscribed(context: Context): Boolean = !Edition.isFree() || BillingManager.isProBought
}
