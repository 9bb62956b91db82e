/*
 * Packs many small callbacks into one Function1: invoke switches on kind and casts first, second
 * and the call argument to the types that branch expects, so a wrong pairing of kind and values
 * fails with a ClassCastException at call time. The general constructor accepts any kind, while
 * the other two fix kind 4 and kind 22 from typed arguments. Some branches cooperate through
 * shared state: kind 3 stores a view binding as a tag on the root view, and kind 4 later reads
 * that tag back. Kinds 7, 15, 25 and the default branch return a DisposeAction built from the same
 * pair they were given. Kind 20, the largest branch, picks a font from a family by weight,
 * consults a cache and falls back to platform typefaces.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.google.android.gms.maps.GoogleMapOptions

import widget.dd.com.overdrop.aqi.model.AirQualityIndex

/**
 * Each instance is tied to one branch for its whole life, since kind, first and second are
 * read-only and set once in a constructor.
 */
class DispatchLambda2 : Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke; any value without its own branch, including negatives and
     * values above 28, goes to the default branch that adds second to an ItemRegistry.
     */
    val kind: Int
    /**
     * Its meaning depends on kind; for example it holds the options factory for kind 22 and the
     * update callback for kind 4.
     */
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind 22, so invoke builds a map view from the options factory kept in first and the
     * view factory kept in second.
     */
    constructor(optionsFactory: Function0<*>, source: MapViewSource?, viewFactory: Function2<*, *, *>) {
        this.kind = 22
        this.first = optionsFactory
        this.second = viewFactory
    }

    /**
     * Fixes kind 4, so invoke reapplies onUpdate to the binding that a kind 3 instance stored on
     * the view; fragment goes to second.
     */
    constructor(onUpdate: Function1<*, *>, fragment: HostFragment?, context: Context) {
        this.kind = 4
        this.first = onUpdate
        this.second = fragment
    }

    /**
     * Returns Unit for the side-effect branches, and a view, DisposeAction, font result, string or
     * list for the others; branches such as 0, 6 and 7 never read the argument value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                val queue = this.first as WaiterQueue
                val waiter = this.second as QueuedWaiter
                // The call argument is ignored; only the captured waiter is removed from the
                // captured queue.
                queue.remove(waiter)
                return Unit
            }
            1 -> {
                val semantics = this.first as AirQualitySemantics
                val index = this.second as AirQualityIndex
                val receiver = value as PropertyReceiver
                // Writes the captured air quality index into the receiver through the property
                // held by semantics.
                semantics.property.set(receiver, index)
                return Unit
            }
            2 -> {
                val items = this.first as List<*>
                val state = this.second as ItemState
                val scope = value as LazyListBuilder
                // Kind 2 passes a key lambda, unlike kind 5, which passes null keys; both report
                // items.size as the count, so an empty list adds no items.
                val keyFactory = SimpleLambda(1)
                val size = items.size
                val keyLambda = ListKeyLambda(0, keyFactory, items)
                val contentTypeLambda = ListLambda(0, items)
                val itemContent = ListItemLambda(items, state, 0)
                scope.items(size, keyLambda, contentTypeLambda, ComposableLambdaHolder(itemContent, true, 802480018))
                return Unit
            }
            3 -> {
                val fragment = this.first as HostFragment?
                val inflater = this.second as BindingInflater
                val context = value as Context
                if (fragment != null) {
                    fragment.findChildFragment(null)
                    throw NullPointerException()
                }
                // Inflate the binding and keep it on the root view for later updates
                val binding = inflater.invoke(LayoutInflater.from(context), FrameLayout(context), false) as ViewBindingHolder
                // The throwaway FrameLayout only supplies a parent for layout params; with false
                // the root is not attached to it and can be returned for the host to add.
                val root = binding.root
                // Kind 4 reads this tag back with a non-null assertion, so without this line every
                // later update on the view would throw.
                root.setTag(widget.dd.com.overdrop.free.R.id.binding_reference, binding)
                return root
            }
            4 -> {
                val onUpdate = this.first as Function1<Any?, Any?>
                val fragment = this.second as HostFragment?
                val view = value as View
                // The non-null assertion throws if the view was not produced by a kind 3 instance
                // that set this tag.
                val tag = view.getTag(widget.dd.com.overdrop.free.R.id.binding_reference)!!
                onUpdate.invoke(tag as ViewBindingHolder)
                val group = view as? ViewGroup
                if (group != null) {
                    if (fragment != null) {
                        ErrorMessages.fail(fragment, " has not been attached yet.", "Fragment ")
                        return null
                    }
                    ViewGroups.forEachChild(group, SimpleLambda(5))
                }
                return Unit
            }
            5 -> {
                val items = this.first as List<*>
                val onItem = this.second as Function1<Any?, Any?>
                val scope = value as LazyListBuilder
                val size = items.size
                // Passes null for keys where kind 2 passes a key lambda; onItem is handed to every
                // item's content lambda.
                val contentTypeLambda = ListLambda(4, items)
                val itemContent = ListItemLambda(items, onItem, 1)
                scope.items(size, null, contentTypeLambda, ComposableLambdaHolder(itemContent, true, 2039820996))
                return Unit
            }
            6 -> {
                val owner = this.first as PendingJobOwner
                val request = this.second as PendingCompletion
                val handle = owner.pendingHandle
                // The pending handle is cancelled before the request is completed, then both
                // fields are nulled, so a repeated call finds nothing to cancel or complete.
                handle?.cancel()
                owner.pendingHandle = null
                val completion = request.completion
                completion?.complete(Unit)
                request.completion = null
                return Unit
            }
            7 -> {
                val registry = this.first as ListenerRegistry
                val listener = this.second as RegistryListener
                registry.addListener(listener)
                // Registration happens at call time, and the returned DisposeAction(0, ...)
                // carries the same registry and listener pair.
                return DisposeAction(0, registry, listener)
            }
            8 -> {
                val current = this.first as SelectionValue
                val onChange = this.second as Function1<Any?, Any?>
                val selected = value as SelectionValue
                // Compares with equals, so a selected value equal to the current one does not call
                // onChange; for example, current A with selected A gives no call, while selected B
                // calls onChange(B).
                if (current != selected) {
                    onChange.invoke(selected)
                }
                return Unit
            }
            9 -> {
                val scope = this.first as TaskScope
                val target = this.second as TaskTarget
                val event = value as TaskEvent
                // Each event is handed, with target, to Coroutines.launch in scope, and Unit is
                // returned without waiting on anything from that call.
                Coroutines.launch(scope, null, null, SuspendBlock(event, target, null, 9), 3)
                return Unit
            }
            10 -> {
                val density = this.first as ScreenDensity
                val onHeight = this.second as Function1<Any?, Any?>
                val layoutInfo = value as LayoutInfo
                // Only the low 32 bits of packedSize are converted before 45.0f is added; for
                // example, if toDp turns that half into 120, onHeight receives DpValue(165).
                val height = density.toDp((0xffffffffL and layoutInfo.packedSize()).toInt()) + 45.0f
                onHeight.invoke(DpValue(height))
                return Unit
            }
            11 -> {
                val path = this.first as GraphicsPath
                val brush = this.second as PaintBrush
                val scope = value as DrawContentScope
                // Content is drawn first so the path is painted over it; swapping the two calls
                // would hide the path under the content.
                scope.drawContent()
                DrawHelpers.drawPath(scope, path, brush, 0.0f, null, 60)
                return Unit
            }
            12 -> {
                val shape = this.first as PathShape
                val brush = this.second as PaintBrush
                val scope = value as DrawContentScope
                // Same as kind 11, except that the path is read from the shape instead of being
                // captured directly.
                scope.drawContent()
                DrawHelpers.drawPath(scope, shape.path, brush, 0.0f, null, 60)
                return Unit
            }
            13 -> {
                val owner = this.first as ContinuationOwner
                val continuation = this.second as PendingContinuation
                (owner.target as ContinuationTarget).release(continuation)
                return Unit
            }
            14 -> {
                val state = this.first as IndicatorState
                val brush = this.second as PaintBrush
                val scope = value as DrawContentScope
                scope.drawContent()
                // The rectangle is drawn after the content and only while either flag is true;
                // both flags are read from state on each draw.
                if ((state.isActive.value as Boolean) || (state.isSelected.value as Boolean)) {
                    DrawHelpers.drawRect(scope, brush, 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }
            15 -> {
                val source = this.first as GestureSource
                val handler = this.second as GestureHandler
                // Registers nothing itself; it only wraps source and handler in DisposeAction(1,
                // ...).
                return DisposeAction(1, source, handler)
            }
            16 -> {
                val semantics = this.first as ValueSemantics
                val semanticsValue = this.second as SemanticsValue
                val receiver = value as PropertyReceiver
                // Same pattern as kind 1, with a SemanticsValue in place of the air quality index.
                semantics.property.set(receiver, semanticsValue)
                return Unit
            }
            17 -> {
                val consumer = this.first as VelocityConsumer
                val node = this.second as ScrollNode
                val velocity = (value as PackedVelocity).packed
                // PackedFloats.scale applies a factor of -1 when reverseDirection is set and 1
                // otherwise, before one half of the result is picked below.
                val scaled = PackedFloats.scale(if (node.reverseDirection) -1.0f else 1.0f, velocity)
                val orientation = node.orientation
                // Vertical velocity sits in the low 32 bits, horizontal in the high ones
                consumer.accept(Float.fromBits(if (orientation == ScrollOrientation.Vertical) (0xffffffffL and scaled).toInt() else (scaled shr 32).toInt()))
                return Unit
            }
            18 -> {
                val player = this.first as ExoPlayer
                val onUpdate = this.second as Function1<Any?, Any?>
                val binding = value as PlayerBinding
                val playerView: PlayerView = binding.playerView
                // The player is attached only when the view has none, so an existing player is
                // never replaced; onUpdate still runs on every call.
                if (playerView.player == null) {
                    playerView.player = player
                }
                onUpdate.invoke(playerView)
                return Unit
            }
            19 -> {
                val queue = this.first as WaiterQueue
                val request = this.second as QueuedRequest
                // Same removal as kind 0, but for a QueuedRequest instead of a QueuedWaiter.
                queue.remove(request)
                return Unit
            }
            20 -> {
                val resolver = this.first as FontResolver
                val request = this.second as FontRequest
                // This callback is only forwarded to AsyncFontLoadJob further down.
                val onAsyncCompletion = value as Function1<Any?, Any?>
                val asyncLoader = resolver.asyncLoader
                val fontLoader = resolver.fontLoader
                val fallback = resolver.fallback
                val family = request.fontFamily
                var result: Any?
                if (family !is FontListFamily) {
                    result = null
                } else {
                    var fonts: List<*> = family.fonts
                    val requested = request.fontWeight
                    val style = request.fontStyle
                    // The first pass keeps fonts whose weight equals the requested weight, and
                    // only when the requested style is 0.
                    var matched = ArrayList<Any?>(fonts.size)
                    for (index in 0 until fonts.size) {
                        val font = fonts[index]
                        if ((font as ResourceFont).weight == requested && style == 0) {
                            matched.add(font)
                        }
                    }
                    if (matched.isEmpty()) {
                        // With style 0 this copies every font; fonts is replaced only when the
                        // copy is non-empty.
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (index in 0 until fonts.size) {
                            val font = fonts[index]
                            if (style == 0) {
                                sameStyle.add(font)
                            }
                        }
                        if (!sameStyle.isEmpty()) {
                            fonts = sameStyle
                        }
                        // Pick the fonts whose weight is closest to the requested one
                        val comparison = requested.compareTo(FontWeightSpec.W400)
                        val target = requested.weight
                        // Requests below W400 prefer the heaviest weight at or under the target
                        // and otherwise take the lightest above it; for example, target 300 with
                        // fonts 200 and 500 picks 200, while fonts 500 and 700 give 500.
                        if (comparison < 0) {
                            var below: FontWeightSpec? = null
                            var above: FontWeightSpec? = null
                            for (index in 0 until fonts.size) {
                                val candidate = (fonts[index] as ResourceFont).weight
                                val candidateWeight = candidate.weight
                                if (candidateWeight < target) {
                                    if (below == null || candidateWeight > below.weight) {
                                        below = candidate
                                    }
                                } else {
                                    // Reached only when candidateWeight equals target, because the
                                    // smaller case was handled above; an exact match sets both
                                    // bounds and ends the scan.
                                    if (candidateWeight <= target) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || candidateWeight < above.weight) {
                                        above = candidate
                                    }
                                }
                            }
                            if (below == null) {
                                below = above
                            }
                            matched = ArrayList(fonts.size)
                            for (index in 0 until fonts.size) {
                                val font = fonts[index]
                                // Weights are compared by equals, so every font sharing the chosen
                                // weight is kept, not only the first.
                                if ((font as ResourceFont).weight == below) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val medium = FontWeightSpec.W500
                            // Requests above W500 prefer the lightest weight at or over the target
                            // and otherwise take the heaviest below it; for example, target 700
                            // with 400 and 900 picks 900, while 400 and 600 give 600.
                            if (requested.compareTo(medium) > 0) {
                                var below: FontWeightSpec? = null
                                var above: FontWeightSpec? = null
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as ResourceFont).weight
                                    val candidateWeight = candidate.weight
                                    if (candidateWeight < target) {
                                        if (below == null || candidateWeight > below.weight) {
                                            below = candidate
                                        }
                                    } else {
                                        if (candidateWeight <= target) {
                                            below = candidate
                                            above = below
                                            break
                                        }
                                        if (above == null || candidateWeight < above.weight) {
                                            above = candidate
                                        }
                                    }
                                }
                                if (above != null) {
                                    below = above
                                }
                                matched = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as ResourceFont).weight == below) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // Requests from W400 to W500 first look only at weights up to 500,
                                // preferring the closest at or above the target; for example,
                                // target 400 with 300 and 500 picks 500, and with only 300 picks
                                // 300.
                                var below: FontWeightSpec? = null
                                var above: FontWeightSpec? = null
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as ResourceFont).weight
                                    if (candidate.weight <= medium.weight) {
                                        val candidateWeight = candidate.weight
                                        if (candidateWeight < target) {
                                            if (below == null || candidateWeight > below.weight) {
                                                below = candidate
                                            }
                                        } else {
                                            if (candidateWeight <= target) {
                                                below = candidate
                                                above = below
                                                break
                                            }
                                            if (above == null || candidateWeight < above.weight) {
                                                above = candidate
                                            }
                                        }
                                    }
                                }
                                if (above != null) {
                                    below = above
                                }
                                matched = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as ResourceFont).weight == below) {
                                        matched.add(font)
                                    }
                                }
                                // Runs when the pass above kept nothing, which happens when no
                                // font weighs 500 or less; the search repeats over weights of at
                                // least 500, again preferring the closest at or above the target,
                                // so target 450 with 600 and 800 picks 600.
                                if (matched.isEmpty()) {
                                    val minimum: FontWeightSpec? = FontWeightSpec.W500
                                    var lower: FontWeightSpec? = null
                                    var upper: FontWeightSpec? = null
                                    for (index in 0 until fonts.size) {
                                        val candidate = (fonts[index] as ResourceFont).weight
                                        if (minimum == null || candidate.weight >= minimum.weight) {
                                            val candidateWeight = candidate.weight
                                            if (candidateWeight < target) {
                                                if (lower == null || candidateWeight > lower.weight) {
                                                    lower = candidate
                                                }
                                            } else {
                                                if (candidateWeight <= target) {
                                                    lower = candidate
                                                    upper = lower
                                                    break
                                                }
                                                if (upper == null || candidateWeight < upper.weight) {
                                                    upper = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (upper != null) {
                                        lower = upper
                                    }
                                    matched = ArrayList(fonts.size)
                                    for (index in 0 until fonts.size) {
                                        val font = fonts[index]
                                        if ((font as ResourceFont).weight == lower) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val cache = asyncLoader.cache
                    val pair: Pair<*, *>
                    if (matched.size > 0) {
                        val font = matched[0] as ResourceFont
                        var loaded: Any? = null
                        run loadFont@{
                            // The lookup runs under cache.lock and checks the LRU store before the
                            // permanent one; a hit leaves loadFont early, skipping both the load
                            // and the store below.
                            synchronized(cache.lock) {
                                val key = CacheKey(font)
                                var entry = (cache.lruCache as LruStore).get(key) as CacheEntry?
                                if (entry == null) {
                                    entry = (cache.permanentCache as PermanentStore).get(key) as CacheEntry?
                                }
                                if (entry != null) {
                                    loaded = entry.value
                                    return@loadFont
                                }
                            }
                            // The resource load runs after the lock is released, and any thrown
                            // exception is replaced by the fallback typeface for the request.
                            loaded = try {
                                val context = fontLoader.context
                                if (font is ResourceFont) {
                                    // The non-null assertion turns a missing resource into a
                                    // NullPointerException, which the catch below also converts to
                                    // the fallback.
                                    val typeface = FontResources.load(context, font.resId)!!
                                    TypefaceVariations.apply(typeface, font.variationSettings, context)
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                fallback.invoke(request)
                            }
                            // The value passed here may be a loaded typeface, a fallback typeface
                            // or null.
                            FontCache.store(cache, font, fontLoader, loaded)
                        }
                        // A null from the cache or the load is replaced by the fallback before
                        // FontSynthesis.apply receives it together with the font, weight and
                        // style.
                        val typeface = loaded ?: fallback.invoke(request)
                        val synthesized = FontSynthesis.apply(request.fontSynthesis, typeface, font, request.fontWeight, request.fontStyle)
                        pair = Pair(null, synthesized)
                    } else {
                        // An empty match list, such as a family with no fonts, goes straight to
                        // the fallback without touching the cache.
                        val typeface = fallback.invoke(request)
                        pair = Pair(null, typeface)
                    }
                    val pendingFonts = pair.first as List<*>?
                    val initial = pair.second
                    if (pendingFonts == null) {
                        result = ImmutableFontResult(initial, true)
                    } else {
                        val asyncCache = asyncLoader.cache
                        val job = AsyncFontLoadJob(pendingFonts, initial, request, asyncCache, onAsyncCompletion, fontLoader)
                        Coroutines.launch(asyncLoader.scope, null, LaunchMode.UNDISPATCHED, SuspendTask(job, null, 7), 1)
                        result = AsyncFontResult(job)
                    }
                }
                // Families that are not FontListFamily are resolved by type: null or default uses
                // createDefault, a generic family gets a named typeface, and a loaded family uses
                // its stored typeface.
                if (result == null) {
                    val typefaces = resolver.platformLoader.typefaces as PlatformTypefaces
                    val fallbackFamily = request.fontFamily
                    val fallbackStyle = request.fontStyle
                    val fallbackWeight = request.fontWeight
                    val immutable: ImmutableFontResult? = when {
                        fallbackFamily == null || fallbackFamily is DefaultFontFamily ->
                            ImmutableFontResult(typefaces.createDefault(fallbackStyle, fallbackWeight), true)
                        fallbackFamily is GenericFontFamily ->
                            ImmutableFontResult(typefaces.createNamed(fallbackFamily, fallbackWeight, fallbackStyle), true)
                        fallbackFamily is LoadedFontFamily ->
                            ImmutableFontResult(fallbackFamily.typefaceHolder.typeface as Typeface, true)
                        else -> null
                    }
                    if (immutable != null) {
                        result = immutable
                    } else {
                        // Reached for any other family type; result stays null afterwards, so
                        // invoke returns null if Preconditions.fail returns.
                        Preconditions.fail("Could not load font")
                        result = null
                    }
                }
                return result
            }
            21 -> {
                val labels = this.first as List<*>
                val ids = this.second as ArrayList<*>
                val id = value as Long
                // Labels and ids must be parallel lists; with duplicate ids the first position
                // wins, and an id absent from ids makes indexOf return -1 so the lookup throws.
                return labels[ids.indexOf(id)] as String
            }
            22 -> {
                val optionsFactory = this.first as Function0<*>
                val viewFactory = this.second as Function2<Any?, Any?, Any?>
                val context = value as Context
                val options = optionsFactory.invoke() as GoogleMapOptions
                options.R = true
                val mapView = viewFactory.invoke(context, options) as MapHostView
                val callbacks = MapComponentCallbacks(mapView)
                context.registerComponentCallbacks(callbacks)
                val lifecycleObserver = MapLifecycleObserver(mapView)
                // MapTagData keeps the callbacks and the lifecycle observer together on the view
                // so both can be read back from it; the attach listener receives the same
                // observer.
                mapView.setTag(MapTagData(callbacks, lifecycleObserver))
                mapView.addOnAttachStateChangeListener(MapAttachListener(lifecycleObserver))
                return mapView
            }
            23 -> {
                val colors = this.first as ChartColors
                val iconTheme = this.second as IconTheme
                val chart = value as WeatherChartView
                chart.setXValuesTextColor(ColorConversions.toArgb(colors.primary))
                val primary = colors.primary
                chart.setYValuesTextColor(ColorConversions.toArgb(primary))
                val accent = colors.accent
                chart.setLineColor(ColorConversions.toArgb(accent))
                // The area fill runs from the accent at alpha 0.37 to a fully transparent accent,
                // while the grid lines use solid accent at both ends.
                chart.setStartColorArea(ColorConversions.toArgb(ColorAlpha.withAlpha(0.37f, accent)))
                chart.setEndColorArea(ColorConversions.toArgb(ColorAlpha.withAlpha(0.0f, accent)))
                chart.setStartColorGrids(ColorConversions.toArgb(accent))
                chart.setEndColorGrids(ColorConversions.toArgb(accent))
                chart.setIconTint(ColorConversions.toArgb(primary))
                val secondary = colors.secondary
                chart.setLevelLabelsColor(ColorConversions.toArgb(secondary))
                val outline = colors.outline
                chart.setLevelLabelsLineColor(ColorConversions.toArgb(outline))
                chart.setUnitBackgroundRectColor(ColorConversions.toArgb(outline))
                chart.setUnitTextColor(ColorConversions.toArgb(secondary))
                chart.setInterval(40)
                chart.setYTextSize(0.0f)
                chart.setXTextSize(0.0f)
                chart.setUnitTextSize(0.0f)
                chart.setIconWidth(16)
                chart.setStartYCoordinate(0)
                chart.setAreValuesInPercentage(false)
                chart.setShowValueLevels(false)
                chart.setIconChart(IconChartProvider(6))
                val entries = ArrayList<ChartEntry>()
                // Fixed sample data with blank labels and no dependence on value, so every call
                // shows the same nine points.
                val samples = listOf(
                    ChartSample(15, "", WeatherCondition.CLEAR),
                    ChartSample(16, "", WeatherCondition.PARTLY_CLOUDY),
                    ChartSample(18, "", WeatherCondition.CLEAR),
                    ChartSample(16, "", WeatherCondition.THUNDERSTORM),
                    ChartSample(17, "", WeatherCondition.RAIN),
                    ChartSample(17, "", WeatherCondition.THUNDERSTORM),
                    ChartSample(15, "", WeatherCondition.THUNDERSTORM),
                    ChartSample(15, "", WeatherCondition.THUNDERSTORM),
                    ChartSample(15, "", WeatherCondition.THUNDERSTORM)
                )
                for (sample in samples) {
                    val amount = sample.value.toDouble()
                    val label = sample.label as String
                    val icon = WeatherIcons.iconFor(iconTheme, sample.condition as WeatherCondition)
                    // Each entry takes the sample value as a Double, the condition's icon for
                    // iconTheme and the theme's filled flag; its caption is then cleared.
                    val filled = iconTheme.isFilled
                    val entry: ChartEntry = IconChartEntry(amount, label, icon, filled)
                    entry.caption = ""
                    entries.add(entry)
                }
                chart.setData(entries)
                chart.setUnit("")
                return Unit
            }
            24 -> {
                val host = this.first as CallbackHost
                val runnable = this.second as PendingRunnable
                host.handler.removeCallbacks(runnable)
                return Unit
            }
            25 -> {
                val tracker = this.first as VisibilityTracker
                val observer = this.second as VisibilityObserver
                tracker.observers.add(observer)
                // isObserving is set to true on every registration, whether or not observers
                // already held entries.
                tracker.isObserving.value = true
                return DisposeAction(3, tracker, observer)
            }
            26 -> {
                val semantics = this.first as ReadSemantics
                val query = this.second as SemanticsQuery
                val receiver = value as PropertyReceiver
                // Unlike kinds 1 and 16, this reads the property and returns its value instead of
                // Unit.
                return semantics.property.get(receiver, query)
            }
            27 -> {
                val layout = this.first as GridSpanLayout
                val measureHelper = this.second as GridMeasureHelper
                // Expands one grid line into (item index, constraints) pairs, with startSlot
                // adding up the spans; for example, spans 1, 2, 1 from firstIndex 10 give items
                // 10, 11 and 12 at slots 0, 1 and 3.
                val line = layout.lineAt(value as Int)
                var itemIndex = line.firstIndex
                val spans = line.spans
                val result = ArrayList<Any?>(spans.size)
                var startSlot = 0
                for (index in 0 until spans.size) {
                    // toInt keeps only the low 32 bits of the packed span.
                    val span = (spans[index] as SpanSize).packed.toInt()
                    val indexValue: Int = itemIndex
                    val constraints = measureHelper.childConstraints(startSlot, span)
                    result.add(Pair(indexValue, ConstraintsValue(constraints)))
                    itemIndex++
                    startSlot += span
                }
                return result
            }
            28 -> {
                val measureHelper = this.first as GridMeasureHelper
                val itemProvider = this.second as GridItemProvider
                val index = value as Int
                val layout = measureHelper.spanLayout as GridSpanLayout
                val span = layout.spanOf(index)
                // Constraints always start at slot 0 here, unlike kind 27, which places each item
                // at its running slot within the line.
                return itemProvider.createItem(index, measureHelper.childConstraints(0, span), 0, span, itemProvider.placeables)
            }
            else -> {
                val owner = this.first as ItemRegistry
                val item = this.second
                // Any kind not listed above lands here; item is added to entries, and the same
                // pair goes into DisposeAction(4, ...).
                owner.entries.add(item)
                return DisposeAction(4, owner, item)
            }
        }
    }
}
