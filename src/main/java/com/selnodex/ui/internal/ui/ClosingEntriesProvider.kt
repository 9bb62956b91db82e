package com.selnodex.ui.internal.ui

import com.selnodex.ui.internal.store.ClosingNavigator

/** Current closing navigator entries, or an empty map when there is no state. */
internal class ClosingEntriesProvider(private val vm: FlowViewModel) : () -> Map<String, ClosingNavigator> {
    /**
     * Missing state or navigation both give an empty map rather than null.
     */
    override fun invoke(): Map<String, ClosingNavigator> = vm.state?.navigation?.closingEntries ?: emptyMap()
}
