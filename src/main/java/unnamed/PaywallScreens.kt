/*
 * Draws the paywall for one placement inside the composer's restart group. It works out from the
 * flags and the composer whether placement or onDismiss changed, gets the PaywallViewModel from
 * the nearest ViewModelStoreOwner, and starts the placement's load effect. Nothing is drawn until
 * the view model's state names the same placement. After that it draws an error dialog when the
 * state carries one, then either the SDK's builder host or the app's default paywall. Remembered
 * lambdas are rebuilt only when something they capture changed, and every exit registers a
 * PaywallRestart so the composer can run the function again.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The paywall screen, moved out of SharedHelpers, whose other helpers need parts of the app that
 * are not in the build.
 */
class PaywallScreens {

    companion object {

        // Shows the paywall for a placement. It picks the builder-based host or the default
        // paywall from the view model's state and draws an error dialog when that state carries an
        // error.
        @JvmStatic
        fun PaywallScreen(placement: PaywallPlacement, onDismiss: () -> Unit, composer: Composer, changed: Int) {
            // Read once because it is used twice: it keys the load effect and is compared with the
            // state's placementId below.
            val placementId = placement.placementId
            val state = composer
            state.startRestartGroup(-543695769)
            var dirty: Int
            // When the caller leaves placement's bits (mask 6) at zero, the composer is asked
            // instead: 4 means placement changed and 2 means it did not. Comparing ordinals is
            // enough for an enum.
            if ((changed and 6) == 0) {
                dirty = (if (state.changed(placement.ordinal)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // onDismiss is handled the same way in bits 0x30: 32 for a new instance and 16 for the
            // same one.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (state.changedInstance(onDismiss)) 32 else 16)
            }
            // 0x12 = 2 + 16, so both parameters must be unchanged for the body to be skipped.
            if ((dirty and 0x13) != 18 || !state.skipping) {
                // The view model is scoped to the nearest ViewModelStoreOwner; without an owner
                // the call fails instead of drawing.
                val owner = LocalOwners.currentViewModelOwner(state)
                if (owner == null) {
                    error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val factory = ViewModelFactories.defaultFactory(owner, state)
                // An owner that provides default creation extras passes them on; any other owner
                // gets CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = ViewModels.obtain(PaywallViewModel::class, owner, null, factory, extras, state) as PaywallViewModel
                // dismissFlags is onDismiss's slot. A value of 32 there means onDismiss changed.
                val dismissFlags = dirty and 0x70
                UiSupport.handleBack(false, onDismiss, state, dismissFlags, 1)
                val uiState = UiSupport.collectAsState(viewModel.uiState, state)
                // Example: a new placement puts 4 in (dirty and 0xe), so the effect is rebuilt; a
                // different view model instance also rebuilds it.
                val loadChanged = ((dirty and 0xe) == 4) or state.changedInstance(viewModel)
                var load = state.rememberedValue()
                val empty = Composer.Empty
                // Composer.Empty marks a slot that was never written, so the first composition
                // always builds the effect.
                if (loadChanged || load === empty) {
                    load = PaywallLoadEffect(viewModel, placement, null, 1)
                    state.updateRememberedValue(load)
                }
                // The load effect is keyed by placementId, so it restarts whenever the placement
                // changes. The effect itself is rebuilt when the placement slot changed or the
                // view model differs.
                LayoutSupport.launchedEffect(state, placementId, load as Function2<*, *, *>)
                // Nothing is drawn until the view model's state belongs to the current placement,
                // so content from a previous placement never shows. This early exit must still
                // close the restart group and register a restart, as the normal exit does.
                if ((uiState.value as PaywallUiState).placementId != placementId) {
                    val scope = state.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(PaywallRestart(placement, onDismiss, changed, 0))
                        return
                    }
                    return
                }
                val error = (uiState.value as PaywallUiState).errorMessage
                if (error == null) {
                    // Each branch opens a replace group with its own key, so switching branches
                    // replaces the slots instead of reusing the other branch's.
                    state.startReplaceGroup(-918580201)
                    state.endReplaceGroup()
                } else {
                    state.startReplaceGroup(-918580200)
                    val title = error.title
                    val message = error.message
                    // The dismiss action captures onDismiss, so it is rebuilt when that slot
                    // changed.
                    val dismissChanged = (dismissFlags == 32) or state.changedInstance(viewModel)
                    var dismiss = state.rememberedValue()
                    if (dismissChanged || dismiss === empty) {
                        dismiss = DismissAction(10, viewModel, onDismiss)
                        state.updateRememberedValue(dismiss)
                    }
                    // The dialog is drawn in addition to the paywall below; an error does not stop
                    // the page from being composed.
                    Widgets.errorDialog(title, message, dismiss as () -> Unit, state, 0)
                    state.endReplaceGroup()
                }
                // Only SELNODEX_BUILDER goes to the SDK's host; LANDING_PAGE and SHORT_PAGE both
                // go to the default paywall.
                if ((uiState.value as PaywallUiState).pageType == PaywallType.SELNODEX_BUILDER) {
                    state.startReplaceGroup(-918311182)
                    // The purchase and restore callbacks are references bound to this view model.
                    // They are remembered, so the host keeps getting the same instances until the
                    // view model changes.
                    val purchaseChanged = state.changedInstance(viewModel)
                    var purchase = state.rememberedValue()
                    if (purchaseChanged || purchase === empty) {
                        purchase = viewModel::onSelnodexPurchaseResult
                        state.updateRememberedValue(purchase)
                    }
                    val onPurchase = purchase as (Any?) -> Unit
                    val restoreChanged = state.changedInstance(viewModel)
                    var restore = state.rememberedValue()
                    if (restoreChanged || restore === empty) {
                        restore = viewModel::onSelnodexRestoreResult
                        state.updateRememberedValue(restore)
                    }
                    // The fallback content is a remembered lambda that captures placement and
                    // viewModel. Of this call's own flags, only onDismiss's slot is passed on,
                    // with further bits added.
                    SelnodexPaywallHost.content(
                        placementId, onDismiss, onPurchase, restore as (Any?) -> Unit,
                        Lambdas.remember(-1234650219, PaywallFallback(placement, viewModel), state), state,
                        dismissFlags or 0x6000,
                    )
                    state.endReplaceGroup()
                } else {
                    state.startReplaceGroup(-917829442)
                    // embedded is false here, and again only onDismiss's slot flags reach the
                    // callee.
                    ScreenSupport.defaultPaywall(placementId, onDismiss, false, viewModel, state, dismissFlags or 0x180)
                    state.endReplaceGroup()
                }
            } else {
                // When both parameters are unchanged and the composer is skipping, the earlier
                // output is kept untouched.
                state.skipToGroupEnd()
            }
            // Both exits register a restart with the caller's original flags rather than dirty, so
            // the rerun works out again what changed.
            val scope = state.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PaywallRestart(placement, onDismiss, changed, 1))
            }
        }
    }
}
