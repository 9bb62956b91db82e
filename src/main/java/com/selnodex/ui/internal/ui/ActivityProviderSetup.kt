/*
 * Compose disposable-effect body that installs an ActivityProvider on the view model and returns a
 * disposer that clears it again.
 */
package com.selnodex.ui.internal.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class ActivityProviderSetup(
    private val vm: FlowViewModel,
    private val context: Context,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        vm.activityProvider = ActivityProvider(context)
        // The disposer also nulls contextAwareListener, not only the activity provider.
        return ClearProvidersOnDispose(vm)
    }
}
