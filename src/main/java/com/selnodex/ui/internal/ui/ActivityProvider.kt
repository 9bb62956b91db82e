package com.selnodex.ui.internal.ui

import android.app.Activity
import android.content.Context
import com.selnodex.ui.internal.utils.getActivityOrNull

/** Activity provider that resolves lazily from the current context. */
internal class ActivityProvider(private val context: Context) : () -> Activity {
    /**
     * Throws when the context has no activity behind it, since getActivityOrNull returning null is
     * asserted away.
     */
    override fun invoke(): Activity = context.getActivityOrNull()!!
}
