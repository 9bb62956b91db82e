/*
 * Runs one of many one-argument callbacks, chosen by the integer kind, using captured and extra as
 * the two values that callback closes over and the invoke argument as its runtime input. Branches
 * cast these values to the types they expect, so each kind must be paired with matching objects or
 * a cast throws ClassCastException. The behaviours include invalidating and recording composition
 * scopes, placing layout items, scaling graphics layers, adding sheet accessibility actions,
 * building navigation routes and options, handling location-settings failures, and launching
 * settings updates on a view model scope. Kind 27 delegates to completeShutdown, which stores a
 * runner's close cause under its lock.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.gms.location.LocationRequest
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * captured and extra are fixed at construction while only the invoke argument changes per call, so
 * a given instance always performs the same behaviour.
 */
class LambdaDispatcher3(val kind: Int, val captured: Any?, val extra: Any?) : Function1<Any?, Any?> {

    /**
     * Stores why the runner closed and moves it to ShutDown while holding stateLock. result is the
     * failure of the work being shut down. It is attached to cause as a suppressed exception
     * unless it is a cancellation. When cause is null the runner closes with no cause, and result
     * is dropped entirely.
     */
    private fun completeShutdown(result: Any?): Any? {
        val runner = captured as CompositionRunner
        val cause = extra as Throwable?
        val error = result as Throwable?
        synchronized(runner.stateLock) {
            var closeCause = cause
            if (closeCause != null) {
                var suppressed = error
                if (suppressed != null) {
                    // A cancellation is not recorded as a suppressed failure
                    if (suppressed is CancellationException) {
                        suppressed = null
                    }
                    if (suppressed != null) {
                        // Example: with cause an IllegalStateException and result an IOException,
                        // closeCause is the IllegalStateException carrying the IOException as
                        // suppressed. A CancellationException result leaves the cause unchanged.
                        ThrowableUtils.addSuppressed(closeCause, suppressed)
                    }
                }
            } else {
                closeCause = null
            }
            runner.closeCause = closeCause
            // Runs after closeCause is assigned and inside the same lock, so code reading both
            // under stateLock never sees ShutDown without the stored cause.
            runner.runnerState.updateState(null, RunnerState.ShutDown)
        }
        return Unit
    }

    /**
     * Returns Unit for most kinds. Kinds 0, 2, 5, 11, 12 and 22 return the object their branch
     * builds or the value attach yields. Kind 10 can return null on its error paths.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // When the changed value is one of the keys, every scope observed for it is added to
            // invalidatedScopes. An observation entry is either a single RecomposeScopeRef or a
            // PackedSet of them, so both shapes are handled. A value outside keys, or one with no
            // entry, changes nothing.
            9 -> {
                val keys = captured as Set<*>
                val composition = extra as RecordingComposition
                if (keys.contains(input)) {
                    val observations = composition.observations
                    val invalidated = composition.invalidatedScopes
                    val result = observations.get(input)
                    if (result != null) {
                        if (result is PackedSet) {
                            val elements = result.elements
                            val metadata = result.metadata
                            // The loop scans metadata words 0 through size - 2 inclusive, so the
                            // final word is never read. An array of fewer than two words means no
                            // scan at all.
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                var i = 0
                                while (true) {
                                    var group = metadata[i]
                                    // Skip groups whose slots are all empty or deleted
                                    if ((group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Example with lastGroup 2: at i = 0, (0 - 2).inv() is 1,
                                        // ushr 31 gives 0 and limit is 8. At i = 2, 0.inv() is -1,
                                        // ushr 31 gives 1 and limit is 7. So only the last group
                                        // reads seven slots.
                                        val limit = 8 - ((i - lastGroup).inv() ushr 31)
                                        for (k in 0 until limit) {
                                            // A low byte below 128 has its top bit clear and is
                                            // treated as an occupied slot whose element is read.
                                            // Shifting right by 8 after each slot brings the next
                                            // slot's byte into the low position.
                                            if ((group and 0xffL) < 128L) {
                                                // Slot k of group i sits at element index i * 8 + k,
                                                // e.g. group 2, slot 3 is element 19.
                                                val element = elements[(i shl 3) + k] as RecomposeScopeRef
                                                invalidated.add(element)
                                            }
                                            group = group shr 8
                                        }
                                        // Only the last group gets a limit other than 8, so this
                                        // ends the scan right after that group is read.
                                        if (limit != 8) {
                                            break
                                        }
                                    }
                                    // Ends the scan when the last group was skipped because none
                                    // of its slots are occupied.
                                    if (i == lastGroup) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // A lone scope is stored directly instead of inside a set.
                            val element = result as RecomposeScopeRef
                            invalidated.add(element)
                        }
                    }
                }
                Unit
            }
            // Ignores input and returns an EffectDisposer built from the state and target.
            11 -> {
                val state = captured as ValueState
                val target = extra as DisposableTarget
                EffectDisposer(5, state, target)
            }

            // When onboarding is done, the step becomes Manual and the manual-click event is
            // logged if analytics exists. When it is not done, the step returns to Introduction
            // only if the current step is Manual and entries is empty. Every other combination
            // leaves the step unchanged.
            19 -> {
                val viewModel = captured as OnboardingViewModel
                val uiState = extra as OnboardingUiState
                val onboardStateStore = input as ToggleEvent
                if (onboardStateStore.onboardingDone()) {
                    viewModel.setStep(OnboardingStep.Manual)
                    val analytics: FirebaseAnalytics? = AnalyticsManager.firebaseAnalytics
                    // A null analytics instance means the event is skipped and only a warning is
                    // logged, so the step change still takes effect.
                    if (analytics == null) {
                        Log.w(
                            "AnalyticsManager",
                            "AnalyticsManager has not been initialized. Initialize it using AnalyticsManager.init(Context) on Application class"
                        )
                    } else {
                        analytics.a.e(null, null, "onboarding_manual_clicked", false)
                    }
                } else if (!onboardStateStore.onboardingDone() && uiState.step == OnboardingStep.Manual && uiState.entries.isEmpty()) {
                    // Reached only when onboarding is not done, the step is Manual and there are
                    // no entries.
                    viewModel.setStep(OnboardingStep.Introduction)
                }
                Unit
            }
            // Combines the restored map with the provider and key into a new registry, which is
            // returned to the caller.
            0 -> {
                val provider = captured as RegistryProvider
                val key = extra as RegistryKey
                val restored = input as Map<*, *>
                MapBackedRegistry(provider, restored, key)
            }
            // Places each item at the packed offset its paired provider returns, or at 0L when the
            // provider is null. A null result from zipWithOffsets places nothing.
            1 -> {
                val items = captured as List<*>
                val config = extra as ItemLayoutConfig
                val scope = input as PlacementContext
                val placements = LayoutLists.zipWithOffsets(items, config.measureSpec)
                if (placements != null) {
                    for (index in 0 until placements.size) {
                        val pair = placements[index] as Pair<*, *>
                        val item = pair.first as PlacedItem
                        val offsetProvider = pair.second as Function0<*>?
                        PlacementContext.placeAt(
                            scope,
                            item,
                            if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).packed else 0L
                        )
                    }
                }
                Unit
            }
            // Attaches the invoke argument to the host's primary channel and, unlike kinds 3, 14
            // and 23, returns what attach returns.
            2 -> {
                val host = captured as ContentHost
                val options = extra as AttachOptions
                host.primaryChannel.attach(input as Receiver, options)
            }
            3 -> {
                val host = captured as ContentHost
                val options = extra as BindOptions
                host.secondaryChannel.bind(input as Receiver, options)
                Unit
            }
            // On a resolution-required failure, builds a settings request from the holder's
            // current LocationRequest and runs it through a settings client bound to the activity.
            // Completion is reported to a TaskListener on the main executor. A SecurityException
            // instead requests coarse and fine location permission. Any other error is ignored.
            4 -> {
                val controller = captured as LocationController
                val activity = extra as Activity
                val error = input as Throwable
                if (error is ResolutionRequiredException) {
                    val holder = controller.requestHolder
                    synchronized(holder) {
                        val requests = ArrayList<LocationRequest>()
                        // When the lazy value yields null, the settings request is still sent,
                        // with an empty request list.
                        val request = (holder.lazyRequest as LazyValue).value as LocationRequest?
                        if (request != null) {
                            requests.add(request)
                        }
                        val client: ApiClient = SettingsApiClient(activity, activity, SettingsApiClient.API, ApiOptions.NONE, ApiSettings.DEFAULT)
                        val settingsRequest = SettingsRequest(requests, false, false)
                        val builder = ApiCalls.builder()
                        builder.runner = CallLambda(5, settingsRequest)
                        builder.methodKey = 2426
                        val task = client.execute(0, builder.build())
                        // The listener runs on the main executor and receives the activity, so its
                        // completion handling can work with that activity.
                        task.addListener(MainExecutors.MAIN, TaskListener(0, activity))
                    }
                } else if (error is SecurityException) {
                    PermissionRequests.requestPermissions(
                        activity,
                        arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
                        351
                    )
                }
                Unit
            }
            // Registers the observer immediately and returns a disposer holding the same lifecycle
            // and observer for later removal.
            5 -> {
                val lifecycle = captured as LifecycleHandle
                val observer = extra as LifecycleListener
                lifecycle.addObserver(observer)
                ObserverDisposer(lifecycle, observer, 0)
            }
            // Scales the layer by the provider's factor and sets the vertical origin fraction to
            // (offset + height) / height. Example: offset 50 and height 200 give 1.25, a pivot a
            // quarter of the height below the bottom edge. Offset 0 gives 1.0, the bottom edge
            // itself.
            6 -> {
                val state = captured as ScaledContentState
                val scaleProvider = extra as FloatProvider
                val layer = input as LayerScope
                val offset = state.dragState.offsetHolder.readOffset()
                // The height is packed into the low 32 bits of the size
                val height = Float.fromBits((0xffffffffL and (layer as MutableLayerScope).packedSize).toInt())
                // Leaves the layer untouched when either value is NaN or the height is zero, which
                // would make the origin division undefined.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val scale = (scaleProvider.read() as Number).toFloat()
                    val scaleX = ScaleMath.scaleX(layer, scale)
                    val mutableLayer = layer as MutableLayerScope
                    mutableLayer.setScaleX(scaleX)
                    mutableLayer.setScaleY(ScaleMath.scaleY(layer, scale))
                    mutableLayer.setTransformOrigin(Origins.origin(0.5f, (offset + height) / height))
                }
                Unit
            }
            // Adds sheet accessibility actions only when the controller is enabled. Dismiss is
            // always added. Expand is added when the sheet currently rests half expanded. Collapse
            // is added when it rests elsewhere but a half-expanded anchor exists.
            7 -> {
                val controller = captured as SheetController
                val anchoredDraggableState = controller.draggable
                val scope = extra as ScopeHandle
                val semantics = input as SemanticsReceiver
                if (controller.isEnabled()) {
                    val dismissAction = SheetActionLambda(controller, scope, 0)
                    semantics.setAction(SheetActions.dismissKey, LabeledAction(null, dismissAction))
                    val current = anchoredDraggableState.currentValueState.value
                    val halfExpanded = SheetPosition.HalfExpanded
                    if (current == halfExpanded) {
                        val expandAction = SheetActionLambda(controller, scope, 1)
                        semantics.setAction(SheetActions.expandKey, LabeledAction(null, expandAction))
                    } else if (anchoredDraggableState.anchors().anchorMap.containsKey(halfExpanded)) {
                        val collapseAction = SheetActionLambda(controller, scope, 2)
                        semantics.setAction(SheetActions.collapseKey, LabeledAction(null, collapseAction))
                    }
                }
                Unit
            }
            // Queues the input paired with the child scope in pendingRecords; nothing else is done
            // with it here.
            8 -> {
                val root = captured as RecordingComposition
                val child = extra as RecomposeScopeRef
                root.pendingRecords.add(ObservedRecord(child, input))
                Unit
            }
            // Cancels the job with a null cause first, then emits the fetched result to the sink.
            13 -> {
                val job: Cancellable = captured as JobHandle
                val sink = extra as ResultSink
                val fetched = input as FetchResult
                job.cancel(null)
                sink.emit(fetched)
                Unit
            }
            14 -> {
                val host = captured as ListenerHost
                val options = extra as ConnectOptions
                host.channel.connect(input as Receiver, options)
                Unit
            }

            // Launches a settings update on the view model's scope with the new boolean and the
            // context. The call returns as soon as the launch is queued.
            15 -> {
                val viewModel = captured as SettingsViewModel
                val context = extra as Context
                val state = input as Boolean
                Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null, SettingsUpdateTask(state, context, viewModel, null), 3)
                Unit
            }
            16 -> {
                // Same launch path as kind 15, but it passes the view model, the boolean and the
                // callback wrapped in a CallbackLambda, and no context.
                val viewModel = captured as SettingsViewModel
                val callback = extra as Function1<*, *>
                val state = input as Boolean
                val wrapped = CallbackLambda(callback, 28)
                Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null, SettingsUpdateTask(viewModel, state, wrapped, null, 0), 3)
                Unit
            }
            // Rounds the node's x and y to pixels. When rtlAware is set the item is placed
            // relative to layout direction; otherwise it is placed at the absolute position.
            17 -> {
                val node = captured as OffsetNode
                val item = extra as PlacedItem
                val state = input as PlacementContext
                val x = node.x
                if (node.rtlAware) {
                    val scrollLeft = DrawUtils.roundToPx(state, x)
                    val scrollTop = DrawUtils.roundToPx(state, node.y)
                    PlacementContext.placeRelativeAt(state, item, scrollLeft, scrollTop)
                } else {
                    val leftScroll = DrawUtils.roundToPx(state, x)
                    val topScroll = DrawUtils.roundToPx(state, node.y)
                    val defaultMeasurable = 0.0f
                    state.place(item, leftScroll, topScroll, defaultMeasurable)
                }
                Unit
            }
            // The provider returns a packed offset with x in the high 32 bits and y in the low 32
            // bits. Example: 0x0000000A00000014 unpacks to x 10 and y 20.
            18 -> {
                val node = captured as OffsetProviderNode
                val item = extra as PlacedItem
                val state = input as PlacementContext
                val offset = (node.offsetProvider.invoke(state) as PackedOffset).packed
                if (node.rtlAware) {
                    PlacementContext.placeAtOffset(state, item, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    PlacementContext.placeWithLayer(state, item, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }
            // Same rounding and placement as kind 17, but reading an AlignedOffsetNode.
            20 -> {
                val node = captured as AlignedOffsetNode
                val item = extra as PlacedItem
                val state = input as PlacementContext
                val x = node.x
                if (node.rtlAware) {
                    val scrollLeft = DrawUtils.roundToPx(state, x)
                    val scrollTop = DrawUtils.roundToPx(state, node.y)
                    PlacementContext.placeRelativeAt(state, item, scrollLeft, scrollTop)
                } else {
                    val leftScroll = DrawUtils.roundToPx(state, x)
                    val topScroll = DrawUtils.roundToPx(state, node.y)
                    val defaultMeasurable = 0.0f
                    state.place(item, leftScroll, topScroll, defaultMeasurable)
                }
                Unit
            }
            // Runs the placement consumer over the stored placements with placingChildren raised,
            // then reads the derived value.
            21 -> {
                val derived: ValueState = captured as DerivedValueState
                val placements = extra as ArrayList<*>
                val actual = input as PlacementContext
                val consumer = PlacementLambda(1, placements)
                actual.placingChildren = true
                consumer.invoke(actual)
                // Cleared right after the consumer returns, so only placements made by that
                // consumer run with the flag set.
                actual.placingChildren = false
                derived.value
                Unit
            }

            // Registers the listener now and returns a disposer over the registry and listener,
            // mirroring kind 5.
            22 -> {
                val registry = captured as ListenerRegistry
                val listener = extra as RegistryListener
                registry.register(listener)
                EffectDisposer(6, registry, listener)
            }
            23 -> {
                val host = captured as ObserverHost
                val options = extra as RegisterOptions
                host.channel.register(input as Receiver, options)
                Unit
            }
            // Builds the settings navigation graph. Fixed screens use shared content. Routes that
            // need the navigate callback or the host get content wrapping a lambda over it.
            24 -> {
                val onNavigate = captured as Function1<*, *>
                val host = extra as NavigatorHost
                val state = input as RouteGraphBuilder
                RouteBuilders.addRoute(state, "units", null, null, SettingsScreens.unitsContent, 254)
                RouteBuilders.addRoute(state, "top", null, null, SettingsScreens.topContent, 254)
                RouteBuilders.addRoute(state, "general", null, null, SettingsScreens.generalContent, 254)
                val providerRoute = SettingsRouteLambda(onNavigate, 0)
                RouteBuilders.addRoute(state, "weather_provider", null, null, ComposableContent(providerRoute, true, 854430162), 254)
                val notificationRoute = SettingsRouteLambda(onNavigate, 1)
                RouteBuilders.addRoute(state, "weather_notification", null, null, ComposableContent(notificationRoute, true, 1198993521), 254)
                RouteBuilders.addRoute(state, "about", null, null, SettingsScreens.aboutContent, 254)
                val debuggingRoute = HostRouteLambda(host, 2)
                RouteBuilders.addRoute(state, "debugging_menu", null, null, ComposableContent(debuggingRoute, true, 1888120239), 254)
                RouteBuilders.addRoute(state, "typography_previews", null, null, SettingsScreens.typographyContent, 254)
                val launchSetting = SettingsRouteLambda(onNavigate, 2)
                RouteBuilders.addRoute(state, "app_icon", null, null, ComposableContent(launchSetting, true, -1717720339), 254)
                val subscriptionsRoute = HostRouteLambda(host, 3)
                // {placement} is a path argument, so this route matches subscriptions followed by
                // any placement segment.
                RouteBuilders.addRoute(state, "subscriptions/{placement}", null, null, ComposableContent(subscriptionsRoute, true, -1373156980), 254)
                RouteBuilders.addRoute(state, "tips", null, null, SettingsScreens.tipsContent, 254)
                Unit
            }
            // The stroke width is 2 dp converted to pixels. The first stroke is offset by half
            // that width, e.g. a 4 px stroke at marker 100 px is drawn from x 98. A second, filled
            // stroke is drawn only when the offset amount is above 0 dp.
            25 -> {
                val colorState = captured as ValueState
                val offsetState = extra as ValueState
                val state = input as DrawContext
                val strokeWidthPx = state.toPx(2.0f)
                val color = (colorState.value as ColorValue).packed
                val markerX = state.toPx(IndicatorDefaults.position)
                val halfStroke = strokeWidthPx / 2.0f
                val cap = StrokeStyle(strokeWidthPx, 0.0f, 0, 0, 30)
                DrawUtils.drawStroke(state, color, markerX - halfStroke, 0L, cap, 108)
                if (DpValue.compare((offsetState.value as DpValue).amount, 0.0f) > 0) {
                    DrawUtils.drawStroke(
                        state,
                        (colorState.value as ColorValue).packed,
                        state.toPx((offsetState.value as DpValue).amount) - halfStroke,
                        0L,
                        DrawStyles.fillStyle,
                        108
                    )
                }
                Unit
            }
            // Passes the value to the collector and also adds it to the set when one is given; a
            // null set just skips that step.
            26 -> {
                val collector = captured as ValueCollector
                val set = extra as PackedSet?
                collector.collect(input)
                set?.add(input)
                Unit
            }
            27 -> completeShutdown(input)
            // Replaces the holder's state with a result pairing the request key and response.
            28 -> {
                val holder = captured as ResultHolder
                val key = extra as RequestKey
                val response = input as ResponseData
                val loaded = LoadedResult(key, response)
                holder.state.value = loaded
                Unit
            }
            // Moves the shared lifecycle observer to a new owner: it is removed from the previous
            // owner's lifecycle, if that lifecycle exists, and added to the new one. The same
            // owner changes nothing. A DisposerLambda is returned either way.
            12 -> {
                val host = captured as NavigatorHost
                val owner = extra as LifecycleSource
                val navigatorState = host.state
                val observer = navigatorState.lifecycleObserver
                if (owner != navigatorState.lifecycleOwner) {
                    val previous = navigatorState.lifecycleOwner
                    if (previous != null) {
                        val lifecycle = previous.lifecycle
                        lifecycle?.removeObserver(observer)
                    }
                    navigatorState.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                DisposerLambda(2)
            }
            // Turns off enter and exit animations. For a graph destination whose hierarchy does
            // not include the current node's parent, it pops up to the last node generated from
            // the root graph, saves state and clears single-top.
            10 -> {
                val destination = captured as RouteNode
                val navigatorState = (extra as NavigatorHost).state
                val builder = input as NavigateOptionsBuilder
                val options = builder.options
                options.enterAnim = 0
                options.exitAnim = 0
                if (destination is RouteGraph) {
                    // Pop up to the start node unless the target graph already holds the current node's parent
                    val inCurrentHierarchy = NodeHierarchy.hierarchyOf(destination).any { node ->
                        node == navigatorState.currentNode()?.parent
                    }
                    if (!inCurrentHierarchy) {
                        val graph = navigatorState.graph
                        if (graph == null) {
                            // With no graph set, an error is reported and the branch returns null
                            // instead of Unit.
                            StateErrors.illegalState("You must call setGraph() before calling getGraph()")
                            return null
                        }
                        // The generated sequence is walked to its end, and the last element's id
                        // becomes the pop-up target. An empty sequence reports an error and
                        // returns null.
                        val iterator = SequenceFactory.generate(graph, NodeStepLambda(3)).iterator()
                        if (!iterator.hasNext()) {
                            ElementErrors.noSuchElement("Sequence is empty.")
                            return null
                        }
                        var last = iterator.next()
                        while (iterator.hasNext()) {
                            last = iterator.next()
                        }
                        builder.popUpTo((last as RouteNode).identity.id)
                        builder.singleTop = false
                        builder.saveState = true
                    }
                }
                Unit
            }
            else -> {
                // Turns a wheel event into a scroll. The delta is placed on the axis that matches
                // the configured orientation and is negated when reverse is set. Example: delta 3
                // with reverse gives sign -1, so -3 is dispatched.
                val dispatcher = captured as ScrollDispatcher
                val config = extra as ScrollConfig
                val state = input as WheelEvent
                val sign = if (state.reverse) -1.0f else 1.0f
                val delta = state.delta
                dispatcher.dispatch(
                    1,
                    OffsetMath.times(
                        sign,
                        if (config.orientation == Axis.Horizontal) {
                            OffsetMath.withAxis(delta, 0.0f, 1)
                        } else {
                            OffsetMath.withAxis(delta, 0.0f, 2)
                        }
                    )
                )
                Unit
            }
        }
    }
}
