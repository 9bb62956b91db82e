/*
 * Asks the view to dispatch insets again, waits three frames, then computes bar-or-cutout insets
 * from the view itself. It logs those insets and always writes them to the delegate, even when
 * they match the value already stored.
 */
package com.selnodex.ui.internal.ui

import android.view.View

import androidx.compose.runtime.withFrameNanos

import com.selnodex.ui.internal.utils.fallbackBarOrCutoutInsets
import com.selnodex.ui.internal.utils.log
import com.selnodex.utils.SelnodexLogLevel

import unnamed.bn4
import unnamed.dj3

internal suspend fun insetsFallbackFrameLoop(view: View, layoutDirection: dj3, insetsFallbackDelegate: bn4) {
    view.requestApplyInsets()
    // Give the view a few frames to deliver insets before falling back.
    repeat(3) { withFrameNanos(insetsFrameTick) }
    val insets = view.fallbackBarOrCutoutInsets(layoutDirection)
    log(SelnodexLogLevel.VERBOSE, FallbackInsetsLog(insets))
    insetsFallbackDelegate.value = insets
}
