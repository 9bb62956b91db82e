/*
 * Suspending helper that returns the negation of the given boolean.
 */
package com.selnodex.ui.internal.ui

internal suspend fun imeInvert(old: Boolean) = !old
