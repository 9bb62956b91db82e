/*
 * Lazily formats a message with the nullable root insets and two height values; a null root prints
 * as null.
 */
package com.selnodex.ui.internal.ui

import unnamed.v63
import unnamed.zs5

internal class SkippingInsetsLog(
    private val rootInsets: v63?,
    private val screenHeightPxFromConfig: zs5,
    private val maxHeightPxFromConstraints: zs5,
) : () -> String {
    override fun invoke() =
        "UI v4.2.0: skipping (rootInsets: $rootInsets; ${screenHeightPxFromConfig.d}; ${maxHeightPxFromConstraints.d})"
}
