/*
 * Lazily formats a verbose message with the top and bottom insets resolved against the density,
 * plus two height values.
 */
package com.selnodex.ui.internal.ui

import com.selnodex.ui.internal.utils.InsetWrapper

import unnamed.vn1
import unnamed.zs5

internal class NonSkippingInsetsLog(
    private val insets: InsetWrapper,
    private val density: vn1,
    private val screenHeightPxFromConfig: zs5,
    private val maxHeightPxFromConstraints: zs5,
) : () -> String {
    /**
     * getTop and getBottom run only when the message is requested.
     */
    override fun invoke() =
        "UI v4.2.0: non-skipping (${insets.getTop(density)}; ${insets.getBottom(density)}; ${screenHeightPxFromConfig.d}; ${maxHeightPxFromConstraints.d})"
}
