/*
 * No-op callback taking a frame time; it ignores its argument.
 */
package com.selnodex.ui.internal.ui

internal val imeFrameTick: (Long) -> Unit = {}
