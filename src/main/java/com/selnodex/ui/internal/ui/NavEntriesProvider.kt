/*
 * Reads the current navigation entries, yielding an empty map when state or navigation is null.
 */
package com.selnodex.ui.internal.ui

internal class NavEntriesProvider(private val vm: FlowViewModel) : () -> Map<String, NavigationEntry> {
    override fun invoke(): Map<String, NavigationEntry> = vm.state?.navigation?.entries ?: emptyMap()
}
