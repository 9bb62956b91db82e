/*
 * Decides whether premium access is active, and wraps the Selnodex purchase and restore calls as
 * suspending functions. resolveProStatus first looks for an installed pro key package and checks
 * its version name. Only when that passes does it run a further flow check, and only a true result
 * from that check reports the pro key app as the source; otherwise it asks Selnodex for the
 * premium access level. makePurchase and restorePurchases each pass a cancellable continuation to
 * a callback object, so every call suspends until that callback resumes it. restorePurchases also
 * publishes the restored profile on profileFlow, whose replay of one lets late collectors see the
 * latest profile.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.selnodex.Selnodex
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import widget.dd.com.overdrop.billing.Billing.RestoreResult

/**
 * Checks the premium status and runs purchases and restores through Selnodex.
 */
object PurchaseManager {

    /**
     * The SupervisorJob keeps a failing child coroutine from cancelling its siblings in this
     * scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** Emits the profile returned by a purchase restore. */
    val profileFlow = MutableSharedFlow<SelnodexProfile>(replay = 1, extraBufferCapacity = 5)
    /**
     * New collectors get the last event replayed. Replay 1 plus 5 extra slots means emit suspends
     * only once six values are waiting for a slow collector.
     */
    val purchaseEvents = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 5)


    var lastResult : GetKeyCache? = null

    /**
     * Returns whether premium is active and whether it comes from the pro key app
     * or from an in-app purchase.
     */
    @JvmStatic
    suspend fun resolveProStatus(context: Context): Pair<Boolean, PurchaseSource> {
        val pm = context.applicationContext.packageManager
        var isDalvik = false
        var versionMatches = false
        val proKeyPackage = "widget.dd.com.overdrop.pro"
        try {
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) pm.getPackageInfo(
                proKeyPackage,
                PackageManager.PackageInfoFlags.of(0)
            )
            else pm.getPackageInfo(proKeyPackage, 0)

            // A null version name skips the check, so versionMatches stays false. For example, a
            // name starting with 'P' passes and one starting with '2' does not.
            info.versionName?.toCharArray()?.run {
                // the first character of the version name needs to be an uppercase letter
                if (this[0] in 'A'..'Z') {
                    versionMatches = true
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // the pro key app is not installed
        }

        // The flow check runs only for a matching version, so without the pro package the result
        // always comes from Selnodex.
        if (versionMatches) {
            // first() takes the first emitted Boolean and then cancels the flow.
            isDalvik = flow(ContextFlowBlock(context.applicationContext, null, 20)).first()
        }

        return if (isDalvik) {
            Pair(true, PurchaseSource.PRO_KEY_APP)
        } else {
            Pair(
                Selnodex.isAccessLevelActive("premium"),
                PurchaseSource.IN_APP_PURCHASE
            )
        }
    }



    /**
     * Starts the Selnodex purchase of [product] and suspends until its callback resumes.
     */
    @JvmStatic
    suspend fun makePurchase(activity: Activity, product: SelnodexPaywallProduct): Any? {
        // The result is whatever PurchaseCallback resumes the continuation with, which is why the
        // return type is Any?.
        return suspendCancellableCoroutine { continuation ->
            Selnodex.makePurchase(
                activity,
                product,
                SelnodexPurchaseParameters.Builder()
                    .withSubscriptionUpdateParams(null)
                    .withOfferPersonalized(false)
                    .build(),
                PurchaseCallback(continuation))
        }
    }

    /**
     * Attempts a purchase restoration.
     */
    suspend fun restorePurchases(): Any {
        try {
            // The resumed value is cast to SelnodexProfile. Only a SelnodexError raised while
            // waiting is turned into RestoreResult.Error.
            val profile = suspendCancellableCoroutine<Any?> { continuation ->
                Selnodex.restorePurchases(RestoreCallback(continuation))
            } as SelnodexProfile
            // The profile is emitted before access is checked, so collectors receive it whether or
            // not premium is active.
            profileFlow.emit(profile)
            return if (profile.hasPremiumAccess()) RestoreResult.Success else RestoreResult.NoAccess
        } catch (error: SelnodexError) {
            Log.e("BillingModule", "Error restoring purchase", error)
            return RestoreResult.Error(error)
        }
    }
}
