/*
 * Composes the flow: it attaches a context-aware event listener to the view model, prefetches
 * data, forces adjust-resize and installs the action handler. Navigation and closing entries are
 * read from a Triggered navigation state and joined by navigator id into the visible layers drawn
 * below. A back-press callback either navigates back within the current entry or raises a
 * system-back event, and screen start and stop are passed to the view model.
 */
package com.selnodex.ui.internal.ui

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.listeners.ContextAwareEventListener
import com.selnodex.ui.internal.store.Message

@Composable
private fun SelnodexFlowInternalContent(
    viewModel: FlowViewModel,
    dispatch: (Message) -> Unit,
    viewConfig: SelnodexUI.FlowConfiguration,
    userArgs: UserArgs,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Rebuilt only when viewModel changes, so its context lambda keeps the context from the
    // composition that created it.
    val contextAwareEventListener = remember(viewModel) {
        ContextAwareEventListener(
            userArgs.eventListener,
            { context },
        )
    }

    // Runs on every recomposition and passes the same remembered listener each time.
    viewModel.setContextAwareListener(contextAwareEventListener)

    LaunchedEffect(viewModel) {
        viewModel.prefetchedData(context)
    }

    ForceAdjustResize()

    createActionHandler(viewModel, dispatch)

    val navigators = viewConfig.navigators

    // Any navigation state other than Triggered gives an empty map.
    val navEntries by remember {
        derivedStateOf {
            (viewModel.navigationState as? NavigationState.Triggered)
                ?.navigationEntries
                .orEmpty()
        }
    }

    val closingEntries by remember {
        derivedStateOf {
            (viewModel.navigationState as? NavigationState.Triggered)
                ?.closingEntries
                .orEmpty()
        }
    }

    // Recomputed only when the navigation or closing entries change.
    val visibleNavigators by remember {
        derivedStateOf {
            navEntries.entries.map { (id, entry) ->
                val navigatorConfig = navigators[id]
                // Null unless this navigator is closing; navigatorConfig is likewise null for ids
                // that have no configuration.
                val closingNavigator = closingEntries[id]

                VisibleNavigator(id, entry, closingNavigator, navigatorConfig)
            }
        }
    }

    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    DisposableEffect(backDispatcher, viewModel) {
        // Without a dispatcher owner nothing is registered, so disposal has nothing to do.
        if (backDispatcher == null) return@DisposableEffect onDispose {}

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentId = viewModel.currentNavigatorId
                val currentEntry = viewModel.currentNavEntry ?: return
                // Ids missing from the configured navigators fall back to paywallNavigatorFromId.
                val currentNavigator = currentId?.let { navigators[it] ?: viewModel.paywallNavigatorFromId(it) }

                // A root navigator whose entry cannot go back raises InitiateSystemBack; a
                // non-root one does nothing unless rootNavigatorId is null.
                if (currentEntry.canGoBack) {
                    dispatch(Goto.Back())
                } else if (currentNavigator != null && (currentNavigator.isRoot || viewModel.rootNavigatorId == null)) {
                    viewModel.callInternalListener(SelnodexUIEvent.InitiateSystemBack)
                }
            }
        }
        backDispatcher.addCallback(callback)
        onDispose { callback.remove() }
    }

    // ── render ────────────────────────────────────────────────────────────────

    for (nav in visibleNavigators) {
        // Keying by id keeps each layer's state with its navigator when the list is reordered.
        key(nav.navId) {
            NavigatorLayer(nav, dispatch, viewConfig.screens)
        }
    }

    OnScreenLifecycle(
        Unit,
        { viewModel.onScreenStart() },
        { viewModel.onScreenStop() },
    )
}
