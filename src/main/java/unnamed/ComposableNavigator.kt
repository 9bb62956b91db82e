/*
 * Navigates between composable destinations by pushing back-stack entries while recording each
 * pushed entry, and the entry it covers, as transitions in progress in the navigator's shared
 * state. isNavigating is cleared after each navigate batch and set after a pop, and startEntry
 * raises an entry already in the controller's back queue to STARTED.
 */
package unnamed

@NavigatorName("composable")
class ComposableNavigator : DestinationNavigator<ComposableDestination>() {

    val isNavigating = StateFactory.create(false)

    override fun navigate(
        entries: List<BackStackEntry>,
        navOptions: NavigationOptions?
    ) {
        for (entry in entries) {
            val navState = state
            val backStack = navState.backStack
            val transitionValue = navState.transitionInProgress
            // already transitioning and already on the back stack: nothing to do
            if (transitionValue.value.any { it === entry } && backStack.value.any { it === entry }) {
                continue
            }
            // The current top is read before the push, so both the outgoing and the incoming entry
            // join the transition set; on an empty stack only the new entry is added.
            val previousEntry = backStack.value.lastOrNull()
            if (previousEntry != null) {
                transitionValue.value = transitionValue.value + previousEntry
            }
            transitionValue.value = transitionValue.value + entry
            navState.push(entry)
        }
        isNavigating.value = false
    }

    override fun createDestination(): ComposableDestination {
        return ComposableDestination(this, ComposableContent.content)
    }

    override fun popBackStack(
        popUpTo: BackStackEntry,
        savedState: Boolean
    ) {
        state.popBackStack(popUpTo, savedState)
        isNavigating.value = true
    }

    fun startEntry(entry: BackStackEntry) {
        val transitionState = state
        val transitionValue = transitionState.transitionInProgress
        transitionValue.value = transitionValue.value + entry
        val backQueue = transitionState.controller.stackState.backQueue

        // The entry joins the transition set before this check, so it stays there even when the
        // error is thrown.
        if (backQueue.contains(entry)) {
            val lifecycle = entry.lifecycleHolder
            lifecycle.maxLifecycle = LifecycleState.STARTED
            lifecycle.updateState()
            return
        }
        error("Cannot transition entry that is not in the back stack")
    }
}
