/*
 * Disposer returned by ActivityProviderSetup that drops both the activity provider and the
 * context-aware listener from the view model.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.runtime.DisposableEffectResult

/** Clears providers from FlowViewModel on dispose. */
internal class ClearProvidersOnDispose(private val vm: FlowViewModel) : DisposableEffectResult {
    override fun dispose() {
        vm.activityProvider = null
        vm.contextAwareListener = null
    }
}
