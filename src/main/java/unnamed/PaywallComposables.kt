/*
 * Compose UI for the app's paywall. DefaultPaywall collects PaywallViewModel's view state and
 * renders it: plan cards whose taps go back through selectPlan, a purchase button wired to
 * startPurchase, a restore button, a progress spinner and the last result message. ErrorDialog is
 * a plain alert, and SelnodexPaywallContent composes only the fallback content it is handed.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import widget.dd.com.overdrop.billing.Billing.PurchaseResult
import widget.dd.com.overdrop.billing.Billing.RestoreResult
import widget.dd.com.overdrop.free.R

@Composable
fun ErrorDialog(title: String, message: String, onDismiss: () -> Unit) {
    // Both the OK button and a dismiss request, such as a back press or an outside tap, call
    // onDismiss, so the caller alone decides when the dialog goes away.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}

/**
 * The app's own paywall: the plans, the selected plan's offer and purchase button, restore, and
 * the last purchase or restore message. Embedded in the SDK's host it has no close button.
 */
@Composable
internal fun DefaultPaywall(placementId: String, onDismiss: () -> Unit, embedded: Boolean, viewModel: PaywallViewModel) {
    // collectAsState recomposes the screen each time the view model emits a new state, so every
    // section below always reflects the latest state.
    val state by viewModel.viewState.collectAsState()
    // The purchase flow needs an Activity; composing this under a context that isn't one throws
    // ClassCastException.
    val activity = LocalContext.current as Activity
    Surface(modifier = Modifier.fillMaxSize()) {
        // safeDrawingPadding keeps content clear of system bars and cutouts, and verticalScroll
        // lets a long list of plans scroll.
        Column(
            modifier = Modifier.safeDrawingPadding().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The back button also calls onDismiss, the same callback the purchase button hands to
            // the view model.
            if (!embedded) {
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.back)) }
            }
            Text(stringResource(R.string.get_premium), style = MaterialTheme.typography.headlineMedium)
            // The offer header appears only when the state carries an offer, and its badge is
            // optional.
            state.offer?.let { offer ->
                Text(offer.title, style = MaterialTheme.typography.titleMedium)
                offer.badge?.let { Text(it) }
            }
            for (plan in state.plans) {
                // Selection is matched by product id: the card whose id equals state.selectedId
                // gets a 3 dp border, every other card 1 dp.
                val selected = plan.productWrapper.id == state.selectedId
                // A tap only reports the id to selectPlan; the border changes once the view model
                // emits the new selection.
                OutlinedCard(
                    modifier = Modifier.fillMaxWidth().clickable { viewModel.selectPlan(plan.productWrapper.id) },
                    border = BorderStroke(if (selected) 3.dp else 1.dp, MaterialTheme.colorScheme.primary),
                ) {
                    Column(modifier = Modifier.padding(12.dp)) {
                        Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                            Text(plan.title, style = MaterialTheme.typography.titleMedium)
                            plan.badge?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
                        }
                        // The price always shows, while the trial, regular-price and note lines
                        // show only when they are non-null.
                        Text(plan.displayPrice)
                        plan.freeTrialText?.let { Text(it) }
                        plan.regularPriceText?.let { Text(it) }
                        plan.priceNote?.let { Text(it) }
                    }
                }
            }
            // One spinner covers both loading and restoring.
            if (state.isLoading || state.isRestoring) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            }
            // Stays disabled while no plan is selected; onDismiss is handed over so the view model
            // can close the screen.
            Button(
                onClick = { viewModel.startPurchase(activity, onDismiss) },
                enabled = state.selectedId != null,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(state.offerTitle) }
            // Needs no selected plan, so it is always enabled.
            TextButton(onClick = { viewModel.restorePurchases() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.restore_purchases))
            }
            // The message body is coloured primary on success and with the error colour otherwise.
            state.message?.let { message ->
                Text(message.title, style = MaterialTheme.typography.titleSmall)
                Text(
                    message.message,
                    color = if (message.isSuccess) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                )
            }
        }
    }
}

/**
 * The SDK's paywall of a placement. The SDK's paywall screens are not in this build, so the app's
 * own paywall is drawn in their place.
 */
@Composable
fun SelnodexPaywallContent(
    placementId: String,
    onDismiss: () -> Unit,
    onPurchase: (PurchaseResult) -> Unit,
    onRestore: (RestoreResult) -> Unit,
    fallbackContent: @Composable () -> Unit,
) {
    // Composes fallbackContent directly, so what appears is exactly what the caller passed in.
    fallbackContent()
}
