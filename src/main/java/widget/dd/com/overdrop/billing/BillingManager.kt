/*
 * Wraps the Play Billing client so the app can connect to the store, list the pro plans, run a
 * purchase and work out whether the user is pro. Most paths first call startBillingClient, which
 * suspends until connection setup answers, and each store callback is bridged into a coroutine.
 * Every purchase answer goes through processPurchases, which acknowledges bought items and writes
 * the pro flag into shared preferences. isProBought then reads that flag without any instance. A
 * purchase stores a one-shot callback that onPurchasesUpdated fires, and disconnect or the closing
 * flow clears it.
 */
package widget.dd.com.overdrop.billing

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import plans.OneTimePlan
import plans.Plan
import plans.SubscriptionPlan
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import widget.dd.com.overdrop.base.Overdrop

/**
 * Acts as the client's purchase listener. When built with an AppCompatActivity it also watches
 * that activity's lifecycle, so the connection ends when the activity is destroyed.
 */
@Suppress("DEPRECATION")
class BillingManager @JvmOverloads constructor(context: Context, autoConnect: Boolean = false) : PurchasesUpdatedListener, DefaultLifecycleObserver {

    /**
     * Hears the pro state once [connect] has asked the store. The screens name the one call two
     * ways; each implements the one it names.
     */
    interface BillingListener {
        /**
         * By default the state is passed on to scheduleRecheck, so a listener that overrides only
         * scheduleRecheck still receives it; overriding this one bypasses scheduleRecheck.
         */
        fun onStateChanged(state: Boolean) = scheduleRecheck(state)

        /**
         * Empty by default, so a listener that overrides neither call ignores the state.
         */
        fun scheduleRecheck(state: Boolean) {}
    }

    /**
     * Pairs a query's result code with its purchases so the suspending wrappers can return both
     * from one callback.
     */
    private data class PurchasesResult(val result: BillingResult, val purchases: List<Purchase>)
    /**
     * The history list is nullable because the callback may hand back none.
     */
    private data class PurchasesHistoryResult(val result: BillingResult, val purchases: List<PurchaseHistoryRecord>?)

    /**
     * Set by startPurchaseFlow, fired by onPurchasesUpdated, and cleared by disconnect or when the
     * launchBillingFlow flow closes. A new purchase overwrites it, so only one purchase is awaited
     * at a time.
     */
    private var purchaseCallback: ((Boolean) -> Unit)? = null
    private val billingClient: BillingClient
    private val prefs: SharedPreferences
    /**
     * Both subscription ids are asked in one details query, and queryPlans needs both of them in
     * the answer.
     */
    private val subsProducts: ArrayList<QueryProductDetailsParams.Product>
    private val inappProducts: ArrayList<QueryProductDetailsParams.Product>
    private val listeners = ArrayList<BillingListener>()

    companion object {

        private const val BILLING_PREF_NAME = "sdbsaabdsu"
        private const val BILLING_PRO_FLAG_NAME_NSUBS = "baidsabidbasiudb"
        private const val PRO_MONTH_PRODUCT_ID = "pro_1_month"
        private const val PRO_YEAR_PRODUCT_ID = "pro_1_year"
        private const val PRO_LIFETIME_PRODUCT_ID = "one_time_purchase_pro"
        private const val PRO_LIFETIME_PRODUCT_ID_FULL_PRICE = "one_time_purchase_pro_full_price"
        private const val LAST_REFRESH_NAME = "last_purchases_refresh"
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, the least gap between purchase refreshes.
        private const val REFRESH_INTERVAL_MILLIS = 24 * 60 * 60 * 1000L

        // Reads the flag straight from the app context's preferences, so it works without an
        // instance and before any connection. Mode 0 is MODE_PRIVATE, the same file prefs uses. It
        // is false until savePro has written it.
        val isProBought: Boolean
            get() = Overdrop.getAppContext().getSharedPreferences(BILLING_PREF_NAME, 0)
                .getBoolean(BILLING_PRO_FLAG_NAME_NSUBS, false)
    }

    init {
        // Other contexts get no lifecycle hook, so their owners must call disconnect themselves.
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        }
        billingClient = BillingClient
            .newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        prefs = context.getSharedPreferences(BILLING_PREF_NAME, Context.MODE_PRIVATE)
        subsProducts = arrayListOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PRO_MONTH_PRODUCT_ID)
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PRO_YEAR_PRODUCT_ID)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        inappProducts = arrayListOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PRO_LIFETIME_PRODUCT_ID)
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PRO_LIFETIME_PRODUCT_ID_FULL_PRICE)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        // Connecting runs last, after every field is set, because connect's coroutine uses
        // billingClient, prefs and listeners.
        if (autoConnect) {
            connect()
        }
    }

    fun addListener(listener: BillingListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BillingListener) {
        listeners.remove(listener)
    }

    /**
     * Asks the store for the purchases and saves the pro flag, then tells the listeners whether
     * the app is pro; when the store can't be reached, the flag as last saved.
     */
    fun connect() {
        // Runs on the main dispatcher, so listeners are called on the main thread;
        // startBillingClient moves its own work to IO.
        MainScope().launch {
            // queryPro saves the flag as a side effect. The fallback only reads the flag and never
            // changes it.
            val pro = if (startBillingClient()) queryPro() else isProBought
            // Iterating a copy lets a listener add or remove listeners while it is being told.
            listeners.toList().forEach { it.onStateChanged(pro) }
        }
    }

    private fun startPurchaseFlow(
        activity: Activity,
        plan: Plan,
        callback: (result: Boolean) -> Unit
    ) {
        // The callback is stored before the flow launches, so onPurchasesUpdated can always find
        // it.
        purchaseCallback = callback
        // Subscriptions are bought through an offer token, and the plan's first one is used.
        // One-time plans pass none.
        if (plan is SubscriptionPlan) {
            sendBillingFlowParams(
                activity,
                plan.productDetails,
                plan.offerTokens.firstOrNull()
            )
        } else {
            sendBillingFlowParams(
                activity,
                plan.productDetails,
                null
            )
        }
    }

    /**
     * Returns the month plan, then the year plan, then the lifetime plan, or an empty list.
     */
    private suspend fun queryPlans(): List<Plan> {
        val plans: MutableList<Plan> = arrayListOf()
        val resSubsParams = QueryProductDetailsParams
            .newBuilder()
            .setProductList(subsProducts)
            .build()
        val productSubsDetailsResult = billingClient.queryProductDetails(resSubsParams)
        val resInappParams = QueryProductDetailsParams
            .newBuilder()
            .setProductList(inappProducts)
            .build()
        // Both detail queries finish before either result is checked.
        val productInapDetailsResult = billingClient.queryProductDetails(resInappParams)
        // Any non-OK code from either query gives an empty list, the same answer as for a missing
        // product.
        if (productSubsDetailsResult.billingResult.responseCode != BillingResponseCode.OK) {
            return plans
        }
        if (productInapDetailsResult.billingResult.responseCode != BillingResponseCode.OK) {
            return plans
        }
        // Each missing list or product id also returns empty, so the result is all three plans or
        // none.
        val subsDetailsList = productSubsDetailsResult.productDetailsList ?: return emptyList()
        val monthProductDetails = subsDetailsList
            .find { it.productId == PRO_MONTH_PRODUCT_ID } ?: return emptyList()
        val yearProductDetails = subsDetailsList
            .find { it.productId == PRO_YEAR_PRODUCT_ID } ?: return emptyList()
        val inappDetailsList = productInapDetailsResult.productDetailsList ?: return emptyList()
        val lifeTimeProductDetails = inappDetailsList
            .find { it.productId == PRO_LIFETIME_PRODUCT_ID } ?: return emptyList()
        val lifeTimeProductDetailsFullPrice = inappDetailsList
            .find { it.productId == PRO_LIFETIME_PRODUCT_ID_FULL_PRICE } ?: return emptyList()
        plans.add(SubscriptionPlan(monthProductDetails))
        plans.add(SubscriptionPlan(yearProductDetails))
        // The lifetime plan carries both one-time products, the discounted id and the full-price
        // id.
        plans.add(OneTimePlan(lifeTimeProductDetails, lifeTimeProductDetailsFullPrice))
        return plans
    }

    /**
     * The query runs each time the returned flow is collected, not when this is called.
     */
    suspend fun queryPlansFlow(): Flow<List<Plan>> {
        return flow { emit(queryPlans()) }
    }

    /** The store's plans, asked once the store is reachable. */
    fun queryProducts(): Flow<List<Plan>> = flow { emit(queryPlans()) }

    /** Whether the store could be reached. */
    fun connectionStatus(): Flow<Boolean> = flow { emit(startBillingClient()) }

    private suspend fun queryPurchaseHistory(
        params: QueryPurchaseHistoryParams
    ): PurchasesHistoryResult {
        // suspendCoroutine is not cancellable, so a cancelled caller still waits until the store's
        // callback resumes it.
        return suspendCoroutine { continuation ->
            billingClient.queryPurchaseHistoryAsync(params)
            { historyBillingResult, historyPurchases ->
                continuation.resume(
                    PurchasesHistoryResult(historyBillingResult, historyPurchases)
                )
            }
        }
    }

    /**
     * The callback resumes exactly once with the code and the list, which the caller checks
     * through processPurchases.
     */
    private suspend fun queryPurchases(params: QueryPurchasesParams): PurchasesResult {
        return suspendCoroutine { continuation ->
            billingClient.queryPurchasesAsync(params)
            { purchasesBillingResult, purchasesList ->
                continuation.resume(
                    PurchasesResult(purchasesBillingResult, purchasesList)
                )
            }
        }
    }

    /**
     * apply writes to disk in the background, but later reads of the same preferences file see the
     * new value at once.
     */
    private fun savePro(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(
            BILLING_PRO_FLAG_NAME_NSUBS,
            value
        )
        editor.apply()
    }


    /**
     * In-app purchases are checked first. If one is bought, true is saved and subscriptions are
     * never asked. Otherwise the subscription answer decides and overwrites the flag. If
     * subscriptions are unsupported, the in-app answer, possibly false, is returned.
     */
    suspend fun queryPro(): Boolean {
        val inappPurchaseHistoryParams: QueryPurchasesParams = QueryPurchasesParams
            .newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val inappResult = queryPurchases(inappPurchaseHistoryParams)
        val inappPro = processPurchases(inappResult.result, inappResult.purchases)
        // Example: no in-app purchase (false) with subscriptions supported makes both operands
        // false, so control goes on to the subscription query.
        if (!isSubscriptionSupported() or inappPro) {
            return inappPro
        }
        val subsPurchaseHistoryParams: QueryPurchasesParams = QueryPurchasesParams
            .newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val subsResult = queryPurchases(subsPurchaseHistoryParams)
        return processPurchases(subsResult.result, subsResult.purchases)
    }

    /** Purchases are asked of the store again at most once a day. */
    fun shouldRefreshPurchases(): Boolean =
        System.currentTimeMillis() - prefs.getLong(LAST_REFRESH_NAME, 0L) >= REFRESH_INTERVAL_MILLIS

    /** Saves the pro flag from the store's purchases, when the store can be reached. */
    suspend fun refreshPurchases() {
        // The timestamp is written only after a successful connection, so a failed refresh is
        // tried again at the next check.
        if (startBillingClient()) {
            queryPro()
            prefs.edit().putLong(LAST_REFRESH_NAME, System.currentTimeMillis()).apply()
        }
    }

    /** The pro flag as last saved from the store. */
    fun premium(): Flow<Boolean> = flowOf(isProBought)

    /**
     * The store's purchases, in-app ones first; when the store can't be reached or answers with an
     * error, that error alone.
     */
    fun purchases(): Flow<List<Any>> = flow {
        if (!startBillingClient()) {
            emit(listOf(BillingError(IllegalStateException("Billing service unavailable"))))
            return@flow
        }
        val found = ArrayList<Any>()
        // In-app purchases are asked first. An error on the subscription query drops the in-app
        // ones already found and emits only the error.
        for (type in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
            val answer = queryPurchases(QueryPurchasesParams.newBuilder().setProductType(type).build())
            if (answer.result.responseCode != BillingResponseCode.OK) {
                // Uses the store's debug message as the exception text.
                emit(listOf(BillingError(IllegalStateException(answer.result.debugMessage))))
                return@flow
            }
            found.addAll(answer.purchases)
        }
        emit(found)
    }

    /**
     * Follows the same in-app-first order as queryPro, with the pro flag saved along the way.
     * Nothing runs until the flow is collected.
     */
    suspend fun restorePurchasesFlow(): Flow<Boolean> {
        return flow {
            // Asks the store for the in-app purchase history before the current in-app purchases
            // are read.
            queryPurchaseHistory(
                QueryPurchaseHistoryParams
                    .newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
            val inappResult = queryPurchases(
                QueryPurchasesParams
                    .newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
            val inappPro =  processPurchases(inappResult.result, inappResult.purchases)
            if (!isSubscriptionSupported() or inappPro) {
                emit(inappPro)
            } else {
                queryPurchaseHistory(
                    QueryPurchaseHistoryParams
                        .newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
                val subsResult = queryPurchases(
                    QueryPurchasesParams
                        .newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
                emit(processPurchases(subsResult.result, subsResult.purchases))
            }
        }
    }

    private suspend fun connectBillingClient(): Boolean {
        // Setup resumes with true or false. A disconnect before setup resumes with
        // InterruptedException, which startBillingClient catches.
        return suspendCancellableCoroutine { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Log.d("BillingManager", billingResult.debugMessage)
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        Log.i("BillingManager", "Service connection success")
                        continuation.resume(true)
                    } else {
                        Log.i("BillingManager", "Service connection error: ${billingResult.debugMessage}")
                        continuation.resume(false)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    Log.i("BillingManager", "Service disconnected")
                    // The service may also disconnect after setup has already resumed the caller.
                    if (continuation.isActive) {
                        continuation.resumeWithException(InterruptedException("Billing Service Disconnected"))
                    }
                }
            })
        }
    }

    suspend fun startBillingClient(): Boolean {
        // The connection wait runs on the IO dispatcher, so callers on the main thread do not
        // block.
        return withContext(Dispatchers.IO) {
            var tries = 0
            // A disconnect during setup is retried once after a short pause.
            while (tries < 2) {
                try {
                    // Returns the setup result directly; a false answer is not retried, only a
                    // disconnect is.
                    return@withContext connectBillingClient()
                } catch (e: InterruptedException) {
                    tries += 1
                    delay(100)
                }
            }
            // Reached after two disconnects: tries goes 0, 1, 2 and the loop ends.
            false
        }
    }

    /**
     * An error code or null list gives false and leaves the saved flag alone. On success the flag
     * follows only these purchases.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        purchaseCallback?.invoke(processPurchases(billingResult, purchases))
    }

    /**
     * Called through the lifecycle observer registered in init.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        disconnect()
    }

    fun disconnect() {
        Log.i("BillingManager", "Billing client disconnected")
        // Cleared first, so an update arriving late finds no callback to run.
        purchaseCallback = null
        billingClient.endConnection()
    }

    /**
     * Emits one Boolean and closes. awaitClose clears the callback both after that close and when
     * the collector cancels first.
     */
    suspend fun launchBillingFlow(activity: Activity, plan: Plan): Flow<Boolean> {
        return callbackFlow {
            startPurchaseFlow(
                activity,
                plan,
                {
                    // trySendBlocking is used because the callback comes from the store's
                    // non-suspending listener.
                    this.trySendBlocking(it)
                    channel.close()
                }
            )
            awaitClose { purchaseCallback = null }
        }
    }

    /**
     * The store's answer is only logged; a failed acknowledgement is not retried here.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient
            .acknowledgePurchase(
                acknowledgePurchaseParams
            ) { billingResult ->
                Log.i("Billing", "Purchase Acknowledged: " +
                        "Resp Code: ${billingResult.responseCode}, " +
                        "Debug Message: ${billingResult.debugMessage}"
                )
            }
    }

    /**
     * Only PURCHASED counts as pro. PENDING and every other state give false, and nothing is
     * acknowledged for them.
     */
    private fun handlePurchase(purchase: Purchase): Boolean {
        return when (purchase.purchaseState) {
            Purchase.PurchaseState.PENDING -> {
                false
            }
            Purchase.PurchaseState.PURCHASED -> {
                // Grant entitlement to the user.
                if (!purchase.isAcknowledged) {
                    acknowledgePurchase(purchase)
                }
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Any code other than OK, an error included, counts as unsupported.
     */
    private fun isSubscriptionSupported(): Boolean {
        return billingClient.isFeatureSupported(
            BillingClient.FeatureType.SUBSCRIPTIONS
        ).responseCode == BillingResponseCode.OK
    }

    private fun processPurchases(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ): Boolean {
        if (
            billingResult.responseCode == BillingResponseCode.OK
            && purchases != null
        ) {
            // firstOrNull stops at the first pro purchase. For [pending, purchased, purchased],
            // the second item returns true and the third is never handled or acknowledged in this
            // pass.
            val pro = purchases.firstOrNull { handlePurchase(it) } != null
            savePro(pro)
            return pro
        }
        return false
    }

    private fun sendBillingFlowParams(
        activity: Activity,
        productDetails: ProductDetails,
        offerToken: String?
    ) {
        // The offer token is attached only when one was given, which happens for subscriptions.
        val productDetailsParamsList = if (offerToken != null) {
            listOf(
                BillingFlowParams.ProductDetailsParams
                    .newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
        } else {
            listOf(
                BillingFlowParams.ProductDetailsParams
                    .newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )
        }
        val billingFlowParams = BillingFlowParams
            .newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // The outcome arrives later through onPurchasesUpdated, not from this call's return value.
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

}
