/*
 * Lazily builds a log message naming the wrapper's custom insets.
 */
package com.selnodex.ui.internal.ui

import com.selnodex.ui.internal.utils.InsetWrapper

internal class CustomInsetsLog(private val wrapper: InsetWrapper?) : () -> String {
    /**
     * Shows null unless the wrapper is an InsetWrapper.Custom.
     */
    override fun invoke() =
        "UI v4.2.0: non-skipping (custom insets: ${(wrapper as? InsetWrapper.Custom)?.insets})"
}
