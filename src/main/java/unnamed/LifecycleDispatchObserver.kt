/*
 * Switches on kind to pick one of three lifecycle reactions: attach a back-invoked dispatcher on
 * ON_CREATE, unregister an entry on ON_DESTROY, or refresh an unsettled status.
 */
package unnamed

class LifecycleDispatchObserver(@JvmField val kind: Int,
                                @JvmField val target: Any,
                                @JvmField val payload: Any) : StateChangeObserver {

  override fun onStateChanged(source: StateOwner, event: LifecycleEvent) {
    when (kind) {
      0 -> {
        if (event == LifecycleEvent.ON_CREATE) {
          (target as BackPressDispatcher).attachInvokedDispatcher(BackInvokedHelper.dispatcherOf(payload as HostActivity))
        }
      }
      1 -> {
        if (event == LifecycleEvent.ON_DESTROY) {
          (target as EntryRegistry).unregister(payload as RegisteredEntry)
        }
      }
      else -> {
        // For the other kinds, target holds the event to wait for. A wrong payload type throws
        // ClassCastException.
        if (event == target && (payload as StatusHolder).status() != Statuses.settled) {
          (payload as StatusHolder).statusState.setValue((payload as StatusHolder).readStatus())
        }
      }
    }
  }
}
