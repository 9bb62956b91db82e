/*
 * Packs many unrelated one-argument callbacks into one class. kind picks a branch in invoke, and
 * target holds whatever object that branch casts it to, so kind and target must be paired
 * correctly at construction for the casts to hold. Each branch casts param to its own type. It
 * then either updates target's state and returns Unit, or returns a computed value such as a
 * navigation entry, a label string, a consumed delta or a Boolean. Branch 18 goes through
 * recordPending under a lock, and branch 22 calls another LambdaDispatcher held as its target.
 */
package unnamed

import android.graphics.drawable.Drawable
import java.util.concurrent.CancellationException

public class LambdaDispatcher(
    @JvmField public val kind: Int,
    @JvmField public val target: Any?
) : Function1<Any?, Any?> {

    // The third argument is accepted but not stored.
    public constructor(kind: Int, target: Any?, extra: Any?) : this(kind, target)

    /**
     * Runs under pending.lock so that creating the queue and recording the value happen together.
     * A queue made here is cached on entry.queue and registered in entry.queues under the current
     * observers, and later calls reuse it while entry.queue stays non-null.
     */
    private fun recordPending(value: Any?): Any? {
        val pending = target as PendingObserver
        synchronized(pending.lock) {
            val entry = pending.handler
            val observers = entry.observers
            val root = entry.root
            var queue = entry.queue
            if (queue == null) {
                queue = PendingQueue()
                entry.queue = queue
                entry.queues.put(observers, queue)
            }
            entry.record(value, root, observers, queue)
        }
        return Unit
    }

    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                val navigator = target as DestinationNavigator
                val backStackEntry = param as NavBackStack
                val destination = backStackEntry.destination
                val args = backStackEntry.arguments
                // An entry without a destination yields null. Otherwise resolve decides: null
                // gives no entry, the same destination reuses the given entry, and a different
                // destination gets a new entry carrying a copy of the arguments.
                if (destination != null) {
                    args.copyArguments()
                    val nextId = navigator.resolve(destination)
                    return if (nextId != null) {
                        val next = if (nextId == destination) backStackEntry else navigator.state().createEntry(nextId, nextId.withArguments(args.copyArguments()))
                        next
                    } else null
                }
                return null
            }
            1 -> {
                val sink = target as ConfigHolder
                val source = param as ConfigSink
                source.config = sink.config
                return Unit
            }
            2 -> {
                val holder = target as SliderHolder
                val value = param as Float
                val delta = holder.pageState
                // Converts a pixel offset into whole pages, and a pageSize of 0 gives 0 pages
                // instead of dividing. With value 300 and pageSize 100 the move is 3 pages, so
                // from page 2 the request is page 5 before coercePage bounds it.
                val clamped = AlphaConverter.roundToInt(if (delta.pageSize() != 0) value / delta.pageSize() else 0.0f)
                val start = (delta.scrollPosition.currentPage as IntState).intValue()
                val page = delta.coercePage(start + clamped)
                delta.requestedPage.setIntValue(page)
                return Unit
            }
            3 -> {
                val holder = target as LabelHolder
                val index = param as Int
                val group = holder.names
                val state = holder.descriptorAt(index)
                // Builds a label "name: serialName" from the name and descriptor at the same
                // index; kind 16 does the same, reading the descriptor array directly.
                return group[index] + ": " + state.serialName()
            }
            4 -> {
                val holder = target as DragHolder
                val event = param as LayerNode
                val delta = holder.dragOffset
                // The low 32 bits of packedSize are read as float bits, and that value is
                // subtracted from the drag offset.
                val xValue = java.lang.Float.intBitsToFloat(event.packedSize.toInt())
                val newValue = delta.floatValue() - xValue
                event.setTranslationY(newValue)
                return Unit
            }
            5 -> {
                val holder = target as RadarViewModel
                val camera = param as Boolean
                val flow = holder.uiState
                // Retries until compareAndSet succeeds, so a concurrent update to uiState is never
                // overwritten; only the camera flag comes from param, and the other arguments are
                // fixed.
                while (true) {
                    val current = flow.value
                    val newState = RadarState.copyDefault(current as RadarState, 0, null, null, null, false, false, camera, 63)
                    if (flow.compareAndSet(current, newState)) break
                }
                return Unit
            }
            6 -> {
                val handler = target as Dispatchable
                handler.dispatch(param)
                return Unit
            }
            7 -> {
                val recomposer = target as EffectRecomposer
                val cause = param as Throwable
                // The exception wraps the failure cause, so both the cancelled job and closeCause
                // keep it.
                val exception = CancellationException("Recomposer effect job completed")
                exception.initCause(cause)
                synchronized(recomposer.stateLock) {
                    val parentJob = recomposer.runnerJob
                    // With a runner job, state moves to ShuttingDown, the job is cancelled,
                    // pending work is dropped and a RecomposerTask runs when the job completes.
                    // Without one, the exception is stored as closeCause and state goes straight
                    // to ShutDown.
                    if (parentJob != null) {
                        recomposer.stateFlow.updateState(null, RecomposerState.ShuttingDown)
                        parentJob.cancel(exception)
                        recomposer.pendingWork = null
                        parentJob.invokeOnCompletion(RecomposerTask(27, recomposer, cause))
                    } else {
                        recomposer.closeCause = exception
                        recomposer.stateFlow.updateState(null, RecomposerState.ShutDown)
                    }
                }
                return Unit
            }
            8 -> {
                val connection = target as TextInputConnection
                val command = param as Command
                connection.send(command)
                return Unit
            }
            9 -> {
                val flow = target as FloatState
                val value = param as Coordinates
                val longValue = value.localToRoot(0L)
                // Only the low 32 bits of the packed root position are read as a float and stored.
                val newValue = java.lang.Float.intBitsToFloat(longValue.toInt())
                flow.setFloatValue(newValue)
                return Unit
            }
            10 -> {
                val provider = target as ValueHolder
                provider.layoutInfo = param as LayoutInfo
                return Unit
            }
            11 -> {
                val config = target as Filter
                val callback = config.callback
                // A filter with no callback accepts every value.
                return if (callback != null) {
                    callback.test(param)
                } else true
            }
            12 -> {
                val scheme = target as ColorScheme
                val delta = param as Float
                val progress = scheme.value
                val progressValue = progress.intValue()
                val minimumValue = scheme.accumulated
                // Adds delta and the carried fractional remainder to the integer progress, clamps
                // to [0, maxValue], applies the whole part and carries the fraction. With progress
                // 5, delta 0.7 and remainder 0.4, the sum is 6.1, progress becomes 6 and the
                // remainder about 0.1.
                val summedValue = progressValue + delta + minimumValue
                val clampedValue = MathUtils.coerceIn(summedValue, 0.0f, scheme.maxValue.intValue().toFloat())
                val reachedEdge = summedValue == clampedValue
                val progressDelta = clampedValue - progress.intValue()
                val roundedDelta = Math.round(progressDelta)
                progress.setIntValue(progress.intValue() + roundedDelta)
                val overshootDelta = progressDelta - roundedDelta.toFloat()
                scheme.accumulated = overshootDelta
                // reachedEdge is true when no clamping happened, and then the full delta is
                // returned; otherwise only the applied part is. With progress 9, max 10, delta 3
                // and remainder 0, the sum 12 clamps to 10 and 1 is returned.
                if (!reachedEdge) return progressDelta
                return delta
            }
            13 -> {
                val model = target as ClockAdapter
                val state = param as PackedOffset
                val selected = model.transform(model.startValue, state.packed, model.endValue)
                return PackedOffset(selected)
            }
            14 -> {
                val scanner = target as TextSearchConfig
                val input = param as PointerChange
                val key = input.position
                val owner = scanner.fieldState as TextFieldState
                var shouldContinue = false
                // Selection moves only when the field has focus, non-empty text and a layout
                // result, and only then is the pointer change consumed.
                if (owner.hasFocus() && owner.currentValue().annotated.text.length != 0) {
                    val actionHandler = owner.layoutResult
                    if (actionHandler != null) {
                        val textValue = actionHandler.result()
                        if (textValue != null) {
                            scanner.updateSelection(owner.currentValue(), key, false, SelectionAdjustment.DEFAULT)
                            shouldContinue = true
                        }
                    }
                }
                if (shouldContinue) {
                    input.consume()
                }
                return Unit
            }
            15 -> {
                val provider = target as ConstantValueProvider
                return provider.invoke()
            }
            16 -> {
                val provider = target as DescriptorHolder
                val index = param as Int
                val group = provider.names
                val state = provider.descriptors[index]
                return group[index] + ": " + state.serialName()
            }
            17 -> {
                val tracker = target as SingleSubscriptionSnapshotFlowManager
                val subscription = tracker.subscription
                if (tracker.subscription != subscription) {
                    RuntimeErrors.illegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                val watchSet = tracker.workingWatchSet
                val soleObserver = tracker.workingSoleWatchedObject
                // A watched object is held alone until a second one arrives. Both then move into a
                // new WatchSet, the single slot is cleared, and later objects go into the set. The
                // single slot must be null whenever the set exists.
                if (watchSet == null) {
                    if (soleObserver == null) {
                        tracker.workingSoleWatchedObject = param
                    } else {
                        val emptySet = WatchSets.EMPTY
                        val newWatchSet = WatchSet()
                        newWatchSet.add(soleObserver)
                        newWatchSet.add(param)
                        tracker.workingWatchSet = newWatchSet
                        tracker.workingSoleWatchedObject = null
                    }
                } else {
                    if (soleObserver != null) {
                        RuntimeErrors.illegalState("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    watchSet.add(param)
                }
                return Unit
            }
            18 -> {
                return recordPending(param)
            }
            19 -> {
                val callback = target as OverscrollState
                val rawDelta = param as Float
                val offset = callback.offset
                val shifted = offset.floatValue() + rawDelta
                // The unclamped shifted value is kept as offset, while the displayed offset is the
                // clamped value plus a pull, which is 0 when no layout size is known.
                val clamped = MathUtils.coerceIn(shifted, callback.minOffset, callback.maxOffset)
                val overflow = shifted - clamped
                val analytics = callback.layoutSize.value as ContainerSize?
                var pullDelta = 0.0f
                if (analytics != null) {
                    val distance = analytics.extent
                    // The pull is extent/10 times sin of the normalized overflow times pi/2, with
                    // the normalized overflow clamped to [-1, 1], so it never exceeds a tenth of
                    // the extent; extent 1000 and overflow 500 give about 70.7.
                    var normalized = overflow / distance
                    if (normalized < -1.0f) normalized = -1.0f
                    val clampedNormalized = if (normalized > 1.0f) 1.0f else normalized
                    val radians = (clampedNormalized * 3.1415927f) / 2.0f
                    pullDelta = distance / 10.0f * Math.sin(radians.toDouble()).toFloat()
                }
                callback.displayedOffset.setFloatValue(clamped + pullDelta)
                callback.overflow.setFloatValue(overflow)
                offset.setFloatValue(shifted)
                return Unit
            }
            20 -> {
                val drawable = target as Drawable
                val context = param as DrawingScope
                val canvasPaint = context.drawContext()
                val androidCanvas = canvasPaint.canvas()
                // The packed size holds the width's float bits in the high 32 bits and the
                // height's in the low 32, and the bounds truncate both to int.
                val widthValue = java.lang.Float.intBitsToFloat((context.size() shr 32).toInt())
                val heightValue = java.lang.Float.intBitsToFloat((context.size() and 0xFFFFFFFFL).toInt())
                drawable.setBounds(0, 0, widthValue.toInt(), heightValue.toInt())
                drawable.draw(CanvasHelper.toNativeCanvas(androidCanvas))
                return Unit
            }
            21 -> {
                val params = target as ScopeParams
                val transform = param as Function1<Any?, Any?>
                transform.invoke(params)
                return Unit
            }
            22 -> {
                val traverser = target as LambdaDispatcher
                val contextKey = param as TraversableNode
                // Only a TextContextMenuDataNode is accepted: its data goes to the target
                // dispatcher and true is returned, while any other node raises an illegal-state
                // error and yields null.
                return if (contextKey is TextContextMenuDataNode) {
                    traverser.invoke(contextKey.data)
                    true
                } else {
                    Errors.illegalState("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                    null
                }
            }
            23 -> {
                val source = target as ScrollableRange
                val delta = param as Float
                val position = source.position
                val shifted = position.floatValue() + delta
                val maximum = source.maximum
                // Clamps the position to [0, maximum] and returns the delta applied: position 90,
                // maximum 100 and delta 20 apply 10, and position 5 with delta -8 applies -5.
                val applied = if (shifted > maximum.floatValue()) {
                    maximum.floatValue() - position.floatValue()
                } else if (shifted < 0.0f) {
                    -position.floatValue()
                } else {
                    delta
                }
                position.setFloatValue(position.floatValue() + applied)
                return applied
            }
            24 -> {
                val provider = target as QuadHolder
                val entry = param as AnnotatedRange
                val content = entry.item as LinkItem?
                return when {
                    // Only links whose styles are null are rebuilt, with provider in the second
                    // constructor slot and the listener kept; every other range is returned
                    // unchanged.
                    content is UrlLink && content.styles == null -> {
                        val child = content.value
                        AnnotatedRange.copyDefault(entry, UrlLink(child, provider, content.listener), 0, 14)
                    }
                    content is ClickableLink && content.styles == null -> {
                        val child = content.value
                        AnnotatedRange.copyDefault(entry, ClickableLink(child, provider, content.listener), 0, 14)
                    }
                    else -> entry
                }
            }
            25 -> {
                val entryHolder = target as EntryViewModel
                val entry = param as EntryEvent
                // The click is handled in a coroutine launched in entryHolder's scope, so this
                // returns before the handler runs.
                Launcher.launch(ScopeProvider.scopeOf(entryHolder), null, null, ClickHandler(entryHolder, entry, null, 6), 3)
                return Unit
            }
            else -> {
                val scroller = target as PropertyReceiver
                val pair = param as ActionArgs
                var checked: Boolean? = null
                var result: Any? = null
                // A missing boolean argument returns false and sets nothing. When it is present,
                // true maps to On and false to Off, the result is stored under TOGGLE_STATE, and
                // true is returned.
                if (ArgsReader.hasBoolean(pair.arguments)) {
                    checked = ArgsReader.getBoolean(pair.arguments)
                    result = checked
                }
                return if (result != null) {
                    val toggle = if (checked!!) ToggleState.On else ToggleState.Off
                    val properties = StatePropertyRefs.properties
                    val key = StateKeys.TOGGLE_STATE
                    val property = StatePropertyRefs.properties[26]
                    scroller.set(key, toggle)
                    true
                } else false
            }
        }
    }
}
