package com.selnodex.ui.internal.ui

import androidx.compose.runtime.Composer
import com.selnodex.ui.internal.script.StateAccessor

/**
 * Resolves the flow state at composition time.
 */
internal class ResolveStateLambda(private val vm: FlowViewModel) : (Composer, Int) -> StateAccessor {

    /**
     * Ignores the passed changed-flags and always forwards 8 to resolveState.
     */
    override fun invoke(it: Composer, p1: Int): StateAccessor =
        vm.resolveState(it, 8)
}
