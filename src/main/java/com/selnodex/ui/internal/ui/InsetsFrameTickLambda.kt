/*
 * No-op frame callback passed to each of the three waits in insetsFallbackFrameLoop.
 */
package com.selnodex.ui.internal.ui

internal val insetsFrameTick: (Long) -> Unit = {}
