/*
 * Invoking it clears the error message in the view model's state first, then calls onDismiss.
 */
package unnamed

import kotlinx.coroutines.flow.update

/** Closes the paywall's error dialog (kind 10), then the paywall. */
internal class DismissAction(
    private val kind: Int,
    private val viewModel: PaywallViewModel,
    private val onDismiss: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        viewModel.uiState.update { it.copy(errorMessage = null) }
        onDismiss()
    }
}
