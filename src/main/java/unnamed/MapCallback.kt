/*
 * Turns one argument into the effect chosen by an opcode fixed at construction. The call site
 * picks the opcode and three captured values, so one class serves many different callbacks. The
 * branches cover scroll feedback, text highlight drawing, context menu assembly, navigation
 * routing, lifecycle registration, placement of draggable content and settings list building. A
 * separate private dispatcher runs keyboard edit commands by the ordinal of an EditCommand, with
 * word, line and page cursor helpers. Nothing persists between calls except what the captured
 * objects themselves hold, so the same instance can be invoked repeatedly.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.textclassifier.TextClassification

import androidx.media3.exoplayer.ExoPlayer

import com.google.android.gms.maps.model.LatLng

import java.util.concurrent.CancellationException

import kotlin.math.abs

import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase

/**
 * Holds an opcode and three untyped captured values. Each branch of invoke casts the targets to
 * the types it expects, so a mismatch between the opcode and the captured values fails with a
 * ClassCastException at call time, not at construction.
 */
class MapCallback(
    val opcode: Int,
    val target1: Any?,
    val target2: Any?,
    val target3: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds the opcode 4 callback (animation-driven scrollBy). The context argument is accepted
     * but not stored; only totalScroll, state and velocityShared become the three targets, in that
     * order.
     */
    constructor(
        totalScroll: DeferredFloat,
        state: ScrollLambdaState,
        velocityShared: DeferredFloat,
        context: ScrollContext,
    ) : this(4, totalScroll, state, velocityShared)

    /**
     * General constructor for any opcode. The arguments are reordered so that function ends up in
     * target3, after target1 and target2, which is where the branches read their function-typed
     * value.
     */
    constructor(
        target1: Any?,
        function: Function1<*, *>,
        target2: Any?,
        opcode: Int,
    ) : this(opcode, target1, target2, function)

    /**
     * Builds the opcode 2 callback (scroll that cancels when unconsumed). animationSpec is
     * dropped, and listState becomes target2 while scrollState becomes target3, so the stored
     * order differs from the parameter order.
     */
    constructor(
        node: ScrollNode,
        animationSpec: ScrollAnimationSpec,
        listState: SuspendablePublisher,
        scrollState: LayoutModifier2,
    ) : this(2, node, listState, scrollState)

    /**
     * Casts p1 and the targets for the branch selected by opcode. Most branches return Unit;
     * opcodes 6, 9, 11, 14, 22 and 24 return an object built here, and opcodes 15 and 26 can
     * return null when the event or command matches no known case.
     */
    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            // Declares one lazy list item per element of items, with a key lambda over the list
            // and a composable block that passes the element to itemContent together with
            // itemIdProvider.
            0 -> {
                val items = target1 as List<*>
                val itemIdProvider = target2 as ItemKeyProvider
                val itemContent = target3 as Function1<*, *>
                (p1 as ScopeHolder).items(
                    items.size,
                    null,
                    ListLambda(3, items),
                    ComposableBlock(ListItemLambda(items, itemIdProvider, itemContent), true, 802480018)
                )
                return Unit
            }

            // Installs a custom semantics action under the title; invoking the action runs
            // ActionLambda with the captured actions and autofillState.
            1 -> {
                val title = target1 as String
                val actions = target2 as CoroutineHost
                val autofillState = target3 as ServiceProviderFactory
                val scope = p1 as SemanticsReceiver
                val onClick = ActionLambda(9, actions, autofillState)
                scope.set(SemanticsKeys.customAction, TitleLambda(title, onClick))
                return Unit
            }

            // Scrolls the node by a requested amount and cancels the listState publisher when the
            // scroll logic consumes less than was asked, so an animation stops at an edge instead
            // of spinning without visible effect.
            2 -> {
                val state = target1 as ScrollNode
                val listState = target2 as SuspendablePublisher
                val scrollState = target3 as LayoutModifier2
                val requested = p1 as Float
                // forward flips the sign into the node's scroll direction and is applied again to
                // the consumed amount, so consumed ends up in the same sign convention as
                // requested.
                val forward = if (state.reverseDirection) 1f else -1f
                val delta = forward * requested
                val logic = state.scrollingLogic
                val offset = logic.reverseIfNeeded(logic.toOffset(delta))
                val scopeLogic = scrollState.scrollingLogic
                // performScroll is run on scrollState's own logic and scope with the offset from
                // this node's logic, and the result is converted back to a float through this
                // node's logic.
                val consumed = logic.toFloat(
                    logic.reverseIfNeeded(scopeLogic.performScroll(scopeLogic.scrollScope, offset, 1))
                ) * forward
                // Example: requested 10 with reverseDirection false gives delta -10; if
                // performScroll consumes only -4, consumed is 4 and 4 < 10, so the publisher is
                // cancelled. Only magnitudes are compared, so a full scroll in either direction
                // never cancels.
                if (abs(consumed) < abs(requested)) {
                    val cancellation =
                        CancellationException("Scroll animation cancelled because scroll was not consumed ($consumed < $requested)")
                    cancellation.initCause(null)
                    listState.cancel(cancellation)
                }
                return Unit
            }

            // Draws the text of a panel item onto the current canvas, first a highlight path for
            // at most one range, then the paragraph itself. Nothing is drawn when layoutResult
            // returns null.
            3 -> {
                val panelItem = target1 as PanelTab
                val radarType = target2 as TextSegment
                val selectedRadarIndex = target3 as ViewportState
                val density = p1 as ComposeContentWrapper

                // id carries the layout value; its input supplies the text style and overflow, its
                // paragraph supplies size, line overflow and the painting calls.
                val id = panelItem.layoutResult()
                if (id != null) {
                    val graphicsLayer = density.drawContext().canvas()
                    val mapSelection = (panelItem.previewHighlightRange.value as TextRange2).packedValue
                    val textSelection = (panelItem.deletionPreviewHighlightRange.value as TextRange2).packedValue

                    val customPaint = id.value
                    val bitMapSize = customPaint.input
                    val pictureSize = customPaint.paragraph
                    val textPaint = panelItem.highlightPaint
                    val selectionPaint = panelItem.selectionBackgroundColor

                    // Highlight precedence: the preview range is tried first with the selection
                    // colour, then the deletion preview range, then the segment's own selection.
                    // Only the first non-collapsed one is drawn, and an empty range (start equal
                    // to end) draws nothing.
                    if (!TextRange2.isCollapsed(mapSelection)) {
                        textPaint.setColor(selectionPaint)
                        val start = TextRange2.min(mapSelection)
                        selectedRadarIndex.transformOffset(start)
                        val end = TextRange2.max(mapSelection)
                        selectedRadarIndex.transformOffset(end)
                        if (start != end) {
                            graphicsLayer.drawPath(customPaint.pathForRange(start, end), textPaint)
                        }
                    } else if (!TextRange2.isCollapsed(textSelection)) {
                        // The deletion preview is painted in the text colour at one fifth of its
                        // alpha, falling back to ColorValue.fallback when the style colour is
                        // unspecified. Example: an alpha of 1.0 becomes 0.2.
                        val textColor = bitMapSize.style.color()
                        var selectionColor: ColorValue? = ColorValue(textColor)
                        // 16L is the packed value of an unspecified color
                        if (textColor == 16L) {
                            selectionColor = null
                        }
                        val baseColor = if (selectionColor != null) selectionColor.value else ColorValue.fallback
                        textPaint.setColor(ColorValue.copyAlpha(ColorValue.alpha(baseColor) * 0.2f, baseColor))
                        val start = TextRange2.min(textSelection)
                        selectedRadarIndex.transformOffset(start)
                        val end = TextRange2.max(textSelection)
                        selectedRadarIndex.transformOffset(end)
                        if (start != end) {
                            graphicsLayer.drawPath(customPaint.pathForRange(start, end), textPaint)
                        }
                    } else if (!TextRange2.isCollapsed(radarType.selection)) {
                        textPaint.setColor(selectionPaint)
                        val selection = radarType.selection
                        val start = TextRange2.min(selection)
                        selectedRadarIndex.transformOffset(start)
                        val end = TextRange2.max(selection)
                        selectedRadarIndex.transformOffset(end)
                        if (start != end) {
                            graphicsLayer.drawPath(customPaint.pathForRange(start, end), textPaint)
                        }
                    }

                    // viewport packs the laid-out width in its upper 32 bits and the height in its
                    // lower 32 bits, and both are compared against the paragraph's width and
                    // height.
                    val viewport = customPaint.size
                    // Clipping is needed when the paragraph is wider or taller than the viewport
                    // or exceeded its maximum line count, unless the overflow value equals 3.
                    // Example: a viewport of 100 by 40 with a paragraph 100 wide and 60 tall clips
                    // because 40 < 60.
                    val shouldClip =
                        ((viewport shr 32).toInt() < pictureSize.width || pictureSize.didExceedMaxLines ||
                                (viewport and 0xffffffffL).toInt() < pictureSize.height) &&
                                bitMapSize.overflow != 3

                    // The clip rectangle starts at offset 0 and takes the viewport width and
                    // height converted to float bits and repacked into one long.
                    if (shouldClip) {
                        val clipRect = RectFactory.fromOffsetAndSize(
                            0L,
                            ((viewport shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                                    ((viewport and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
                        )
                        // save must precede clipRect so that the finally block can restore the
                        // canvas state; the two calls are paired on the same shouldClip flag.
                        graphicsLayer.save()
                        graphicsLayer.clipRect(clipRect)
                    }

                    val background = bitMapSize.style.spanStyle
                    val decoration = background.decoration
                    val foreground = background.foreground
                    val textDecoration = decoration ?: TextDecorationValue.none
                    val shadow = background.shadow ?: ShadowValue.none
                    val drawStyle = background.drawStyle ?: DrawStyles.fill
                    // Missing decoration, shadow or draw style fall back to their none or fill
                    // defaults before painting.
                    try {
                        val brush = foreground.brush()
                        val unspecified = UnspecifiedForeground.instance
                        // A brush foreground is painted with its alpha, or with 1.0 when the
                        // foreground is the unspecified instance; otherwise the paragraph is
                        // painted with a solid colour, using ColorValue.fallback for the
                        // unspecified instance.
                        if (brush != null) {
                            ParagraphLayout.paintWithBrush(
                                pictureSize,
                                graphicsLayer,
                                brush,
                                if (foreground !== unspecified) foreground.alpha() else 1.0f,
                                shadow,
                                textDecoration,
                                drawStyle,
                            )
                        } else {
                            val color = if (foreground !== unspecified) foreground.color() else ColorValue.fallback
                            ParagraphLayout.paintWithColor(pictureSize, graphicsLayer, color, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        // Runs even if painting throws, so a clip applied above never leaks into
                        // later drawing on the same canvas.
                        if (shouldClip) {
                            graphicsLayer.restore()
                        }
                    }
                }
                return Unit
            }

            // Drives a scroll from one animation frame: the difference between the animated value
            // and the running total is scrolled, the total is advanced, and the current velocity
            // is saved for the caller.
            4 -> {
                val totalScroll = target1 as DeferredFloat
                val state = target2 as ScrollLambdaState
                val velocityShared = target3 as DeferredFloat
                val animation = p1 as AnimationRun

                // totalScroll holds the value from the previous frame. Example: total 100 and an
                // animated value of 130 give delta 30.
                val delta = (animation.valueState.value as Number).toFloat() - totalScroll.value
                val consumed = state.scrollBy(delta)
                // The total advances to the animated value even when the scroll consumed less, so
                // the next frame's delta is measured from where the animation is, not from where
                // the content stopped.
                totalScroll.value = (animation.valueState.value as Number).toFloat()
                // The velocity vector is converted back to a float through the animation's
                // converter so the caller can keep it for a later fling or settle.
                velocityShared.value =
                    ((animation.converter as VectorConverter).convertFromVector.invoke(animation.velocityVector) as Number).toFloat()

                // More than half a pixel left unconsumed ends the animation. Example: delta 30
                // with 20 consumed leaves 10, so it is cancelled; delta 30 with 29.8 consumed is
                // kept.
                if (abs(delta - consumed) > 0.5f) {
                    animation.cancel()
                }
                return Unit
            }

            // Adds a menu entry for each item in the autofill state to the action collector, in
            // list order; items of any other type add nothing.
            5 -> {
                val items = target1 as AutoFillState
                val context = target2 as Context?
                val menuState = target3 as MenuState
                val scope = p1 as ActionCollector

                val entries = items.items
                val size = entries.size
                for (index in 0 until size) {
                    val item = entries[index]
                    // A TextActionItem gets an icon block only when its iconAttr is non-zero; its
                    // click runs ActionLambda with the item and menuState.
                    if (item is TextActionItem) {
                        val key = SwitchingLambda(4, item)
                        val icon = if (item.iconAttr == 0) {
                            null
                        } else {
                            ComposableBlock(CallbackLambda(0, item), true, -1930700965)
                        }
                        ActionCollector.addItem(scope, key, icon, ActionLambda(16, item, menuState), 6)
                    } else if (item is SmartActionItem) {
                        // Smart actions need API level P or higher and a non-null context;
                        // otherwise they are skipped without a trace.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            if (context != null) {
                                val actionIndex = item.actionIndex
                                val classification: TextClassification = item.classification
                                // A negative actionIndex means the classification itself is the
                                // entry, with its icon when ActionHelper finds one, and a click
                                // handled by ContextLambda over context and classification.
                                if (actionIndex < 0) {
                                    val key = SwitchingLambda(26, classification)
                                    val drawable: Drawable? = ActionHelper.iconOf(classification)
                                    val icon = if (drawable != null) {
                                        ComposableBlock(CallbackLambda(2, drawable), true, -1123224187)
                                    } else {
                                        null
                                    }
                                    ActionCollector.addItem(scope, key, icon, ContextLambda(16, context, classification), 6)
                                } else {
                                    // A non-negative actionIndex selects one RemoteAction from the
                                    // classification's action list; the index must be within that
                                    // list.
                                    val action: RemoteAction =
                                        ActionHelper.asRemoteAction(ClassificationCompat.actions(classification).get(actionIndex))
                                    val isDefault = actionIndex == 0
                                    val key = SwitchingLambda(27, action)
                                    // The first action (index 0) always shows its icon; later
                                    // actions show one only when shouldShowIcon allows it.
                                    val icon = if (!isDefault && !ClassificationCompat.shouldShowIcon(action)) {
                                        null
                                    } else {
                                        ComposableBlock(CallbackLambda(3, action), true, -1261173016)
                                    }
                                    ActionCollector.addItem(scope, key, icon, ReduceOp(25, action), 6)
                                }
                            }
                        }
                    } else if (item is LinkItem) {
                        // A LinkItem does not become a clickable entry; it adds the shared
                        // separator to the collected entries.
                        scope.entries.add(MenuEntries.separator)
                    }
                }
                return Unit
            }

            // Appends the entry to the list and returns a CloseLambda holding host, entry and
            // entries for the caller to keep.
            6 -> {
                val entries = target1 as EntryList
                val entry = target2 as NavEntry
                val host = target3 as DialogHost
                entries.add(entry)
                return CloseLambda(host, entry, entries)
            }

            // Places draggable content at the offset held by the anchored state along the drag
            // axis, rounding to whole pixels. Example: offset 42.6 on a horizontal axis places at
            // x 43, y 0.
            7 -> {
                val container: LayoutScope = target1 as LayoutScopeImpl
                val bottomPadding = target2 as ScaleState
                val animation = target3 as ScaleFunction
                val scale = p1 as ScaleHolder

                val anchored = bottomPadding.anchoredState
                // During lookahead the position comes from the current anchors for the current
                // target value, since the live offset may not be settled yet; otherwise
                // requireOffset supplies the live value.
                val systemNavigationPadding =
                    if (container.isLookingAhead()) {
                        anchored.currentAnchors().positionOf(bottomPadding.anchoredState.currentValueState.value)
                    } else {
                        anchored.requireOffset()
                    }
                val axis = bottomPadding.axis
                // bottom is used as the x coordinate and right as the y coordinate in placeAt, so
                // only one of the two is non-zero for a given axis.
                val bottom = if (axis == DragAxis.Horizontal) systemNavigationPadding else 0f
                val right = if (axis != DragAxis.Vertical) 0f else systemNavigationPadding

                // isPlacingForLayer is true only for the duration of placeAt and is reset straight
                // after.
                scale.isPlacingForLayer = true
                scale.placeAt(animation, MathHelper.roundToInt(bottom), MathHelper.roundToInt(right), 0f)
                scale.isPlacingForLayer = false
                return Unit
            }

            // Same placement as opcode 7 but reads the previous anchors during lookahead and
            // places through placeWithDefaults, without touching isPlacingForLayer.
            8 -> {
                val container: LayoutScope = target1 as LayoutScopeImpl
                val bottomPadding = target2 as ScaleState2
                val animation = target3 as ScaleFunction
                val scale = p1 as ScaleHolder

                val anchored = bottomPadding.anchoredState
                val systemNavigationPadding =
                    if (container.isLookingAhead()) {
                        anchored.previousAnchors().positionOf(bottomPadding.anchoredState.currentValueState.value)
                    } else {
                        anchored.requireOffset()
                    }
                val axis = bottomPadding.axis
                val bottom = if (axis == DragAxis.Horizontal) systemNavigationPadding else 0f
                val right = if (axis == DragAxis.Vertical) systemNavigationPadding else 0f

                ScaleHolder.placeWithDefaults(scale, animation, MathHelper.roundToInt(bottom), MathHelper.roundToInt(right))
                return Unit
            }

            // Registers the player state with the holder and returns a CloseLambda built from the
            // ExoPlayer, the holder and the state.
            9 -> {
                val exoPlayer = target1 as DeferredHolder
                val actions = target2 as PlayerState
                val settings = target3 as ExoPlayer
                exoPlayer.register(actions)
                return CloseLambda(2, settings, exoPlayer, actions)
            }

            // Launches two coroutines for the given id: one with FetchLambda on the captured scope
            // and database, another with FetchLambda2 on the scope obtained from holder. They run
            // independently and no order between them is kept.
            10 -> {
                val scope = target1 as CoroutineHost
                val holder = target2 as FlowHolder
                val database = target3 as SettingsPreferencesDatabase

                val id = p1 as Long

                CoroutineLaunch.launch(scope, null, null, FetchLambda(database, id, null, 1), 3)
                CoroutineLaunch.launch(ScopeProvider.scopeOf(holder), null, null, FetchLambda2(id, null), 3)
                return Unit
            }

            // Adds a new lifecycle observer, backed by a fresh ObserverState starting at 0, to the
            // source's lifecycle, and returns a CloseLambda holding source, observer and state.
            11 -> {
                val source = target1 as LifecycleOwner2
                val manager = target2 as ObserverHolder
                val callBack = target3 as Function1<*, *>

                val state = ObserverState(0)
                val observer = ObserverLambda(manager, state, callBack, 0)
                source.lifecycle.addObserver(observer)
                return CloseLambda(3, source, observer, state)
            }

            // Copies animated values into a graphics layer on each call.
            12 -> {
                val graphicsLayerH = target1 as MutableValueHolder
                val graphicsLayerF = target2 as StateDelegate
                val graphicsLayerG = target3 as StateDelegate
                (p1 as LayerPropertiesScope).run {
                    // Scale X and scale Y both read graphicsLayerF, so the layer always scales
                    // uniformly; alpha comes from graphicsLayerG and the transform origin from the
                    // packed value in graphicsLayerH.
                    updateScaleX((graphicsLayerF.value as Number).toFloat())
                    updateScaleY((graphicsLayerF.value as Number).toFloat())
                    updateAlpha((graphicsLayerG.value as Number).toFloat())
                    updateTransformOrigin((graphicsLayerH.value as FloatRectValue).packed)
                }
                return Unit
            }

            // Starts an OpacityUpdateJob for the text box with the received float value, then
            // attaches an AnimationCallback carrying the same text box and animationCallback to
            // the job's completion.
            13 -> {
                val scope = target1 as CoroutineHost
                val editTagSelectionHolder = target2 as TextBox
                val animationCallback = target3 as Function0<*>
                val value = p1 as Float
                CoroutineLaunch.launch(
                    scope,
                    null,
                    null,
                    OpacityUpdateJob(editTagSelectionHolder, value, null, 1),
                    3
                ).onCompletion(AnimationCallback(editTagSelectionHolder, animationCallback, 1))
                return Unit
            }

            // Wraps the received page input together with the measure scope, size function and
            // widget holder into a new ComposeResult and returns it.
            14 -> {
                val parentPosition = target1 as MeasureScope2
                val size = target3 as Function1<*, *>
                val layoutLayer = target2 as WidgetHolder

                val currentIndex = p1 as PageInput
                return ComposeResult(currentIndex, parentPosition, size, layoutLayer)
            }

            // Consumes a navigation event and turns it into a route. Alert and radar events
            // navigate regardless of mapState, settings needs mapState to be none or loaded, and
            // the remaining routes need none; otherwise the event is dropped without navigating.
            15 -> {
                val navController = target1 as Navigator2
                val mapHandle = target2 as MapHandle
                val mapState = target3 as MapState
                val event = p1 as NavEvent?
                navController.events.consume(event)
                // The route embeds the event field into the path. Example: an alertId of 7
                // navigates to alerts/7.
                if (event is RouteEvent) {
                    mapHandle.navigate("alerts/${event.alertId}", NavOptionsLambda(12))
                } else {
                    // RouteEvent2 and the other singleton events are matched by equality with
                    // their instance, while the parameterised events are matched by type.
                    val isLocations = event == RouteEvent2.instance
                    val none = MapStateNone.instance
                    if (isLocations) {
                        if (mapState == none) {
                            mapHandle.navigate("locations", NavOptionsLambda(13))
                        }
                    } else if (event is RouteEvent3) {
                        mapHandle.navigate("radar/${event.radarId}", NavOptionsLambda(14))
                    } else if (event == RouteEvent4.instance) {
                        if (mapState == none || mapState == MapStateLoaded.instance) {
                            mapHandle.navigate("settings", NavOptionsLambda(15))
                        }
                    } else if (event is RouteEvent5) {
                        if (mapState == none) {
                            mapHandle.navigate("subscriptions/${event.origin}", NavOptionsLambda(16))
                        }
                    } else if (event == RouteEvent6.instance) {
                        if (mapState == none) {
                            mapHandle.navigate("themes", NavOptionsLambda(17))
                        }
                    } else if (event == RouteEvent7.instance) {
                        if (mapState == none) {
                            mapHandle.navigate("subscriptions_from_on_boarding", NavOptionsLambda(18))
                        }
                    } else if (event != null) {
                        // A non-null event of no known kind reaches noWhenBranchMatched and the
                        // branch returns null; a null event falls through and returns Unit.
                        ErrorHelper.noWhenBranchMatched()
                        return null
                    }
                }
                return Unit
            }

            // Stores the new content in the composer holder and, when the composition is not
            // visible, launches a ComposeLambda for it on the captured scope.
            16 -> {
                val composition = target1 as ComposeResult
                val scope = target2 as CoroutineHost
                val composer = target3 as MutableValueHolder
                val content = p1 as Function2<*, *, *>
                composer.value = DelegateHolder(content)
                if (!composition.isVisible()) {
                    CoroutineLaunch.launch(scope, null, null, ComposeLambda(composition, null, 4), 3)
                }
                return Unit
            }

            // Refreshes the view model first when the radar settings ask for it, then forwards the
            // panel event to onEvent, so the handler sees the event after the refresh has been
            // requested.
            17 -> {
                val viewModel = target1 as MapViewModel
                val onEvent = target3 as Function1<Any?, Any?>
                val settings = target2 as StateDelegate
                val event = p1 as PanelEvent
                if ((settings.value as RadarSettings).shouldRefresh) {
                    viewModel.refresh()
                }
                onEvent.invoke(event)
                return Unit
            }

            // Same as opcode 17, except the settings are read from a MutableValueHolder instead of
            // a StateDelegate.
            18 -> {
                val viewModel = target1 as MapViewModel
                val onEvent = target3 as Function1<Any?, Any?>
                val settings = target2 as MutableValueHolder
                val event = p1 as PanelEvent
                if ((settings.value as RadarSettings).shouldRefresh) {
                    viewModel.refresh()
                }
                onEvent.invoke(event)
                return Unit
            }

            // Handles a progress change on the radar timeline: stops playback through the stored
            // onPlay function when it is playing, writes a copy of the radar state with its flags
            // set to false, then passes the progress to the view model.
            19 -> {
                val viewModel = target1 as MapViewModel
                val radarState = target2 as MutableValueHolder
                val onPlay = target3 as MutableValueHolder
                val progress = p1 as Float
                if ((radarState.value as RadarState).isPlaying) {
                    (onPlay.value as Function0<*>).invoke()
                }
                val stateFlow = viewModel.radarState
                // The copied state is written before onProgressChange runs, so that call reads the
                // updated state.
                stateFlow.updateState(
                    null,
                    RadarState.copyWith(stateFlow.value as RadarState, 0, null, null, null, false, false, false, 111)
                )
                viewModel.onProgressChange(progress)
                return Unit
            }

            // Adds a marker at the position to the received map, using the static radius and radar
            // values from the marker settings.
            20 -> {
                val context = target1 as Context
                val position = target2 as LatLng
                val settings = target3 as MarkerSettings
                val map = p1 as MapController

                MapMarkers.addMarker(context, map, position, settings.staticRadius, settings.radar)
                return Unit
            }

            // Stores the placed layout's width and height in dp. The upper 32 bits of size() hold
            // the width and the lower 32 bits hold the height, each converted through the density
            // before being wrapped in FloatConfig.
            21 -> {
                val density = target1 as MeasureScope2
                val left = target2 as MutableValueHolder
                val top = target3 as MutableValueHolder

                val coordinates = p1 as PlacedLayout
                val width = density.toDp((coordinates.size() shr 32).toInt())
                left.value = FloatConfig(width)
                val height = density.toDp((coordinates.size() and 0xffffffffL).toInt())
                top.value = FloatConfig(height)
                return Unit
            }

            // Registers the listener under target2 as its key and returns a CloseLambda holding
            // the source, key and listener.
            22 -> {
                val source = target1 as ListStateFlow
                val listener = target3 as ExtendedListener
                val key = target2
                val registry = source.registry
                var result: Any? = null
                // A key not yet in the registry is first removed from pending and then registered.
                if (!registry.containsKey(key)) {
                    source.pending.remove(key)
                    registry.put(key, listener)
                    result = CloseLambda(4, source, key, listener)
                } else {
                    // A key already present is reported through ErrorHandler.fail with a message
                    // naming the key, and result stays null.
                    ErrorHandler.fail(key, " was used multiple times ", "Key ")
                }
                return result
            }

            // Handles a pointer sample in the text field: when the editor is enabled, has text and
            // has a text layout, the selection is updated to the sample position and the sample is
            // consumed.
            23 -> {
                val config = target1 as TextSearchConfig
                val post = target2 as ErrorHandler
                val panelToggle = target3 as BooleanFlag
                val holder = p1 as PositionSample

                val curPos = holder.position
                val state = config.manager as TextEditorHolder
                var shouldRetry = false
                // Empty text or a missing layout leaves the sample unconsumed, so other handlers
                // still receive it.
                if (state.isEnabled() && state.currentValue().annotatedText.text.length != 0) {
                    val textState = state.textState
                    if (textState != null && textState.layoutResult() != null) {
                        config.updateSelection(state.currentValue(), curPos, false, post)
                        shouldRetry = true
                    }
                }

                // Consuming the sample and setting panelToggle happen only after updateSelection
                // has run.
                if (shouldRetry) {
                    holder.consume()
                    panelToggle.value = true
                }
                return Unit
            }

            // Maps one content pair to its replacement, swapping in the given style when the
            // previous call matched config.
            24 -> {
                val conditional = target1 as BooleanFlag
                val config = target2 as ContentPair
                val style = target3 as TextSpanStyle?

                val instance = p1 as ContentPair
                val result: ContentPair
                // Only when the flag is set is the pair replaced, and only if it holds a
                // TextSpanStyle with exactly the same start and end as config; the new pair keeps
                // that range and uses style, or a default TextSpanStyle when style is null.
                if (conditional.value) {
                    val prev = instance.item
                    val foregroundPreviousText = instance.end
                    val foregroundPreviousBaseText = instance.start
                    result = if (prev is TextSpanStyle && foregroundPreviousBaseText == config.start &&
                        foregroundPreviousText == config.end
                    ) {
                        ContentPair(foregroundPreviousBaseText, foregroundPreviousText, style ?: TextSpanStyle())
                    } else {
                        instance
                    }
                } else {
                    result = instance
                }

                // The flag is set after the mapping, so it decides the next call: that call
                // rewrites its pair only if this call's pair equals config. Example: a pair equal
                // to config followed by a TextSpanStyle pair with the same range gets the new
                // style.
                conditional.value = config == instance
                return result
            }

            // Applies a list of edit commands and reports the resulting value.
            25 -> {
                val commandApplier = target1 as ListMarker
                val onValueChange = target3 as Function1<Any?, Any?>
                val callbackHolder = target2 as ObserverState
                val commands = p1 as List<*>
                val callback = callbackHolder.value as GeoCallback?
                val newValue = commandApplier.applyEdits(commands)
                // The callback stored in callbackHolder is notified before onValueChange, and is
                // skipped when the holder contains null.
                callback?.onValueChanged(null, newValue)
                onValueChange.invoke(newValue)
                return Unit
            }

            // Keyboard edit commands are handled separately, with the editor passed through as the
            // argument.
            26 -> return applyEditCommand(p1)

            // Builds the text context menu in a fixed order: separator, cut, copy, paste, select
            // all, autofill, separator.
            27 -> {
                val state = target1 as TextEditorHolder
                val coroutineScope = target2 as CoroutineHost
                val context = target3 as Context
                val hostErrorView = p1 as ClipHolder
                val entries = hostErrorView.items
                val separator = LinkItem.instance
                // The same LinkItem instance is added at both the start and the end, wrapping the
                // text actions.
                entries.add(separator)

                // Cut needs a non-collapsed selection, an editable field and a clipboard.
                val canCut = !TextRange2.isCollapsed(state.currentValue().selection) && state.isEditable() &&
                        state.clipboard != null
                val cutResources: Resources = context.resources
                // Each action object is built even when its condition is false; only the add is
                // conditional.
                val cutAction = ActionFactory(7, ContextLambda(17, coroutineScope, AutofillAction(state, null, 1)), null)
                if (canCut) {
                    entries.add(
                        TextActionItem(
                            MenuKeys.cut,
                            cutResources.getString(android.R.string.cut),
                            android.R.attr.actionModeCutDrawable,
                            cutAction,
                        )
                    )
                }

                // Copy only needs a non-collapsed selection and a clipboard, so it stays available
                // in fields that are not editable.
                val canCopy = !TextRange2.isCollapsed(state.currentValue().selection) && state.clipboard != null
                val copyResources: Resources = context.resources
                val copyAction = ActionFactory(7, ContextLambda(17, coroutineScope, AutofillAction(state, null, 2)), null)
                if (canCopy) {
                    entries.add(
                        TextActionItem(
                            MenuKeys.copy,
                            copyResources.getString(android.R.string.copy),
                            android.R.attr.actionModeCopyDrawable,
                            copyAction,
                        )
                    )
                }

                // Paste needs an editable field, the canPasteState flag set and a clipboard; the
                // selection may be collapsed.
                val canPaste = state.isEditable() && (state.canPasteState.value as Boolean) && state.clipboard != null
                val pasteResources: Resources = context.resources
                val pasteAction = ActionFactory(7, ContextLambda(17, coroutineScope, AutofillAction(state, null, 3)), null)
                if (canPaste) {
                    entries.add(
                        TextActionItem(
                            MenuKeys.paste,
                            pasteResources.getString(android.R.string.paste),
                            android.R.attr.actionModePasteDrawable,
                            pasteAction,
                        )
                    )
                }

                // Select all is offered unless the selection already covers the whole text.
                val canSelectAll =
                    TextRange2.max(state.currentValue().selection) - TextRange2.min(state.currentValue().selection) !=
                            state.currentValue().annotatedText.text.length
                // Example: text "hello" (length 5) with a selection from 0 to 5 has length 5, so
                // select all is not offered; a selection from 1 to 3 has length 2, so it is.
                val selectAllResources: Resources = context.resources
                val selectAllAction = ActionFactory(7, SelectionLambda(state, 1), SelectionLambda(state, 0))
                if (canSelectAll) {
                    entries.add(
                        TextActionItem(
                            MenuKeys.selectAll,
                            selectAllResources.getString(android.R.string.selectAll),
                            android.R.attr.actionModeSelectAllDrawable,
                            selectAllAction,
                        )
                    )
                }

                // Autofill is offered only on API level O or higher, for an editable field with a
                // collapsed selection.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val autofill = TextMenuItemKind.Autofill
                    val canAutofill = state.isEditable() && TextRange2.isCollapsed(state.currentValue().selection)
                    val autofillResources: Resources = context.resources
                    val autofillAction = ActionFactory(7, SelectionLambda(state, 2), null)
                    if (canAutofill) {
                        entries.add(
                            TextActionItem(
                                autofill.key,
                                autofillResources.getString(autofill.labelRes),
                                autofill.iconAttr,
                                autofillAction,
                            )
                        )
                    }
                }
                // The closing separator is added even when no action entry was added, so the list
                // can hold just the two separators.
                entries.add(separator)
                return Unit
            }

            else -> {
                // Adds five preference items to the scope, each a ContentLambda3 over the same
                // differ, refresher and context with its own index from 0 to 4.
                val differ = target1 as ContentLambda2
                val refresher = target2 as SettingsContent
                val context = target3 as Context
                val scope = p1 as ScopeHolder

                PreferenceBuilder.addItem(
                    scope,
                    ComposableBlock(ContentLambda3(differ, refresher, context, 0), true, -583824295)
                )
                PreferenceBuilder.addItem(
                    scope,
                    ComposableBlock(ContentLambda3(differ, refresher, context, 1), true, 1119113936)
                )
                PreferenceBuilder.addItem(
                    scope,
                    ComposableBlock(ContentLambda3(differ, refresher, context, 2), true, 1696309649)
                )
                PreferenceBuilder.addItem(
                    scope,
                    ComposableBlock(ContentLambda3(differ, refresher, context, 3), true, -2021461934)
                )
                PreferenceBuilder.addItem(
                    scope,
                    ComposableBlock(ContentLambda3(differ, refresher, context, 4), true, -1444266221)
                )
                return Unit
            }
        }
    }

    /**
     * Runs one keyboard edit command on the editor, choosing the case by the command's ordinal.
     * Movement commands change the selection; the clipboard, delete, newline, tab, undo and redo
     * cases go through editCallbacks. It returns Unit, or null for an ordinal with no case.
     */
    private fun applyEditCommand(possibleFilter: Any?): Any? {
        val editCommand = target1 as EditCommand
        val editCallbacks = target2 as EditCallbacks
        val canEdit = target3 as BooleanFlag
        val editor = possibleFilter as TextEditor
        var changedValue: TextSegment? = null
        // Dispatches on the command's position in the enum
        when (editCommand.ordinal) {
            // With a non-collapsed selection the cursor collapses to its visual left end instead
            // of moving: the start in left-to-right text, the end in right-to-left text. Resetting
            // cachedX means the next vertical move computes its column from scratch.
            0 -> {
                editor.state.cachedX = null
                if (editor.annotatedText.text.length > 0) {
                    if (TextRange2.isCollapsed(editor.selection)) {
                        editor.moveCursorPrev()
                    } else if (editor.isLtr()) {
                        val start = TextRange2.min(editor.selection)
                        editor.setSelection(start, start)
                    } else {
                        val end = TextRange2.max(editor.selection)
                        editor.setSelection(end, end)
                    }
                }
            }

            // Mirror of ordinal 0: a collapsed cursor moves to the next character, otherwise the
            // selection collapses to its visual right end.
            1 -> {
                editor.state.cachedX = null
                if (editor.annotatedText.text.length > 0) {
                    if (TextRange2.isCollapsed(editor.selection)) {
                        editor.moveCursorNext()
                    } else if (editor.isLtr()) {
                        val end = TextRange2.max(editor.selection)
                        editor.setSelection(end, end)
                    } else {
                        val start = TextRange2.min(editor.selection)
                        editor.setSelection(start, start)
                    }
                }
            }

            // Ordinals 2 and 3 move by a word; the flag is resolved against the text direction
            // inside moveByWord.
            2 -> moveByWord(editor, backwardWhenLtr = true)

            3 -> moveByWord(editor, backwardWhenLtr = false)

            4 -> editor.moveToPrevParagraph()

            5 -> editor.moveToNextParagraph()

            6 -> editor.moveToLineStart()

            7 -> editor.moveToLineEnd()

            8 -> {
                editor.state.cachedX = null
                if (editor.annotatedText.text.length > 0) {
                    if (editor.isLtr()) {
                        editor.moveToLineStart()
                    } else {
                        editor.moveToLineEnd()
                    }
                }
            }

            9 -> {
                editor.state.cachedX = null
                if (editor.annotatedText.text.length > 0) {
                    if (editor.isLtr()) {
                        editor.moveToLineEnd()
                    } else {
                        editor.moveToLineStart()
                    }
                }
            }

            10 -> moveByLines(editor, -1)

            11 -> moveByLines(editor, 1)

            // Ordinals 12 and 48 are accepted and do nothing, and still return Unit.
            12, 48 -> {}

            13 -> moveByPage(editor, -1)

            14 -> moveByPage(editor, 1)

            // Moves the cursor to offset 0 of the whole text, while 16 moves it to the text
            // length; both skip empty text.
            15 -> {
                editor.state.cachedX = null
                if (editor.annotatedText.text.length > 0) {
                    editor.setSelection(0, 0)
                }
            }

            16 -> {
                editor.state.cachedX = null
                val text = editor.annotatedText
                if (text.text.length > 0) {
                    val end = text.text.length
                    editor.setSelection(end, end)
                }
            }

            // Ordinals 17 to 19 are handed to the selection manager for copy, paste and cut.
            17 -> editCallbacks.selectionManager.copy(false)

            18 -> editCallbacks.selectionManager.paste()

            19 -> editCallbacks.selectionManager.cut()

            // Each delete ordinal passes its own DeletionLambda to deleteOr, and the commands are
            // applied only when deleteOr returns a non-null list.
            20 -> editor.deleteOr(DeletionLambda(3))?.let { editCallbacks.applyCommands(it) }

            21 -> editor.deleteOr(DeletionLambda(4))?.let { editCallbacks.applyCommands(it) }

            22 -> editor.deleteOr(DeletionLambda(5))?.let { editCallbacks.applyCommands(it) }

            23 -> editor.deleteOr(DeletionLambda(6))?.let { editCallbacks.applyCommands(it) }

            24 -> editor.deleteOr(DeletionLambda(7))?.let { editCallbacks.applyCommands(it) }

            25 -> editor.deleteOr(DeletionLambda(8))?.let { editCallbacks.applyCommands(it) }

            // Selects the whole text, from 0 to its length; empty text leaves the selection as it
            // is.
            26 -> {
                editor.state.cachedX = null
                val text = editor.annotatedText
                if (text.text.length > 0) {
                    editor.setSelection(0, text.text.length)
                }
            }

            // Ordinals 27 to 42 repeat the movement cases but call selectMovement afterwards, so
            // the movement extends the selection instead of only moving the cursor.
            27 -> {
                editor.moveCursorPrev()
                editor.selectMovement()
            }

            28 -> {
                editor.moveCursorNext()
                editor.selectMovement()
            }

            29 -> {
                moveByLines(editor, -1)
                editor.selectMovement()
            }

            30 -> {
                moveByLines(editor, 1)
                editor.selectMovement()
            }

            31 -> {
                moveByPage(editor, -1)
                editor.selectMovement()
            }

            32 -> {
                moveByPage(editor, 1)
                editor.selectMovement()
            }

            33 -> {
                editor.state.cachedX = null
                if (editor.annotatedText.text.length > 0) {
                    editor.setSelection(0, 0)
                }
                editor.selectMovement()
            }

            34 -> {
                editor.state.cachedX = null
                val text = editor.annotatedText
                if (text.text.length > 0) {
                    val end = text.text.length
                    editor.setSelection(end, end)
                }
                editor.selectMovement()
            }

            35 -> {
                moveByWord(editor, backwardWhenLtr = false)
                editor.selectMovement()
            }

            36 -> {
                moveByWord(editor, backwardWhenLtr = true)
                editor.selectMovement()
            }

            37 -> {
                editor.moveToPrevParagraph()
                editor.selectMovement()
            }

            38 -> {
                editor.moveToNextParagraph()
                editor.selectMovement()
            }

            39 -> {
                editor.moveToLineStart()
                editor.selectMovement()
            }

            40 -> {
                editor.moveToLineEnd()
                editor.selectMovement()
            }

            41 -> {
                editor.state.cachedX = null
                if (editor.annotatedText.text.length > 0) {
                    if (editor.isLtr()) {
                        editor.moveToLineStart()
                    } else {
                        editor.moveToLineEnd()
                    }
                }
                editor.selectMovement()
            }

            42 -> {
                editor.state.cachedX = null
                if (editor.annotatedText.text.length > 0) {
                    if (editor.isLtr()) {
                        editor.moveToLineEnd()
                    } else {
                        editor.moveToLineStart()
                    }
                }
                editor.selectMovement()
            }

            43 -> {
                editor.state.cachedX = null
                if (editor.annotatedText.text.length > 0) {
                    // The lower 32 bits of the packed selection give the offset that the cursor
                    // collapses to.
                    val end = (editor.selection and 0xffffffffL).toInt()
                    editor.setSelection(end, end)
                }
            }

            // A multi-line field commits a newline; a single-line field runs the IME action
            // instead and stores in canEdit whether it was performed.
            44 -> {
                if (!editCallbacks.singleLine) {
                    editCallbacks.applyCommands(ListFactory.singletonOf(CommitTextCommand("\n", 1)))
                } else {
                    val keyboardActions = editCallbacks.textFieldState.keyboardActions
                    val imeAction = editCallbacks.imeAction
                    canEdit.value = keyboardActions.scope.runner.performImeAction(imeAction)
                }
            }

            // Tab is inserted only in multi-line fields; in a single-line field canEdit is set to
            // false.
            45 -> {
                if (!editCallbacks.singleLine) {
                    editCallbacks.applyCommands(ListFactory.singletonOf(CommitTextCommand("\t", 1)))
                } else {
                    canEdit.value = false
                }
            }

            // Snapshots the current value before undoing, so edits not yet recorded become the
            // head of the undo stack and can be undone.
            46 -> {
                editCallbacks.undoHistory?.snapshot(
                    TextSegment.copyOf(editor.originalValue, editor.annotatedText, editor.selection, 4)
                )
                // Undo needs at least two nodes: the head is moved to the redo stack and the node
                // below it becomes the new value. With a single node nothing changes and
                // onValueChange is not called.
                val history = editCallbacks.undoHistory
                if (history != null) {
                    val position = history.undoStack
                    if (position != null) {
                        val previousAction = position.next as UndoNode?
                        if (previousAction != null) {
                            history.undoStack = previousAction
                            // storedChars drops by the text length of the node that leaves the
                            // undo stack. Example: undoing a 12-character value lowers it by 12.
                            history.storedChars -= (position.item as TextSegment).annotatedText.text.length
                            val undone = position.item as TextSegment
                            val redoStack = history.redoStack
                            history.redoStack = UndoNode(19, redoStack, undone)
                            changedValue = previousAction.item as TextSegment
                        }
                    }
                    if (changedValue != null) {
                        editCallbacks.onValueChange.invoke(changedValue)
                    }
                }
            }

            // Redo pops the head of the redo stack, pushes it onto the undo stack and reports it
            // as the new value; an empty redo stack changes nothing.
            47 -> {
                val history = editCallbacks.undoHistory
                if (history != null) {
                    val position = history.redoStack
                    if (position != null) {
                        history.redoStack = position.next as UndoNode?
                        val redone = position.item as TextSegment
                        val undoStack = history.undoStack
                        history.undoStack = UndoNode(19, undoStack, redone)
                        val storedChars = history.storedChars
                        // storedChars grows by the length of the restored text, mirroring the
                        // decrease made on undo.
                        history.storedChars = redone.annotatedText.text.length + storedChars
                        changedValue = position.item as TextSegment
                    }
                    if (changedValue != null) {
                        editCallbacks.onValueChange.invoke(changedValue)
                    }
                }
            }

            else -> {
                // An ordinal with no case is reported through noWhenBranchMatched, and the method
                // returns null instead of Unit.
                ErrorHelper.noWhenBranchMatched()
                return null
            }
        }
        return Unit
    }

    /**
     * Moves the cursor to the previous or next word boundary, choosing the direction from the flag
     * and the text direction; empty text leaves the cursor unchanged.
     */
    private fun moveByWord(editor: TextEditor, backwardWhenLtr: Boolean) {
        val cachedText = editor.state
        cachedText.cachedX = null
        val textFieldBuffer = editor.annotatedText
        val oldText = textFieldBuffer.text
        val newText = textFieldBuffer.text
        if (oldText.length > 0) {
            // In right-to-left text the flag is inverted. Example: backwardWhenLtr true in
            // right-to-left text gives towardsStart false, so nextWordOffset is used.
            val towardsStart = if (editor.isLtr()) backwardWhenLtr else !backwardWhenLtr
            cachedText.cachedX = null
            if (newText.length > 0) {
                // A null offset means there is no boundary in that direction, and the selection is
                // left unchanged.
                val target = if (towardsStart) editor.previousWordOffset() else editor.nextWordOffset()
                target?.toInt()?.let { nextCursorPosition ->
                    editor.setSelection(nextCursorPosition, nextCursorPosition)
                }
            }
        }
    }

    /**
     * Moves the cursor by a number of lines through the text layout; a missing layout or a null
     * result from offsetByLines leaves the selection unchanged, and so does empty text.
     */
    private fun moveByLines(editor: TextEditor, lines: Int) {
        if (editor.annotatedText.text.length > 0) {
            editor.layoutResult?.let { target ->
                editor.offsetByLines(target, lines)
            }?.let { nextCursorPosition ->
                editor.setSelection(nextCursorPosition, nextCursorPosition)
            }
        }
    }

    /**
     * Moves the cursor by a number of pages through layoutProxy; it is skipped when the text is
     * empty, the proxy is null or offsetByPage returns null.
     */
    private fun moveByPage(editor: TextEditor, pages: Int) {
        if (editor.annotatedText.text.length > 0) {
            editor.layoutProxy?.let { viewSelectionState ->
                editor.offsetByPage(viewSelectionState, pages)
            }?.let { nextCursorPosition ->
                editor.setSelection(nextCursorPosition, nextCursorPosition)
            }
        }
    }
}
