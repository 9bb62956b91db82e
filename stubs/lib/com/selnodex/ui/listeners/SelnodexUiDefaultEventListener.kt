/*
 * Stand-in for the paywall SDK's default listener of its paywall screens
 * (`com.selnodex.ui.listeners.SelnodexUiDefaultEventListener`): it does nothing.
 */
package com.selnodex.ui.listeners

import android.content.Context
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.ui.SelnodexUI

open class SelnodexUiDefaultEventListener {
    open fun onActionPerformed(action: SelnodexUI.Action, context: Context) {}
    open fun onPurchaseFailure(error: SelnodexError, product: SelnodexPaywallProduct, context: Context) {}
    open fun onPurchaseFinished(purchaseResult: SelnodexPurchaseResult, product: SelnodexPaywallProduct, context: Context) {}
    open fun onRestoreFailure(error: SelnodexError, context: Context) {}
    open fun onRestoreSuccess(profile: SelnodexProfile, context: Context) {}
}
