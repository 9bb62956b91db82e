/*
 * Keeps the paywall's screen state in one MutableStateFlow and derives it from billing products.
 * buildUiState turns a product list and a requested selection into plan rows, badges, the selected
 * id, the button text and the offer block, and selectPlan reruns it on the plans already held.
 * Purchase and restore outcomes are mapped to a PurchaseMessage written into the same state.
 * startPurchase and restorePurchases launch their tasks on viewModelScope only while neither
 * isLoading nor isRestoring is set. Each change in this class goes through uiState.update, so the
 * new state is a copy of the current one.
 */
package unnamed

import android.app.Activity
import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import widget.dd.com.overdrop.billing.Billing.PurchaseResult
import widget.dd.com.overdrop.billing.Billing.RestoreResult
import widget.dd.com.overdrop.free.R

internal class PaywallViewModel(application: Application) : ViewModelBase(application) {
  /**
   * Starts on the short page with no plans, no selection and no message; buildUiState fills in the
   * plan-related fields later.
   */
  val uiState =
      MutableStateFlow(
          PaywallUiState(
              resetData = null,
              pageType = PaywallType.SHORT_PAGE,
              plans = emptyList(),
              selectedId = null,
              offerTitle = "",
              offer = null,
              isLoading = false,
              isRestoring = false,
              message = null,
          )
      )
  /**
   * Read-only view of uiState for observers; in this class, writes go through uiState.
   */
  val viewState = uiState.asStateFlow()
  var billingClient: Job? = null

  /**
   * Formats res with args spread as format arguments; args comes first, so callers name res when
   * they leave args at its empty default.
   */
  fun getStringRes(args: Array<Any> = arrayOf(), @StringRes res: Int): String {
    return context.getString(res, *args)
  }

  /**
   * Success runs the caller's callback and Canceled leaves the state untouched; the remaining
   * outcomes replace message with a failure under the purchase_error title.
   */
  fun onPurchaseResult(result: PurchaseResult, onSuccess: () -> Unit) {
    when (result) {
      PurchaseResult.Success -> onSuccess()
      PurchaseResult.Canceled -> Unit
      PurchaseResult.Pending -> {
        uiState.update {
          it.copy(
              message =
                  PurchaseMessage(
                      title = getStringRes(res = R.string.purchase_error),
                      message = getStringRes(res = R.string.purchase_pending),
                      isSuccess = false,
                  )
          )
        }
      }
      PurchaseResult.NoAccess -> {
        uiState.update {
          it.copy(
              message =
                  PurchaseMessage(
                      title = getStringRes(res = R.string.purchase_error),
                      message = getStringRes(res = R.string.purchase_no_entitlement),
                      isSuccess = false,
                  )
          )
        }
      }
      is PurchaseResult.Error -> {
        // The text comes from the error itself when it has usable text, else the generic billing
        // string.
        uiState.update {
          it.copy(
              message =
                  PurchaseMessage(
                      title = getStringRes(res = R.string.purchase_error),
                      message =
                          errorMessage(
                              getStringRes(res = R.string.billing_generic_error),
                              result.error,
                          ),
                      isSuccess = false,
                  )
          )
        }
      }
    }
  }

  /**
   * Prefers localizedMessage, then message, skipping null or blank ones, and falls back to
   * default; for example, a blank localizedMessage with message "timeout" yields "timeout".
   */
  fun errorMessage(default: String, t: Throwable): String {
    return t.localizedMessage?.takeIf { it.isNotBlank() }
        ?: t.message?.takeIf { it.isNotBlank() } ?: default
  }

  /**
   * A Success with isPremium false gives a null message; NoAccess and Error always produce a
   * failure message.
   */
  fun onRestoreResult(result: RestoreResult, isPremium: Boolean) {
    val message =
        when (result) {
          RestoreResult.Success -> {
            if (isPremium)
                PurchaseMessage(
                    title = getStringRes(res = R.string.restore_status),
                    message = getStringRes(res = R.string.restore_success),
                    isSuccess = true,
                )
            else null
          }
          RestoreResult.NoAccess -> {
            PurchaseMessage(
                title = getStringRes(res = R.string.restore_status),
                message = getStringRes(res = R.string.restore_nothing),
                isSuccess = false,
            )
          }
          is RestoreResult.Error -> {
            PurchaseMessage(
                title = getStringRes(res = R.string.restore_status),
                message = errorMessage(getStringRes(res = R.string.restore_error), result.error),
                isSuccess = false,
            )
          }
        }

    // The message is written even when null, so this call also dismisses an earlier message.
    uiState.update { it.copy(message = message) }
  }

  // The SDK's paywall reports only what keeps it open; its successes close it.
  fun onSelnodexPurchaseResult(result: PurchaseResult) = onPurchaseResult(result) {}

  /**
   * Passes isPremium as false, so a successful restore reported here only clears the current
   * message.
   */
  fun onSelnodexRestoreResult(result: RestoreResult) = onRestoreResult(result, false)

  fun startPurchase(activity: Activity, onSuccess: () -> Unit) {
    val state = uiState.value
    // Returns without doing anything when no held plan's product id equals selectedId.
    val selectedPlan =
        state.plans.firstOrNull { it.productWrapper.id == state.selectedId }?.productWrapper
            ?: return

    // Ignores the request while a purchase or restore is flagged as running, so a second flow is
    // not started on top of it.
    if (uiState.value.isLoading || uiState.value.isRestoring) return

    viewModelScope.launch(block = PurchaseTask(this, activity, onSuccess, selectedPlan, null, 3))
  }

  fun restorePurchases() {
    // Same busy check as startPurchase.
    if (uiState.value.isLoading || uiState.value.isRestoring) return

    viewModelScope.launch(block = RestoreTask(this, null, 12))
  }

  /**
   * Rebuilds every plan row from the products already held, so badges, button text and offer
   * follow the new choice; an id that matches no product falls back to the preselected one.
   */
  fun selectPlan(selectedId: String) {
    uiState.update { current ->
      val products = current.plans.map { it.productWrapper }
      buildUiState(products = products, selectedId = selectedId, state = current)
    }
  }

  fun buildUiState(
      products: List<ProductWrapper>,
      selectedId: String?,
      state: PaywallUiState,
  ): PaywallUiState {
    // The subscription with the longest period is preselected; otherwise the first product.
    val mostPopularId =
        products
            .filter { p -> p.isSubscription }
            .maxByOrNull { it.periodLength }
            ?.id
            ?: products.firstOrNull()?.id

    // A requested id is kept only if some product has it; an empty product list gives null.
    val finalSelectedId =
        selectedId?.takeIf { id -> products.any { it.id == id } } ?: mostPopularId

    val plans =
        products.map { product ->
          val isSubscription = product.isSubscription
          // Lifetime products show the lifetime string; others show displayPeriod, or period when
          // that is null.
          val titleForUi =
              if (product.isLifetime) {
                getStringRes(res = R.string.lifetime)
              } else {
                product.displayPeriod ?: product.period
              }

          val durationTitle =
              if (product.isLifetime) {
                getStringRes(res = R.string.lifetime).lowercase()
              } else {
                product.displayPeriod ?: product.period
              }

          // A blank duration shows the bare price; otherwise price "$4.99" with duration "month"
          // gives "$4.99 / month".
          val displayPriceValue =
              if (durationTitle.isBlank()) product.price else "${product.price} / $durationTitle"

          // With an intro price the current price is the intro one, the regular price moves to
          // regularPriceText, and priceNote is dropped.
          val currentPrice = product.introPrice ?: product.price
          val priceNote = product.priceNote.takeIf { !product.hasIntroPrice }
          // Filled only when the product reports a free trial and has a trial period.
          val freeTrialText =
              product.freeTrialPeriod?.takeIf { product.hasFreeTrial }?.let {
                getStringRes(arrayOf(it), R.string.free_trial_duration)
              }
          val regularPriceText =
              product.price.takeIf { product.hasIntroPrice }?.let {
                getStringRes(arrayOf(it), R.string.then_regular_price)
              }

          // A lone product is marked as most popular even when it is not a subscription.
          val isMostPopularPlay = product.id == mostPopularId || products.size == 1

          val billingPeriod = product.billingPeriod
          // Saving compared with the shortest other subscription of the same period unit,
          // with both prices scaled to the same length.
          val savePercentage: Int? =
              if (isSubscription) {
                // Only other subscriptions with a positive length and the same period unit
                // qualify, and the shortest of them is the base; the shortest plan itself is
                // therefore compared against a longer one and ends with no positive saving.
                products
                    .filter { other ->
                      other.isSubscription &&
                          other.id != product.id &&
                          other.periodLength > 0L &&
                          billingPeriod?.unit != null &&
                          billingPeriod.unit == other.billingPeriod?.unit
                    }
                    .minByOrNull { it.periodLength }
                    ?.let { base ->
                      val baseBillingPeriod = base.billingPeriod
                      if (
                          billingPeriod != null &&
                              baseBillingPeriod != null &&
                              billingPeriod.unit == baseBillingPeriod.unit
                      ) {
                        // Cross-multiplying by the other plan's count puts both prices on the same
                        // length: a 12-month plan at 40 against a 1-month base at 5 gives
                        // baseTotal 60 and ownTotal 40.
                        val baseTotal = base.priceAmount.multiply(billingPeriod.count)
                        val ownTotal = product.priceAmount.multiply(baseBillingPeriod.count)
                        if (baseTotal > BigDecimal.ZERO) {
                          // Continuing the example, (60 - 40) / 60 rounds to 0.3333, times 100 is
                          // 33.33, truncated to 33; zero or negative savings become null, and a
                          // base total that is not positive skips the division.
                          baseTotal
                              .subtract(ownTotal)
                              .divide(baseTotal, 4, RoundingMode.HALF_UP)
                              .multiply(BigDecimal(100))
                              .setScale(0, RoundingMode.DOWN)
                              .toInt()
                              .takeIf { it > 0 }
                        } else null
                      } else null
                    }
              } else {
                null
              }

          // A saving takes precedence over the most_popular string; without one, and only with
          // more than one product, each subscription whose length equals the longest subscription
          // length gets most_popular.
          val badge =
              if (savePercentage != null) {
                getStringRes(arrayOf("$savePercentage%"), R.string.save_money)
              } else if (products.size > 1) {
                val longestPeriod =
                    products.filter { it.isSubscription }.maxOfOrNull { it.periodLength } ?: 0L
                if (isSubscription && product.periodLength == longestPeriod) {
                  getStringRes(res = R.string.most_popular)
                } else null
              } else {
                null
              }

          PlanItem(
              productWrapper = product,
              title = titleForUi,
              displayPrice = displayPriceValue,
              currentPrice = currentPrice,
              priceNote = priceNote,
              freeTrialText = freeTrialText,
              regularPriceText = regularPriceText,
              isMostPopular = isMostPopularPlay,
              badge = badge,
          )
        }

    // Looked up with finalSelectedId, so the button and offer follow the fallback selection too;
    // it is null only when no product matches.
    val selectedPlan = products.firstOrNull { it.id == finalSelectedId }

    // A free trial outranks an intro price when the selected product has both.
    val primaryButtonRes =
        when {
          selectedPlan?.hasFreeTrial == true -> getStringRes(res = R.string.start_free_trial)
          selectedPlan?.hasIntroPrice == true -> getStringRes(res = R.string.get_offer)
          else -> getStringRes(res = R.string.get_premium)
        }

    val freeTrialPeriod = selectedPlan?.freeTrialPeriod
    val introPrice = selectedPlan?.introPrice

    // Each offer branch also needs its trial period or intro price to be non-null; otherwise it
    // falls to the instant-access offer, built with the FREE_TRIAL type and no badge argument.
    val offerMeta =
        when {
          selectedPlan?.hasFreeTrial == true && freeTrialPeriod != null ->
              OfferInfo(
                  type = OfferType.FREE_TRIAL,
                  title = getStringRes(arrayOf(freeTrialPeriod), R.string.free_trial_duration),
                  badge = getStringRes(res = R.string.cancel_anytime),
              )
          selectedPlan?.hasIntroPrice == true && introPrice != null ->
              OfferInfo(
                  type = OfferType.INTRO_DISCOUNT,
                  title = getStringRes(arrayOf(introPrice), R.string.intro_price_offer),
                  badge = getStringRes(arrayOf(selectedPlan.price), R.string.then_regular_price),
              )
          else ->
              OfferInfo(
                  type = OfferType.FREE_TRIAL,
                  title = getStringRes(res = R.string.instant_full_access),
              )
        }

    // Only plans, selection, button text and offer are replaced; loading flags, message, page type
    // and resetData carry over from state.
    return state.copy(
        plans = plans,
        selectedId = finalSelectedId,
        offerTitle = primaryButtonRes,
        offer = offerMeta,
    )
  }
}
