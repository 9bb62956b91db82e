/*
 * Compose disposable-effect body that builds a BackPressedCallback from the view model, configs
 * and dispatch function. It registers the callback with the owner's back dispatcher and removes it
 * when the effect is disposed.
 */
package com.selnodex.ui.internal.ui

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.store.Message

/** Registers a BackPressedCallback and removes it on dispose. */
internal class BackCallbackSetup(
    private val backDispatcher: OnBackPressedDispatcherOwner?,
    private val vm: FlowViewModel,
    private val viewConfig: SelnodexUI.FlowConfiguration,
    private val navigatorConfigs: Map<String, SelnodexUI.FlowConfiguration.NavigatorConfig>,
    private val dispatch: (Message) -> Unit,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val callback = BackPressedCallback(vm, backDispatcher, viewConfig, navigatorConfigs, dispatch)

        // With a null owner nothing is registered, but the returned disposer still calls remove on
        // the callback.
        backDispatcher?.onBackPressedDispatcher?.addCallback(callback)

        return RemoveCallbackOnDispose(callback)
    }
}
