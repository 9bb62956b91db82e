/*
 * Packs many small callbacks into one function object: four untyped fields plus an integer kind
 * choose which body invoke runs. Each body casts the fields and its argument to the types it
 * expects. The secondary constructors place their arguments into the fields in the order the
 * matching branch reads them, and they fix the kind, so a field's meaning changes with the kind.
 * The branches cover animation frames and clamping, scroll and text-size measuring,
 * preference-backed history bookkeeping, registry and cache setup inside effects, navigation, and
 * route graph building.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

/**
 * The primary constructor takes the fields already in branch order, so a caller using it must pass
 * a kind whose branch reads them in that layout; otherwise a cast in invoke throws
 * ClassCastException.
 */
class Handler2(
    @JvmField val functionId: Any?,
    @JvmField val containerName: Any?,
    @JvmField val annotation: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds kind 9: activity goes to functionId, scope to containerName, callback to annotation
     * and controller to payload, matching the casts in that branch.
     */
    constructor(
        activity: Activity?,
        callback: (Any?) -> Any?,
        scope: TaskScope,
        controller: InterstitialController,
    ) : this(activity, scope, callback, controller, 9)

    /**
     * Builds kind 8, with the flag placed in payload, which that branch sets before it navigates.
     */
    constructor(
        flag: BooleanBox,
        navigator: RouteNavigator,
        node: RouteNode,
        args: Bundle?,
    ) : this(navigator, node, args, flag, 8)

    constructor(
        sizes: ArrayList<Any?>?,
        counter: IntBox,
        items: List<Any?>,
        index: Int,
        config: ScrollConfig,
    ) : this(sizes, counter, items, config, 5)

    /**
     * Builds kind 1 with the animated value first, so functionId holds it and the scope moves to
     * containerName.
     */
    constructor(
        scope: TaskScope,
        selection: MutableValue,
        visible: MutableValue,
        animated: AnimatedValue,
    ) : this(animated, scope, selection, visible, 1)

    /**
     * Dispatches on kind: kinds 0 to 10 have their own branches, and any other value, including
     * negatives, falls to the last branch. Most branches return Unit, kind 3 returns null, and
     * kinds 2 and 6 return a disposal object.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val animated = functionId as AnimatedValue
                val holder = containerName as AnimationStateHolder
                val callback = annotation as ((Any?) -> Any?)?
                val changed = payload as BooleanBox
                val run = p as AnimationRun
                // Pushes the run's progress into the animated value's state before the current
                // value is read and checked against the range.
                AnimationHelpers.updateState(run, animated.state)
                val current = run.valueState
                val clamped = AnimatedValue.clampValue(animated, current.getValue())
                // Example: if the allowed range is 0..100 and the run reports 120, clampValue
                // gives 100, which differs, so both states get 100, the run is cancelled and
                // changed becomes true; a value of 50 goes only to the callback.
                if (clamped != current.getValue()) {
                    // Value left the allowed range: store the clamped value and stop the run
                    animated.state.valueState.setValue(clamped)
                    holder.valueState.setValue(clamped)
                    callback?.invoke(animated)
                    run.cancel()
                    changed.value = true
                } else {
                    callback?.invoke(animated)
                }
                return Unit
            }
            1 -> {
                val scope = containerName as TaskScope
                val selectionState = annotation as MutableValue
                val visibleState = payload as MutableValue
                val animated = functionId as AnimatedValue
                val event = p as EventValue
                // Selection and visibility are both written before the animation task is launched.
                selectionState.setValue(event)
                visibleState.setValue(true)
                Launcher.launch(scope, null, null, AnimationTask(animated, null, 1), 3)
                return Unit
            }
            2 -> {
                val binding = functionId as PendingBinding
                val registry = containerName as Registry
                val key = annotation as RegistryKey
                val source = payload as RegistrySource
                p as EffectScope
                // Registration happens only for an active binding; the disposal object is returned
                // either way.
                if (binding.isActive()) {
                    val owner = binding.owner
                    val onStart = binding.onStart
                    val onEnd = binding.onEnd
                    // The holder is handed to the adapter before the registration exists and is
                    // filled in after register returns, so the adapter can later reach the
                    // registration it belongs to.
                    val holder = ObjectBox(0)
                    val adapter = CallbackAdapter(owner, onStart, holder, 25)
                    val delegate = registry.delegate
                    delegate.register(key, source, adapter, onEnd)
                    val active = ActiveRegistration(registry, delegate)
                    // The same registration is stored in the registry's current slot, in the
                    // holder and in the binding's handle.
                    registry.current.set(active)
                    holder.value = active
                    binding.handle = active
                }
                return EffectDisposal(1)
            }
            3 -> {
                val store = functionId as HistoryStore
                val entryId = containerName as String
                val expected = annotation as String
                val setKey = payload as PrefKey
                val prefs = p as MutablePrefs
                val zero: Long = 0L
                val countKey = HistoryStore.COUNT_KEY
                val lastKey = HistoryStore.LAST_KEY
                var groupName = ""
                // When entryId is already the last stored entry, the count is left alone. In that
                // case it is re-added under setKey only when findKey returns a key whose name
                // differs from expected, and removeEntry is called for it first.
                if ((PrefUtils.getOrDefault(prefs, lastKey, "") as String) == entryId) {
                    val existing = HistoryStore.findKey(prefs, entryId)
                    if (existing != null && existing.name != expected) {
                        HistoryStore.removeEntry(prefs, entryId)
                        val set = HashSet<Any?>(PrefUtils.getOrDefault(prefs, setKey, HashSet<Any?>()) as Collection<*>)
                        set.add(entryId)
                        prefs.set(setKey, set)
                    }
                } else {
                    var count = PrefUtils.getOrDefault(prefs, countKey, zero) as Long
                    // The cap step fires only when the stored count is exactly 29. For example,
                    // count 29 gives 29 + 1 = 30, so one item is removed and the count drops to
                    // 28; adding entryId then stores 29 again.
                    if (count + 1L == 30L) {
                        // Limit reached: drop the smallest stored entry before adding a new one
                        val storedCount = PrefUtils.getOrDefault(prefs, countKey, zero) as Long
                        var oldestSet: Set<*> = HashSet<Any?>()
                        var oldest: String? = null
                        // Scans every Set value in the preferences, including the one under
                        // setKey, and keeps the lexicographically smallest string along with its
                        // set and key name; a string equal to the current pick is skipped.
                        for (entry in (prefs.asMap() as Map<*, *>).entries) {
                            val value = entry.value
                            if (value is Set<*>) {
                                for (element in value) {
                                    val item = element as String
                                    if (oldest != null && oldest.compareTo(item) <= 0) {
                                        continue
                                    }
                                    groupName = (entry.key as PrefKey).name
                                    oldest = item
                                    oldestSet = value
                                }
                            }
                        }
                        // The set is copied before the removal, so the stored set object is not
                        // mutated, and the copy is written back under the key name found during
                        // the scan.
                        val remaining = HashSet<Any?>(oldestSet)
                        remaining.remove(oldest)
                        prefs.set(PrefKey(groupName), remaining)
                        count = storedCount - 1L
                        prefs.set(countKey, count)
                    }
                    val set = HashSet<Any?>(PrefUtils.getOrDefault(prefs, setKey, HashSet<Any?>()) as Collection<*>)
                    set.add(entryId)
                    prefs.set(setKey, set)
                    // Writes count + 1, where count is either the stored value or the value
                    // lowered by the cap step, and records entryId as the last entry.
                    prefs.set(countKey, count + 1L)
                    prefs.set(lastKey, entryId)
                }
                return null
            }
            4 -> {
                val lastValue = functionId as MutableValue
                val group = containerName as AnimationGroup
                val scale = annotation as FloatBox
                val scope = payload as TaskScope
                val frameTime = p as Long
                val latest = lastValue.getValue() as ValueHolder?
                val time = if (latest != null) (latest.getValue() as Number).toLong() else frameTime
                val start = group.startTimeNanos
                val animations = group.animations
                // Restarts the group on the first frame, while start is still Long.MIN_VALUE, or
                // when the duration scale has changed since it was recorded: the start moves to
                // this frame and every child is flagged to take a fresh offset.
                if (start == Long.MIN_VALUE || scale.value != AnimationHelpers.durationScale(scope.context())) {
                    group.startTimeNanos = frameTime
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        (content[index] as ChildAnimation).needsRestart = true
                    }
                    scale.value = AnimationHelpers.durationScale(scope.context())
                }
                val currentScale = scale.value
                if (currentScale == 0.0f) {
                    // Animations are disabled: jump straight to the target values
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        val child = content[index] as ChildAnimation
                        val target = child.animation.targetValue
                        child.valueState.setValue(target)
                        child.needsRestart = true
                    }
                } else {
                    // Play time is the elapsed nanoseconds divided by the scale; for example,
                    // 1,000,000 ns elapsed at scale 0.5 gives 2,000,000.
                    val playTime = ((time - group.startTimeNanos) / currentScale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (index in 0 until size) {
                        val child = content[index] as ChildAnimation
                        if (!child.finished) {
                            child.parent.activeState.setValue(false)
                            // A flagged child takes the current play time as its offset, so its
                            // own elapsed time starts again from zero.
                            if (child.needsRestart) {
                                child.needsRestart = false
                                child.playTimeOffset = playTime
                            }
                            val elapsed = playTime - child.playTimeOffset
                            val value = child.animation.valueAt(elapsed)
                            child.valueState.setValue(value)
                            val animation = child.animation
                            child.finished = AnimationChecks.isFinishedAt(animation, elapsed)
                        }
                        // Finished children are not sampled again but are still counted here, so
                        // isRunning stays true while any child is unfinished.
                        if (!child.finished) {
                            allFinished = false
                        }
                    }
                    group.isRunningState.setValue(!allFinished)
                }
                return Unit
            }
            5 -> {
                val sizes = functionId as MutableList<Any?>?
                val counter = containerName as IntBox
                val items = annotation as List<*>
                val config = payload as ScrollConfig
                val result = p as MeasuredText
                val layout = result.layout
                val count = layout?.lineCount() ?: 0
                var total = 0
                // Example: a packed size of 0x0000000A_00000014 adds 20 for the vertical
                // orientation and 10 otherwise. A missing layout gives a line count of zero and a
                // total of 0.
                for (index in 0 until count) {
                    val orientation = config.orientation
                    val vertical = Axis.Vertical
                    val lines = result.layout
                    // Each packed value holds width in the high and height in the low 32 bits
                    total += (
                        if (orientation == vertical) {
                            (lines?.packedSizeAt(index) ?: 0L) and 0xffffffffL
                        } else {
                            (lines?.packedSizeAt(index) ?: 0L) shr 32
                        }
                    ).toInt()
                }
                sizes?.add(total)
                // The counter advances by one per call until it equals the number of items, then
                // stays there.
                if (counter.value != items.size) {
                    counter.value++
                }
                return Unit
            }
            6 -> {
                val cacheOwner = functionId as CacheOwner
                val source = containerName as CacheSource
                val target = annotation as CacheTarget
                val params = payload as CacheParams
                p as EffectScope
                // Replaces any earlier entry on the owner; the returned action holds the owner for
                // the effect's disposal.
                cacheOwner.entry = CacheEntry(source, target, params)
                return DisposalAction(10, cacheOwner)
            }
            7 -> {
                val consumed = functionId as FloatBox
                val handler = containerName as ScrollHandler
                val target = annotation as ScrollTarget
                val shouldStop = payload as StopCondition
                val run = p as AnimationRun
                // Delta is the animated position minus what has already been scrolled; for
                // example, a value of 30 with 10 consumed gives 20.
                val delta = (run.valueState.getValue() as Number).toFloat() - consumed.value
                if (!MathUtils.isNegligible(delta)) {
                    // If the amount the handler reports differs from delta by more than a
                    // negligible amount, the run is cancelled and consumed is not advanced. Asking
                    // for 20 and getting 20 back lets consumed grow to 30.
                    if (!MathUtils.isNegligible(delta - handler.scrollBy(target, delta))) {
                        run.cancel()
                        return Unit
                    }
                    consumed.value += delta
                }
                // The stop condition sees the updated total and can end the run even after a full
                // scroll step.
                if (shouldStop.invoke(consumed.value) as Boolean) {
                    run.cancel()
                }
                return Unit
            }
            8 -> {
                val flag = payload as BooleanBox
                val navigator = functionId as RouteNavigator
                val node = containerName as RouteNode
                val args = annotation as Bundle?
                val options = p as RouteOptions
                // The flag is set before navigate is called, so it is already true while navigate
                // runs, even if navigate throws.
                flag.value = true
                navigator.navigate(node, args, options, NavDefaults.NONE)
                return Unit
            }
            9 -> {
                val activity = functionId as Activity?
                val callback = annotation as (Any?) -> Any?
                val scope = containerName as TaskScope
                val controller = payload as InterstitialController
                val event = p as UiEvent?
                if (event is TriggerEvent && activity != null) {
                    Launcher.launch(scope, null, null, InterstitialLambda(controller, activity, null, 1), 3)
                }
                callback.invoke(event)
                return Unit
            }
            10 -> {
                val primaryAction = functionId as () -> Any?
                val controller = containerName as RouteController
                val onRoute = annotation as (Any?) -> Any?
                val secondaryAction = payload as () -> Any?
                val builder = p as RouteGraphBuilder
                // Registers eleven routes in a fixed order. The top screen gets primaryAction, the
                // controller and onRoute, the debugging menu gets only the controller, and the
                // typography previews use a shared preset. The remaining screens take
                // secondaryAction, and the three settings screens also take onRoute.
                val topContent = TopScreenContent(primaryAction, controller, onRoute)
                RouteBuilders.addScreen(builder, "top", null, null, ComposableContent(topContent, true, 321204715), 254)
                val unitsContent = ScreenContent(5, secondaryAction)
                RouteBuilders.addScreen(builder, "units", null, null, ComposableContent(unitsContent, true, -2004369580), 254)
                val generalContent = ScreenContent(6, secondaryAction)
                RouteBuilders.addScreen(builder, "general", null, null, ComposableContent(generalContent, true, -1345986701), 254)
                val providerContent = SettingsScreenContent(secondaryAction, onRoute, 2)
                RouteBuilders.addScreen(builder, "weather_provider", null, null, ComposableContent(providerContent, true, -687603822), 254)
                val notificationContent = SettingsScreenContent(secondaryAction, onRoute, 0)
                RouteBuilders.addScreen(builder, "weather_notification", null, null, ComposableContent(notificationContent, true, -29220943), 254)
                val aboutContent = ScreenContent(2, secondaryAction)
                RouteBuilders.addScreen(builder, "about", null, null, ComposableContent(aboutContent, true, 629161936), 254)
                val debugContent = ControllerScreenContent(controller, 1)
                RouteBuilders.addScreen(builder, "debugging_menu", null, null, ComposableContent(debugContent, true, 1287544815), 254)
                RouteBuilders.addScreen(builder, "typography_previews", null, null, TypographyScreens.PREVIEW, 254)
                val iconContent = SettingsScreenContent(secondaryAction, onRoute, 1)
                RouteBuilders.addScreen(builder, "app_icon", null, null, ComposableContent(iconContent, true, -1690656723), 254)
                val subscriptionsContent = ScreenContent(3, secondaryAction)
                RouteBuilders.addScreen(builder, "subscriptions/{placement}", null, null, ComposableContent(subscriptionsContent, true, -1032273844), 254)
                val tipsContent = ScreenContent(4, secondaryAction)
                RouteBuilders.addScreen(builder, "tips", null, null, ComposableContent(tipsContent, true, 274439648), 254)
                return Unit
            }
            else -> {
                // Example: a pointer x of 50.0 over a node 200 wide sends 0.25 to the sink;
                // positions left of the node give 0 and positions past its right edge give 1.
                // After that, the stored callback is called with the float held in valueState, not
                // with the ratio.
                val node = functionId as MeasuredNode
                val sink = containerName as ProgressSink
                val callbackState = annotation as MutableValue
                val valueState = payload as MutableValue
                // Horizontal position divided by the node width, kept within 0..1
                sink.update(
                    RangeUtils.clamp(
                        java.lang.Float.intBitsToFloat(((p as PointerPosition).packedValue shr 32).toInt()) /
                            ((node as SizedNode).measuredSize shr 32).toInt(),
                        0.0f,
                        1.0f,
                    )
                )
                (callbackState.getValue() as (Any?) -> Any?).invoke((valueState.getValue() as Number).toFloat())
                return Unit
            }
        }
    }
}
