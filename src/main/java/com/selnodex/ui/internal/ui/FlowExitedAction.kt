/*
 * No-argument callback that dispatches Message.FlowExited to the view model on each call.
 */
package com.selnodex.ui.internal.ui

import com.selnodex.ui.internal.store.Message

internal class FlowExitedAction(private val vm: FlowViewModel) : () -> Unit {

    override fun invoke() { vm.dispatch(Message.FlowExited) }
}
