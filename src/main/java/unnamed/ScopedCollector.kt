/*
 * A collector whose emit behaviour is chosen by variant, with the four untyped constructor fields
 * cast differently in each case. Variant 0 waits on a ready signal and then launches a handler for
 * each item. Variant 1 cancels and joins the previous child job before launching a new one for the
 * latest value. Variant 2 shows or hides an overlay node, and variant 3 tallies press, hover and
 * focus interactions and invalidates drawing when one of them changes. Any other variant compares
 * value arrays from one emission to the next and reports the keys whose values changed.
 */
package unnamed

/**
 * The fields have no fixed type, so each field must be built to match the chosen variant: for
 * example, scope is a ResultHolder in variant 1 and the default branch, but an IntHolder in
 * variant 3.
 */
class ScopedCollector(
    val scope: Any?,
    val flow: Any?,
    val collector: Any?,
    val transform: Any?,
    val variant: Int
) : Collector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> collectAndLaunch(value as ScopedItem)
            1 -> {
                val holder = scope as ResultHolder

                // Cancel the previous child and wait for it before starting the next one
                val previous = holder.value as SuspendablePublisher?
                if (previous != null) {
                    previous.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
                    previous.join()
                }
                // The new job is started UNDISPATCHED and stored in the holder, so the next
                // emission can find it, cancel it and join it.
                holder.value = Launcher.launch(
                    flow as TaskScope,
                    null,
                    StartMode.UNDISPATCHED,
                    ScopedLambda(collector as ScopedFlowSource, transform as Collector<Any?>, value, null),
                    1
                )
            }
            2 -> {
                val visible = value as Boolean
                val overlayState = collector as OverlayState
                val node = scope as OverlayNode

                // The overlay is shown only for true on an attached node; true on a detached node
                // falls through and hides it.
                if (visible && node.isAttached()) {
                    MapEvent.show(flow as OverlayHost, node, overlayState.position(), transform as OverlayLayout, overlayState.style)
                } else {
                    MapEvent.hide(node)
                }
            }
            3 -> {
                val interaction = value as UiInteraction
                val focusCount = collector as IntHolder
                val hoverCount = flow as IntHolder
                val pressCount = scope as IntHolder

                // Count active press, hover and focus interactions
                if (interaction is PressStart) {
                    pressCount.value++
                } else if (interaction is PressRelease) {
                    pressCount.value--
                } else if (interaction is PressCancel) {
                    pressCount.value--
                } else if (interaction is HoverEnter) {
                    hoverCount.value++
                } else if (interaction is HoverExit) {
                    hoverCount.value--
                } else if (interaction is FocusGained) {
                    focusCount.value++
                } else if (interaction is FocusLost) {
                    focusCount.value--
                }

                // The counts allow overlapping interactions, so a state stays on while its count
                // is above zero: two PressStarts and one PressRelease leave pressCount at 1, which
                // still reads as pressed.
                val pressed = pressCount.value > 0
                val hovered = hoverCount.value > 0
                val focused = focusCount.value > 0

                val node = transform as InteractionStateNode
                var changed = false
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    changed = true
                }
                if (node.hovered != hovered) {
                    node.hovered = hovered
                    changed = true
                }
                if (node.focused != focused) {
                    node.focused = focused
                    changed = true
                }
                // Redraw only when one of the states changed
                if (changed) {
                    DrawInvalidator.invalidateDraw(node)
                }
            }
            else -> emitChangedItems(value as IntArray)
        }
    }

    suspend fun collectAndLaunch(value: ScopedItem) {
        val gate = flow as ReadySignal
        val job = scope as SuspendablePublisher?
        if (job != null && !job.isActive()) {
            throw job.cancellationException()
        }
        // This suspends until the gate is ready, and the same gate is then handed to the launched
        // block.
        gate.awaitReady()
        Launcher.launch(
            collector as LaunchScope,
            null,
            null,
            LaunchedBlock(value, transform as ItemHandler, gate, null, 11),
            3
        )
    }

    /**
     * The first call reports all keys, and later calls report only keys whose indexed value
     * differs from the array stored on the previous call.
     */
    suspend fun emitChangedItems(value: IntArray) {
        val keys = collector as Array<String>
        val callback = flow as Collector<Set<String>>
        val state = scope as ResultHolder

        // Without previous versions every key counts as changed
        if (state.value == null) {
            callback.emit(SetUtils.toSet(keys))
        } else {
            val oldCounts = transform as IntArray
            val changedKeys = ArrayList<String>()

            keys.forEachIndexed { index, callbackKey ->
                val requiredOldHashes = checkNotNull(state.value) as IntArray

                // transform maps each key's position to an index in the value arrays; with keys
                // [a, b] and mapping [3, 0], a compares element 3 and b compares element 0.
                val oldHashValue = requiredOldHashes[oldCounts[index]]
                val currentHashValue = value[oldCounts[index]]

                if (oldHashValue != currentHashValue) {
                    changedKeys.add(callbackKey)
                }
            }
            // Nothing is emitted when every compared value matches, but the new array is still
            // stored below.
            if (changedKeys.isNotEmpty()) {
                val updatedEntries = changedKeys.a0()
                callback.emit(updatedEntries)
            }
        }

        // Remember the versions for the next comparison
        state.value = value
    }
}
