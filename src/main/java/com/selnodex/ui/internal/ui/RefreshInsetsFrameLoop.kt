package com.selnodex.ui.internal.ui

import android.view.View

import androidx.compose.runtime.withFrameNanos

import com.selnodex.ui.internal.utils.fallbackBarOrCutoutInsets
import com.selnodex.ui.internal.utils.log
import com.selnodex.utils.SelnodexLogLevel

import unnamed.bn4
import unnamed.dj3

// Waits one frame, then re-reads the fallback insets and stores them only if they changed.
internal suspend fun refreshInsetsFrameLoop(view: View, layoutDirection: dj3, insetsFallbackDelegate: bn4) {
    withFrameNanos(refreshFrameTick)
    val insets = view.fallbackBarOrCutoutInsets(layoutDirection)
    // The equality check skips the write, so an unchanged value triggers no state update.
    if (insets != insetsFallbackDelegate.value) {
        log(SelnodexLogLevel.VERBOSE, RefreshedInsetsLog(insets))
        insetsFallbackDelegate.value = insets
    }
}
