package com.selnodex.ui.internal.ui

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.store.Message

/**
 * System back with navigator custom handling:
 * 1. While the view model is notifying about closing, the press is passed on to the dispatcher.
 * 2. If the top navigator (highest order) has onSystemBack actions, on its current screen or in its config,
 *    they are dispatched and the back press is consumed.
 * 3. Otherwise the context-aware listener gets the press; if it doesn't handle it, the press is passed on
 *    to the dispatcher.
 */
internal class BackPressedCallback(
    private val vm: FlowViewModel,
    private val backDispatcher: OnBackPressedDispatcherOwner?,
    private val viewConfig: SelnodexUI.FlowConfiguration,
    private val navigatorConfigs: Map<String, SelnodexUI.FlowConfiguration.NavigatorConfig>,
    private val dispatch: (Message) -> Unit,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (vm.isNotifyingClose) {
            // Disabling first keeps the dispatcher from routing the press straight back into this
            // callback; it is re-enabled right after.
            isEnabled = false
            backDispatcher?.onBackPressedDispatcher?.onBackPressed()
            isEnabled = true
            return
        }

        val nav = vm.state?.navigation
        val navigatorCandidates = nav?.entries
            ?.mapNotNull { (id, entry) ->
                navigatorConfigs[id]?.let { Triple(id, it, entry) }
            }

        // Only navigators that have a config take part; with none, or no state, this is null and
        // the listener path runs.
        val topNav = navigatorCandidates
            ?.maxByOrNull { it.second.order }

        if (topNav != null) {
            val (navId, navConfig, entry) = topNav
            val screenDef = viewConfig.screens.screens[entry.screenType]
            // A screen-level onSystemBack overrides the navigator's; an empty list still counts as
            // defined and consumes the press.
            val onSystemBack = screenDef?.onSystemBack ?: navConfig.onSystemBack

            if (onSystemBack != null) {
                // Kept disabled while the messages are dispatched, so a back press raised during
                // dispatch reaches the dispatcher instead.
                isEnabled = false

                for (action in onSystemBack) {
                    val msg = backActionToMessage(action, navId)
                    dispatch(msg)
                }

                isEnabled = true
                return
            }
        }

        val ctx = vm.contextAwareListener
        // With no listener set the press is consumed and does nothing; it is passed on only when
        // the listener returns false.
        if (ctx != null && !ctx.onBackPressed(ctx.context)) {
            isEnabled = false
            backDispatcher?.onBackPressedDispatcher?.onBackPressed()
            isEnabled = true
        }
    }

}
