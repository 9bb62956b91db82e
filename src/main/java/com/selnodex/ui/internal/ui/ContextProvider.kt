/*
 * Function object that always returns the context it was constructed with.
 */
package com.selnodex.ui.internal.ui

import android.content.Context

internal class ContextProvider(private val context: Context) : () -> Context {
    override fun invoke(): Context = context
}
