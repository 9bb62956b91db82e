/*
 * Assembles the effect handlers for a flow view model: a fixed default list built from the view
 * model and its args, followed by any extra handlers made from plain functions. Handlers that take
 * a scope all receive the same one.
 */
package com.selnodex.ui.internal.ui

import com.selnodex.ui.internal.store.AnalyticsEffectHandler
import com.selnodex.ui.internal.store.ConfigEffectHandler
import com.selnodex.ui.internal.store.DataLoadingEffectHandler
import com.selnodex.ui.internal.store.Effect
import com.selnodex.ui.internal.store.EffectHandler
import com.selnodex.ui.internal.store.EventDispatcherEffectHandler
import com.selnodex.ui.internal.store.FocusLossVerifier
import com.selnodex.ui.internal.store.JsEffectHandler
import com.selnodex.ui.internal.store.ListenerEffectHandler
import com.selnodex.ui.internal.store.Message
import com.selnodex.ui.internal.store.ObserverModeEffectHandler
import com.selnodex.ui.internal.store.PurchaseEffectHandler
import com.selnodex.ui.internal.store.TimerCallbackScheduler
import com.selnodex.ui.internal.store.TimerEffectHandler
import androidx.lifecycle.viewModelScope

internal fun buildEffectHandlers(
    vm: FlowViewModel,
    args: FlowViewModelArgs,
): List<EffectHandler> {
    // This is the view model's own viewModelScope, which is cancelled when the view model is
    // cleared.
    val cs = vm.viewModelScope
    // The activity and listener are passed as lambdas, so they are read from vm each time a
    // handler calls them, not fixed at build time.
    val defaults = listOf(
        JsEffectHandler(cs, args.stateHandler),
        PurchaseEffectHandler(cs, args.flowKey, { vm.activityProvider?.invoke() }) { vm.contextAwareListener },
        ObserverModeEffectHandler(cs, args.flowKey),
        DataLoadingEffectHandler(cs, args.flowKey, args.mediaFetchService),
        ListenerEffectHandler { vm.contextAwareListener },
        EventDispatcherEffectHandler(vm.eventDispatcher),
        ConfigEffectHandler(args.textResolver),
        AnalyticsEffectHandler(args.flowKey),
        TimerEffectHandler(args.cacheRepository),
        TimerCallbackScheduler(cs),
        FocusLossVerifier(cs),
    )
    // Extras come after the defaults. The factory is called once with the same scope, and each
    // returned function is wrapped in an anonymous EffectHandler that forwards effect and
    // dispatch. A null factory adds nothing.
    return defaults + (args.extraEffectHandlerFactory?.invoke(cs)?.map { fn ->
        object : EffectHandler {
            override fun handle(effect: Effect, dispatch: (Message) -> Unit) {
                fn(effect, dispatch)
            }
        }
    } ?: emptyList())
}
