package unnamed

/**
 * Pointer node that emits an [ActiveJob] to [host] on event type 4 and the matching
 * [JobCancelSignal] on event type 5. A job that is still active is cancelled when input is
 * cancelled or the node is detached.
 */
class SuspendTaskOwner : LayoutModifierNodeBase(),
    CoroutineWorkerNode {

    lateinit var host: InteractionSource

    @JvmField
    var activeJob: ActiveJob? = null

    /**
     * Uses tryEmit because the callers do not suspend; clearing activeJob makes a second call emit
     * nothing.
     */
    fun cancelCurrent() {
        activeJob?.let {
            host.tryEmit(JobCancelSignal(it))
            activeJob = null
        }
    }

    override fun boundsExpansion() = PointerBounds.NONE

    override fun onReset() {}

    override fun onCancel() {
        cancelCurrent()
    }

    override fun sharesInput() = false

    override fun onEvent(
        event: PositionSampleNode,
        pass: DispatchType,
        bounds: Long,
    ) {
        // Event type 4 starts the job, type 5 ends it.
        if (pass == DispatchType.Main) when (event.type) {
            4 -> {
                // Emitting suspends, so the work runs in the node's coroutine scope.
                CoroutineLauncher.launch(nodeScope(), body = { startWorker(this@SuspendTaskOwner) })
            }
            5 -> {
                CoroutineLauncher.launch(nodeScope(), body = { stopWorker(this@SuspendTaskOwner) })
            }
            else -> {}
        }
    }

    /**
     * A density or configuration change cancels the job the same way as cancelled input.
     */
    override fun onDensityChanged() {
        onCancel()
    }

    override fun onConfigurationChanged() {
        onCancel()
    }

    override fun onDetached() = cancelCurrent()

    companion object {
        @JvmStatic
        suspend fun startWorker(node: SuspendTaskOwner) {
            // A type 4 event while a job is active emits nothing.
            if (node.activeJob == null) ActiveJob().also {
                node.host.emit(it)
                // activeJob is set only after the emit returns.
                node.activeJob = it
            }
        }

        @JvmStatic
        suspend fun stopWorker(node: SuspendTaskOwner) {
            node.activeJob?.let {
                node.host.emit(JobCancelSignal(it))
                node.activeJob = null
            }
        }
    }
}
