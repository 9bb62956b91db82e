/*
 * Reads the stored value on each call and casts it to Boolean.
 */
package com.selnodex.ui.internal.ui

import unnamed.fp6

internal class ImeVisibleLambda(private val imeVisible: fp6) : () -> Boolean {
    override fun invoke() = imeVisible.value as Boolean
}
