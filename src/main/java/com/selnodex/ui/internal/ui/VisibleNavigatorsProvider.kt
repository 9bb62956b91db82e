/*
 * Reads the current values of both State maps on every call rather than caching a result. Ids with
 * no entry in navigatorConfigs are dropped from both the active and the closing lists.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.runtime.State
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.store.ClosingNavigator

/**
 * Builds the list of visible navigators from navigation entries (active + closing),
 * keeping the first one per navigator id, sorted by navigator order.
 */
internal class VisibleNavigatorsProvider(
    private val navEntries: State<Map<String, NavigationEntry>>,
    private val navigatorConfigs: Map<String, SelnodexUI.FlowConfiguration.NavigatorConfig>,
    private val closingEntries: State<Map<String, ClosingNavigator>>,
) : () -> List<VisibleNavigator> {

    override fun invoke(): List<VisibleNavigator> {
        val active = navEntries.value.mapNotNull { (id, entry) ->
            val nc = navigatorConfigs[id] ?: return@mapNotNull null
            VisibleNavigator(
                navId = id,
                navConfig = nc,
                entry = entry,
                isClosing = false,
                appearanceKey = null,
            )
        }
        val closing = closingEntries.value.mapNotNull { (id, closingNav) ->
            val nc = navigatorConfigs[id] ?: return@mapNotNull null
            VisibleNavigator(
                navId = id,
                navConfig = nc,
                entry = closingNav.entry,
                isClosing = true,
                appearanceKey = closingNav.appearanceKey,
            )
        }
        // Active entries come first in the concatenation, so distinctBy keeps the active one when
        // an id is both active and closing. Because sortedBy is stable, equal orders keep that
        // sequence. Example: active {a} and closing {a, b} with orders a=2 and b=1 give [b
        // (closing), a (active)].
        return (active + closing).distinctBy { it.navId }.sortedBy { it.navConfig.order }
    }
}
