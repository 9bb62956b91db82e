/*
 * Routes a single-argument call to one of many unrelated behaviours chosen by caseIndex, each
 * branch casting the inherited receiver and the argument to the types it expects. Some branches
 * hand flags to coroutine tasks launched in a scope tied to the receiver, and some write values
 * into view-model state. Others evaluate interpolators, send table invalidations to observer
 * clients, or track an overscroll drag. The final branch turns hardware key events into typed text
 * or editing commands. Branches that only act return Unit; the interpolation and overscroll
 * branches return a Float, and the key branch returns whether the event was handled.
 */
package unnamed

import android.os.RemoteException
import android.util.Log
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import kotlin.concurrent.withLock
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * caseIndex selects the branch of invoke; the other parameters go to FunctionReferenceBase, and
 * each branch reads its target from the inherited receiver.
 */
class TextEditorAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceBase(arity, flags, owner, boundReceiver, name, signature), (Any?) -> Any? {
    /**
     * Indexes 0 to 20 each pick a fixed branch; any other value, including a negative one, falls
     * to the key-event branch at the end.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // Enabling only calls onEnabled. Disabling launches tasks only when pending is set:
            // one per valueMap entry, plus one for pendingRef if present. It then clears the map
            // and pendingRef whatever pending held, and calls onDisabled.
            val enabled = p1 as Boolean
            val receiver = this.receiver as LocationState

            val valueMap = receiver.valueMap
            if (enabled) {
                receiver.onEnabled()
            } else {
                if (receiver.pending != null) {
                    valueMap.forEach { v ->
                        receiver.getScope().launch(block = LocationStateTask(receiver, v, null, 0))
                    }
                    receiver.pendingRef?.let { ref ->
                        receiver.getScope().launch(block = LocationStateTask(receiver, ref, null, 1))
                    }
                }

                // The clear follows the launches, so each task already holds its own entry as an
                // argument when the map is emptied.
                valueMap.clear()
                receiver.pendingRef = null
                receiver.onDisabled()
            }
            Unit
        }
        1 -> {
            // Any Number is accepted and narrowed to Float before interpolation, so a Double 0.5
            // is evaluated as 0.5f.
            val p1 = (p1 as Number).toFloat()
            (this.receiver as OvershootInterpolator).getInterpolation(p1)
        }
        2 -> {
            val enabled = p1 as Boolean
            val controller = this.receiver as InterstitialController
            // The flag is not applied here. It goes to a task launched in the scope registered for
            // the controller, so invoke returns Unit without waiting for that task.
            ScopeRegistry.scopeOf(controller).launch(block = InterstitialTask(controller, enabled, null, 3))

            Unit
        }
        3 -> {
            val event = p1 as PurchaseUpdate
            val viewModel = this.receiver as PaywallViewModel
            viewModel.onPurchaseUpdate(event, IndexedCallback(17))

            Unit
        }
        4 -> {
            val response = p1 as RestoreResult
            (this.receiver as PaywallViewModel).onRestoreResult(response, false)
            Unit
        }
        5 -> {
            val planId = p1 as String
            (this.receiver as PaywallViewModel).selectPlan(planId)

            Unit
        }
        6 -> {
            // Identical to branch 5: the plan id goes straight to selectPlan.
            val planId = p1 as String
            (this.receiver as PaywallViewModel).selectPlan(planId)

            Unit
        }
        7 -> {
            // The argument is the set of invalidated table ids. Each registered callback is tested
            // against it, and on a match its client receives the names of the affected observers.
            val invalidatedTableIds = p1 as Set<Int>
            val registry = this.receiver as InvalidationObserverRegistry
            // The callbacks are copied under the registry lock, so the loop and its remote calls
            // run without holding it. Callbacks registered after the copy are not seen in this
            // pass.
            val callbacks = registry.lock.withLock {
                registry.callbackList.values.toList()
            }
            for (callback in callbacks) {
                val tableIds = callback.tableIds
                // Matching depends on how many tables a callback watches. With none it never
                // matches; with one it reuses the prebuilt singleTableSet; with more, names are
                // collected by position, as tableNames is indexed like tableIds. For tableIds [3,
                // 5], tableNames [a, b] and invalidated {5}, the result is {b}.
                val invalidatedObservers: Set<String> = when (tableIds.size) {
                    0 -> emptySet()
                    1 -> if (invalidatedTableIds.contains(tableIds[0])) callback.singleTableSet else emptySet()
                    else -> buildSet {
                        tableIds.forEachIndexed { index, tableId ->
                            if (invalidatedTableIds.contains(tableId)) add(callback.tableNames[index])
                        }
                    }
                }
                if (invalidatedObservers.isNotEmpty()) {
                    val client = callback.observer.client
                    // A stopped client is skipped, and the loop moves on to the next callback.
                    if (client.stopped.get()) continue
                    try {
                        val service = client.service
                        // A null service means no broadcast. A RemoteException is logged, and the
                        // remaining callbacks are still processed.
                        if (service != null) {
                            service.broadcastInvalidation(client.clientId, invalidatedObservers.toTypedArray())
                        }
                    } catch (e: RemoteException) {
                        Log.w("ROOM", "Cannot broadcast invalidation", e)
                    }
                }
            }
            Unit
        }
        8 -> {
            val cause = p1 as Throwable
            (this.receiver as ErrorHandler).handleError(cause)

            Unit
        }
        9 -> {
            val p1 = (p1 as Number).toFloat()
            (this.receiver as AccelerateDecelerateInterpolator).getInterpolation(p1)
        }
        10 -> {
            // update performs an atomic read-modify-write on the state flow and retries if another
            // writer got in first, so only widgetConfig is replaced and the other fields stay
            // current.
            val value = p1 as WidgetConfig
            (this.receiver as ActionRunner)._uiState.update { state ->
                state.copy(widgetConfig = value)
            }

            Unit
        }
        11 -> {
            // Branches 11, 12, 14 and 16 share this shape. Each launches a TimePickerTask in the
            // config's registered scope, and they differ only in the final integer passed to it.
            val enabled = p1 as Boolean
            val config = this.receiver as TimePickerConfig
            ScopeRegistry.scopeOf(config).launch(block = TimePickerTask(config, enabled, null, 2))

            Unit
        }
        12 -> {
            val enabled = p1 as Boolean
            val config = this.receiver as TimePickerConfig
            ScopeRegistry.scopeOf(config).launch(block = TimePickerTask(config, enabled, null, 0))

            Unit
        }
        13 -> {
            // The entry is not launched in a scope here; it is wrapped in a task and passed to the
            // config's runAction.
            val entry = p1 as IconEntry
            (this.receiver as TimePickerConfig).runAction(EntryTask(entry, null, 11))
            Unit
        }
        14 -> {
            val enabled = p1 as Boolean
            val config = this.receiver as TimePickerConfig
            ScopeRegistry.scopeOf(config).launch(block = TimePickerTask(config, enabled, null, 3))

            Unit
        }
        15 -> {
            val p1 = (p1 as Number).toFloat()
            (this.receiver as OvershootInterpolator).getInterpolation(p1)
        }
        16 -> {
            val enabled = p1 as Boolean
            val config = this.receiver as TimePickerConfig
            ScopeRegistry.scopeOf(config).launch(block = TimePickerTask(config, enabled, null, 1))

            Unit
        }
        17 -> {
            // Unlike branch 10, this branch replaces searchState by plain assignment rather than a
            // copy-update.
            val value = p1 as WidgetConfig
            (this.receiver as WidgetViewModel).searchState.value = value

            Unit
        }
        18 -> {
            // The argument is a drag displacement. The branch returns how much of it was consumed,
            // which is 0 when the controller reports itself settled.
            val displacement = (p1 as Number).toFloat()
            val blend = this.receiver as OverscrollController
            val currentOffset = blend.dragOffset
            val state = blend.maxOffset
            val isSettled: Boolean = blend.isSettled()
            var appliedDisplacement: Float = 0.0f
            if (!isSettled) {
                var nextOffset: Float = currentOffset.floatValue + displacement
                // dragOffset never goes below zero, so a pull back past the origin is only partly
                // consumed. From 10 with displacement -30, nextOffset is 0 and delta is -10.
                if (nextOffset < 0.0f) nextOffset = 0.0f
                val delta = nextOffset - currentOffset.floatValue
                blend.dragOffset.floatValue = nextOffset
                // Up to maxOffset the visual offset follows offset directly. Beyond it, the excess
                // ratio is clamped to 0..2 and damped as x - x²/4. With maxOffset 100, an offset
                // of 150 gives ratio 0.5, damped 0.4375 and target 143.75; any offset of 300 or
                // more gives 200.
                val target: Float = if (blend.offset <= state.floatValue) blend.offset else {
                    val ratio: Float = abs(blend.offset / state.floatValue) - 1.0f
                    var overshoot: Float = if (ratio < 0.0f) 0.0f else ratio
                    if (overshoot > 2.0f) overshoot = 2.0f
                    // damped overshoot: x - x^2 / 4
                    val damped: Float = overshoot - overshoot.pow(2) / 4.0f
                    state.floatValue * damped + state.floatValue
                }

                // visualOffset is written only when not settled, so a settled controller keeps its
                // last visual offset.
                blend.visualOffset.floatValue = target
                appliedDisplacement = delta
            }

            appliedDisplacement
        }
        19 -> {
            val p1 = (p1 as MathUtils2).value
            val operationReceiver = this.receiver as OperationReceiver
            // A task is launched only when a handler is found for ColorHolder.key; otherwise this
            // branch does nothing and returns Unit.
            val handler = RoomHelper.find(operationReceiver, ColorHolder.key) as OperationHandler?
            if (handler != null) {
                val callback = OperationCallback(operationReceiver, p1)
                operationReceiver.getScope().launch(block = OperationTask(operationReceiver, p1, handler, callback, null))
            }

            Unit
        }
        20 -> {
            val value = p1 as (Any?) -> Unit
            val holder = this.receiver as ListenerHost
            holder.listeners.add(value)
            Unit
        }
        else -> {
            // Handles a hardware key event for a text field. Printable key-downs become typed
            // text, other events are mapped to an editing command, and the result says whether the
            // event was consumed.
            val event = p1 as KeyEventWrapper
            val ev: KeyEvent = event.event

            val receiver = this.receiver as EditCallbacks
            val state = receiver.preparedSelection

            // clipboard holds receiver.editable. It gates typed text and every command whose
            // repeatable flag is set.
            val clipboard = receiver.editable
            // Only key-down events whose unicode character is not an ISO control character can
            // produce text; all others leave input null and go to command lookup.
            val input: TextInput? = if (ev.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(ev.unicodeChar)) {
                val combiner = receiver.deadKeyCombiner
                val unicodeChar = ev.unicodeChar
                val codePoint: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                    // a dead key: remember the accent and wait for the next character
                    combiner.deadKeyCode = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                    null
                } else {
                    // A stored accent is consumed by the next character either way. If getDeadChar
                    // returns 0, the accent is dropped and the plain character is typed alone.
                    val deadKeyCode = combiner.deadKeyCode
                    if (deadKeyCode != null) {
                        combiner.deadKeyCode = null
                        val deadChar = KeyCharacterMap.getDeadChar(deadKeyCode, unicodeChar)
                        val combined: Int? = if (deadChar == 0) null else deadChar
                        combined ?: unicodeChar
                    } else {
                        unicodeChar
                    }
                }
                // appendCodePoint writes a code point outside the Basic Multilingual Plane as a
                // surrogate pair, so it still becomes one string.
                codePoint?.let {
                    TextInput(StringBuilder().appendCodePoint(it).toString(), 1)
                }
            } else {
                null
            }

            val handled = when {
                input != null -> {
                    // Typed text is dispatched as a one-item list only in an editable field, and
                    // cachedOffset is cleared after it. In a read-only field typed text is
                    // reported unhandled, and no command lookup happens.
                    if (clipboard) {
                        receiver.dispatch(ListFactory.of(input))
                        state.cachedOffset = null
                        true
                    } else {
                        false
                    }
                }

                // Events whose type is anything other than 2 are left unhandled without a command
                // lookup.
                KeyEvents.type(ev) != 2 -> false

                else -> {
                    // Lookup runs in tiers and stops at the first non-null command. The order is
                    // Shift+Alt and Alt arrows, then Ctrl and Shift combinations and Alt
                    // deletions, then shortcuts, and finally Shift-only or unmodified keys.
                    var command: KeyCommand? = when {
                        ev.isShiftPressed && ev.isAltPressed -> {
                            val key = KeyMapping.keyOf(ev.keyCode)
                            when {
                                KeyCodes.matches(key, KeyCodes.DirectionLeft) -> KeyCommand.SELECT_LINE_LEFT
                                KeyCodes.matches(key, KeyCodes.DirectionRight) -> KeyCommand.SELECT_LINE_RIGHT
                                KeyCodes.matches(key, KeyCodes.DirectionUp) -> KeyCommand.SELECT_HOME
                                KeyCodes.matches(key, KeyCodes.DirectionDown) -> KeyCommand.SELECT_END
                                else -> null
                            }
                        }
                        ev.isAltPressed -> {
                            val key = KeyMapping.keyOf(ev.keyCode)
                            when {
                                KeyCodes.matches(key, KeyCodes.DirectionLeft) -> KeyCommand.LINE_LEFT
                                KeyCodes.matches(key, KeyCodes.DirectionRight) -> KeyCommand.LINE_RIGHT
                                KeyCodes.matches(key, KeyCodes.DirectionUp) -> KeyCommand.HOME
                                KeyCodes.matches(key, KeyCodes.DirectionDown) -> KeyCommand.END
                                else -> null
                            }
                        }
                        else -> null
                    }
                    // This tier is also reached when Alt was held with a non-arrow key, which is
                    // how Alt+Backspace and Alt+Delete get their commands.
                    if (command == null) {
                        command = when {
                            // Shift+Ctrl is tested before Ctrl alone, and Ctrl before Shift, so
                            // Ctrl+Shift+Home gets no command in this tier.
                            ev.isShiftPressed && ev.isCtrlPressed -> {
                                val key = KeyMapping.keyOf(ev.keyCode)
                                when {
                                    KeyCodes.matches(key, KeyCodes.DirectionLeft) -> KeyCommand.SELECT_LEFT_WORD
                                    KeyCodes.matches(key, KeyCodes.DirectionRight) -> KeyCommand.SELECT_RIGHT_WORD
                                    KeyCodes.matches(key, KeyCodes.DirectionUp) -> KeyCommand.SELECT_PREV_PARAGRAPH
                                    KeyCodes.matches(key, KeyCodes.DirectionDown) -> KeyCommand.SELECT_NEXT_PARAGRAPH
                                    else -> null
                                }
                            }
                            ev.isCtrlPressed -> {
                                val key = KeyMapping.keyOf(ev.keyCode)
                                when {
                                    KeyCodes.matches(key, KeyCodes.DirectionLeft) -> KeyCommand.LEFT_WORD
                                    KeyCodes.matches(key, KeyCodes.DirectionRight) -> KeyCommand.RIGHT_WORD
                                    KeyCodes.matches(key, KeyCodes.DirectionUp) -> KeyCommand.PREV_PARAGRAPH
                                    KeyCodes.matches(key, KeyCodes.DirectionDown) -> KeyCommand.NEXT_PARAGRAPH
                                    // Ctrl+H gives the same command as plain Backspace, deleting
                                    // the previous character.
                                    KeyCodes.matches(key, KeyCodes.H) -> KeyCommand.DELETE_PREV_CHAR
                                    KeyCodes.matches(key, KeyCodes.Delete) -> KeyCommand.DELETE_NEXT_WORD
                                    KeyCodes.matches(key, KeyCodes.Backspace) -> KeyCommand.DELETE_PREV_WORD
                                    KeyCodes.matches(key, KeyCodes.Backslash) -> KeyCommand.DESELECT
                                    else -> null
                                }
                            }
                            ev.isShiftPressed -> {
                                val key = KeyMapping.keyOf(ev.keyCode)
                                when {
                                    KeyCodes.matches(key, KeyCodes.MoveHome) -> KeyCommand.SELECT_LINE_START
                                    KeyCodes.matches(key, KeyCodes.MoveEnd) -> KeyCommand.SELECT_LINE_END
                                    else -> null
                                }
                            }
                            ev.isAltPressed -> {
                                val key = KeyMapping.keyOf(ev.keyCode)
                                when {
                                    KeyCodes.matches(key, KeyCodes.Backspace) -> KeyCommand.DELETE_FROM_LINE_START
                                    KeyCodes.matches(key, KeyCodes.Delete) -> KeyCommand.DELETE_TO_LINE_END
                                    else -> null
                                }
                            }
                            else -> null
                        }
                        if (command == null) {
                            // isShortcut is a shared predicate, applied to a fresh wrapper of the
                            // event. When it holds with Shift pressed, only Z maps, giving REDO;
                            // every other key yields no command.
                            val isShortcut = ShortcutPredicates.isShortcut
                            command = when {
                                isShortcut(KeyEventWrapper(ev)) && ev.isShiftPressed ->
                                    if (KeyCodes.matches(KeyMapping.keyOf(ev.keyCode), KeyCodes.Z)) KeyCommand.REDO else null
                                isShortcut(KeyEventWrapper(ev)) -> {
                                    // This tier reads the key through KeyEvents.keyOf instead of
                                    // the KeyMapping.keyOf used by the other tiers.
                                    val key = KeyEvents.keyOf(ev)
                                    when {
                                        KeyCodes.matches(key, KeyCodes.C) || KeyCodes.matches(key, KeyCodes.Insert) -> KeyCommand.COPY
                                        KeyCodes.matches(key, KeyCodes.V) -> KeyCommand.PASTE
                                        KeyCodes.matches(key, KeyCodes.X) -> KeyCommand.CUT
                                        KeyCodes.matches(key, KeyCodes.A) -> KeyCommand.SELECT_ALL
                                        KeyCodes.matches(key, KeyCodes.Y) -> KeyCommand.REDO
                                        KeyCodes.matches(key, KeyCodes.Z) -> KeyCommand.UNDO
                                        else -> null
                                    }
                                }
                                // The last tier applies only without Ctrl. Shift picks the
                                // selection-extending variants, and Shift+Insert pastes.
                                !ev.isCtrlPressed -> if (ev.isShiftPressed) {
                                    val key = KeyMapping.keyOf(ev.keyCode)
                                    when {
                                        KeyCodes.matches(key, KeyCodes.DirectionLeft) -> KeyCommand.SELECT_LEFT_CHAR
                                        KeyCodes.matches(key, KeyCodes.DirectionRight) -> KeyCommand.SELECT_RIGHT_CHAR
                                        KeyCodes.matches(key, KeyCodes.DirectionUp) -> KeyCommand.SELECT_UP
                                        KeyCodes.matches(key, KeyCodes.DirectionDown) -> KeyCommand.SELECT_DOWN
                                        KeyCodes.matches(key, KeyCodes.PageUp) -> KeyCommand.SELECT_PAGE_UP
                                        KeyCodes.matches(key, KeyCodes.PageDown) -> KeyCommand.SELECT_PAGE_DOWN
                                        KeyCodes.matches(key, KeyCodes.MoveHome) -> KeyCommand.SELECT_LINE_START
                                        KeyCodes.matches(key, KeyCodes.MoveEnd) -> KeyCommand.SELECT_LINE_END
                                        KeyCodes.matches(key, KeyCodes.Insert) -> KeyCommand.PASTE
                                        else -> null
                                    }
                                } else {
                                    val key = KeyMapping.keyOf(ev.keyCode)
                                    when {
                                        KeyCodes.matches(key, KeyCodes.DirectionLeft) -> KeyCommand.LEFT_CHAR
                                        KeyCodes.matches(key, KeyCodes.DirectionRight) -> KeyCommand.RIGHT_CHAR
                                        KeyCodes.matches(key, KeyCodes.DirectionUp) -> KeyCommand.UP
                                        KeyCodes.matches(key, KeyCodes.DirectionDown) -> KeyCommand.DOWN
                                        KeyCodes.matches(key, KeyCodes.DirectionCenter) -> KeyCommand.CENTER
                                        KeyCodes.matches(key, KeyCodes.PageUp) -> KeyCommand.PAGE_UP
                                        KeyCodes.matches(key, KeyCodes.PageDown) -> KeyCommand.PAGE_DOWN
                                        KeyCodes.matches(key, KeyCodes.MoveHome) -> KeyCommand.LINE_START
                                        KeyCodes.matches(key, KeyCodes.MoveEnd) -> KeyCommand.LINE_END
                                        KeyCodes.matches(key, KeyCodes.Enter) || KeyCodes.matches(key, KeyCodes.NumPadEnter) -> KeyCommand.NEW_LINE
                                        KeyCodes.matches(key, KeyCodes.Backspace) -> KeyCommand.DELETE_PREV_CHAR
                                        KeyCodes.matches(key, KeyCodes.Delete) -> KeyCommand.DELETE_NEXT_CHAR
                                        KeyCodes.matches(key, KeyCodes.Paste) -> KeyCommand.PASTE
                                        KeyCodes.matches(key, KeyCodes.Cut) -> KeyCommand.CUT
                                        KeyCodes.matches(key, KeyCodes.Copy) -> KeyCommand.COPY
                                        KeyCodes.matches(key, KeyCodes.Tab) -> KeyCommand.TAB
                                        else -> null
                                    }
                                }
                                else -> null
                            }
                        }
                    }
                    // A command runs when its repeatable flag is clear or the field is editable;
                    // otherwise the event is reported unhandled.
                    if (command != null && (!command.repeatable || clipboard)) {
                        // The flag starts true and is passed to the command handler; its value
                        // after the handler runs becomes the result for this event.
                        val editedFlag = BooleanFlag(0)
                        editedFlag.value = true

                        val handler = MapCallback(26, command, receiver, editedFlag)
                        val state0 = receiver.value
                        // The editor starts from the current value, offset mapping, latest layout
                        // and prepared selection, and the handler applies the command to it.
                        val editor = TextEditor(
                            state0,
                            receiver.offsetMapping,
                            receiver.layoutState.currentLayout(),
                            state
                        )

                        handler.invoke(editor)
                        val selectionEquals = SelectionRanges.same(editor.selection, state0.selection)
                        val textDiffers = editor.annotatedText != state0.text
                        // onValueChange fires only when the editor's text or selection differs
                        // from the starting value, so a command that changes neither sends no
                        // update.
                        if (!selectionEquals || textDiffers) {
                            val next = state0.copy(
                                text = editor.annotatedText,
                                selection = editor.selection
                            )
                            receiver.onValueChange.invoke(next)
                        }
                        // history is locked after every command that runs, whether it changed
                        // anything or not; a null history is skipped.
                        receiver.history?.locked = true

                        editedFlag.value
                    } else {
                        false
                    }
                }
            }
            handled
        }
    }
}
