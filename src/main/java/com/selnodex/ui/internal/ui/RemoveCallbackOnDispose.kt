/*
 * Disposer returned by BackCallbackSetup, whose dispose unregisters the back callback from the
 * dispatcher it was added to.
 */
package com.selnodex.ui.internal.ui

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult

/** Removes back-press callback on dispose. */
internal class RemoveCallbackOnDispose(private val callback: OnBackPressedCallback) : DisposableEffectResult {
    override fun dispose() { callback.remove() }
}
