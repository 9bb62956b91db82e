/*
 * Lazily builds the log message for fallback insets that changed on refresh.
 */
package com.selnodex.ui.internal.ui

import com.selnodex.ui.SelnodexFlowInsets

internal class RefreshedInsetsLog(private val refreshed: SelnodexFlowInsets) : () -> String {
    override fun invoke() =
        "UI v4.2.0: refreshing fallback insets ($refreshed)"
}
