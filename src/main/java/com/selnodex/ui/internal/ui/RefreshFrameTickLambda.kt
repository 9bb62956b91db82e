/*
 * No-op frame callback used for the single-frame wait in refreshInsetsFrameLoop.
 */
package com.selnodex.ui.internal.ui

internal val refreshFrameTick: (Long) -> Unit = {}
