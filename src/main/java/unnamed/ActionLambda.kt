/*
 * Dispatches on switchId to update a SelectionManager from one argument: case 0 stores coordinates
 * in the layout state if there is one, case 1 sets focus, case 2 handles a new text value, and the
 * others pass an event's value to the scroll handler.
 */
package unnamed

class ActionLambda(
  val manager: SelectionManager,
  val switchId: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val switchId = this.switchId
    val manager = this.manager
    return when (switchId) {
      0 -> {
        val coordinates = p1 as Coordinates
        val state = manager.layoutState()
        if (state != null) {
          state.coordinates = coordinates
        }
        Unit
      }
      1 -> {
        val focused = p1 as Boolean
        manager.focusedState.setValue(focused)
        Unit
      }
      2 -> {
        val toolbarState = manager.toolbarShownState
        val value = p1 as TextValue
        val newText = value.annotated.text
        val lastText = manager.lastText
        // Only a text change resets the handle state and hides the toolbar, or the handles when no
        // toolbar shows; the selection is zeroed and the value passed on in every case.
        if (newText != lastText?.text) {
          val none = HandleState.None
          manager.handleState.setValue(none)
          if (toolbarState.getValue() as Boolean) {
            toolbarState.setValue(false)
          } else {
            manager.handlesShownState.setValue(false)
          }
        }
        val zero = TextSpan.ZERO
        manager.updateStart(zero)
        manager.updateEnd(zero)
        manager.onValueChange.invoke(value)
        val requester = manager.requester
        val owner = requester.owner
        if (owner != null) {
          owner.request(requester, null)
        }
        Unit
      }
      3 -> {
        val event = p1 as ValueEvent
        manager.scrollHandler.handle(event.value)
        Unit
      }
      else -> {
        val event = p1 as ValueEvent
        manager.scrollHandler.handle(event.value)
      }
    }
  }
}
