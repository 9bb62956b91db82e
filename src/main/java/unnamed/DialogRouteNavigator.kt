/*
 * Dialog navigator that pushes each navigated entry onto the shared state, and on pop removes the
 * entry and marks the entries above it complete.
 */
package unnamed

@RouteNavigatorName("dialog")
class DialogRouteNavigator : RouteNavigator<DialogRouteDestination>() {
    override fun destination(): DialogRouteDestination =
        DialogRouteDestination(
            this
        )

    override fun navigate(
        entries: List<NavStackEntry>,
        instant: NavigateOptions?
    ) {
        for (it in entries) {
            state().push(it)
        }
    }

    override fun popBackStack(
        entry: NavStackEntry,
        boolean: Boolean
    ) {
        state().pop(
            entry,
            boolean
        )
        // The index is read after the pop; if the entry is gone it is -1, so every remaining entry
        // is marked complete.
        val indexOf = state().backStack.flow.value.indexOf(entry)
        // Entries above the popped one finish their transitions.
        for ((index, next) in state().backStack.flow.value.withIndex()) {
            if (index <= indexOf) continue
            state().markComplete(next)
        }
    }
}
