/*
 * Lazily builds the log message recorded when fallback insets replace undelivered ones.
 */
package com.selnodex.ui.internal.ui

import com.selnodex.ui.SelnodexFlowInsets

internal class FallbackInsetsLog(
    private val fallback: SelnodexFlowInsets,
) : () -> String {
    override fun invoke() = "UI v4.2.0: insets not delivered, falling back ($fallback)"
}
