/*
 * Runs a PageCache's endless frame loop and drains its pending work. SuspendOperation allocates
 * its lists and item maps once. On each pass it waits for work, and when frame work exists it
 * passes them all to a FrameCallback through awaitFrame, then resets the frame tracker. The helper
 * functions act under pageCache.lock.
 */
package unnamed

suspend fun PageCache.SuspendOperation(actionArgs: ActionArgs) {
    // These are created once outside the loop and reused by every FrameCallback, so their contents
    // persist between frames unless the callback clears them.
    val suspendableCommands = mutableListOf<WorkItem>()
    val finalizableCommands = mutableListOf<PendingInsert>()
    val suspendedCommands = mutableListOf<WorkItem>()
    val _retainedBins = ItemMap<WorkItem>()
    val _finalizedBins = ItemMap<WorkItem>()
    val _garbageBins = ItemMap<WorkItem>()
    val _activeBins: Set<WorkItem> = ItemMapSet(_garbageBins)
    val _suspendedBins = ItemMap<WorkItem>()

    // There is no break or return, so the loop ends only when one of its calls throws.
    while (true) {
        // Takes the lock once as a barrier before waiting for new work.
        synchronized(lock) {}
        awaitWork()
        if (hasFrameWork()) {
            actionArgs.awaitFrame(
                FrameCallback(
                    this,
                    _garbageBins,
                    _suspendedBins,
                    suspendableCommands,
                    finalizableCommands,
                    _retainedBins,
                    suspendedCommands,
                    _finalizedBins,
                    _activeBins
                )
            )
            afterFrame()
            frameTracker.counter.set(0)
            frameTracker.observers.removeIf(TrackerLambdas(6))
        }
    }
}

fun clearPendingWork(
    pageCache: PageCache,
    clearedList: MutableList<*>,
    otherClearedList: MutableList<*>,
    releasedList: MutableList<WorkItem>,
    releasedSet: ItemMap<WorkItem>,
    resetSet: ItemMap<WorkItem>,
    clearedSet: ItemMap<WorkItem>,
    lateReleasedSet: ItemMap<WorkItem>
) {
    // Each item in releasedList, releasedSet and lateReleasedSet is disposed before it is
    // released. Items in resetSet are only reset, and clearedSet and the two plain lists are
    // emptied without touching their items.
    synchronized(pageCache.lock) {
        clearedList.clear()
        otherClearedList.clear()
        val size = releasedList.size
        for (index in 0 until size) {
            val item = releasedList[index]
            item.dispose()
            pageCache.release(item)
        }
        releasedList.clear()
        releasedSet.forEach { item ->
            item.dispose()
            pageCache.release(item)
        }
        releasedSet.clear()
        resetSet.forEach { item ->
            item.reset()
        }
        resetSet.clear()
        clearedSet.clear()
        lateReleasedSet.forEach { item ->
            item.dispose()
            pageCache.release(item)
        }
        lateReleasedSet.clear()
    }
}

fun takePendingInserts(list: MutableList<PendingInsert>, pageCache: PageCache) {
    // The list is cleared before the lock is taken. Afterwards it holds exactly the inserts that
    // were pending while the lock was held, and the cache's pending queue is left empty.
    list.clear()
    synchronized(pageCache.lock) {
        val pending = pageCache.pendingInserts
        val size = pending.size
        for (index in 0 until size) {
            list.add(pending[index])
        }
        pageCache.pendingInserts.clear()
    }
}
