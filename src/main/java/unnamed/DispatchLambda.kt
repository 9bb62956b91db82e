/*
 * Runs one of nine behaviours chosen by kind, using the five captured slots as that branch's
 * inputs and arg as its per-call input. Each branch casts the slots to the types it expects, so
 * callers must fill them in the order that branch reads them, or the call fails with a
 * ClassCastException. The secondary constructor builds kind 7 and reorders its arguments to match
 * branch 7's casts. Because the last branch is the else case, any kind outside 0 to 7 runs the
 * cursor-drawing code.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.gms.maps.model.LatLng

/**
 * Fields first to fifth are untyped slots whose meaning depends on kind, and they are read only
 * inside invoke.
 */
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds a kind 7 instance: viewModel goes to first, position to second, colors to third,
     * context to fourth and state to fifth, which is the layout branch 7 reads.
     */
    constructor(
        viewModel: MapViewModel?,
        position: LatLng?,
        state: hk6?,
        context: Context?,
        colors: ColorScheme?
    ) : this(viewModel, position, colors, context, state, 7)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? {
        // Most branches return Unit, kind 1 returns a c7 wrapping its holder, and kind 5 returns a
        // Boolean.
        when (kind) {
            0 -> {
                val viewModel = first as ViewModelBase?
                val activity = second as Activity?
                val onClick = third as Function0<Unit>?
                val context = fourth as Context?
                val state = fifth as hk6
                // arg must be a jm3. The three pm3.i calls that follow always run, in this order,
                // each with an fz0 built from a fixed integer and true.
                val scope = arg as jm3

                pm3.i(scope, fz0(ToggleLinkLambda(0, onClick), true, -1537211595))
                pm3.i(scope, fz0(WidgetContentFactory(context, 0), true, 1955477534))
                pm3.i(scope, fz0(WidgetContentFactory(context, 1), true, 1610561789))
                // state.value must be a Boolean. The fourth entry is added only when it is true
                // and both viewModel and activity are non-null; otherwise only three entries are
                // added.
                if (state.value as Boolean && viewModel != null && activity != null) {
                    pm3.i(scope, fz0(ComposeBlockLambda2(0, viewModel, activity), true, -1925321350))
                }
                return Unit
            }
            1 -> {
                val holder = first as u6
                val registry = second as a7
                val key = third as String
                val contract = fourth as s6
                val currentOnResult = fifth as vj4?

                val callback = b7(0, currentOnResult)
                val savedResults = registry.g
                registry.c(key)
                registry.e.put(key, x6(contract, callback))

                // A result already waiting in registry.f under key is removed before it is passed
                // to the callback, so it is delivered only once.
                val pending = registry.f
                if (pending.containsKey(key)) {
                    val result = pending.get(key)
                    pending.remove(key)
                    callback.onActivityResult(result)
                }

                // A saved o6 under key is removed in the same way, then converted through
                // contract.c using its e and d fields and delivered.
                val saved = vx.s(savedResults, key, o6::class.java) as o6?
                if (saved != null) {
                    savedResults.remove(key)
                    callback.onActivityResult(contract.c(saved.e, saved.d))
                }
                // holder.a receives a z6 bound to registry, key and contract, and the returned c7
                // wraps that same holder.
                holder.a = z6(registry, key, contract, 1)
                return c7(0, holder)
            }
            2 -> {
                val value = first as sv6?
                val holder = second as gh
                val b = third as b23?
                val callback = fourth as MapCallback?
                val onChange = fifth as Function1<Any?, Unit>?
                val state = arg as pn3

                // Copies the captured values into the pn3 passed as arg. Fields e, f and g come
                // from holder.a, and all three are set to null when holder.a is null.
                val node = holder.a
                state.h = value
                state.i = b
                state.c = callback
                state.d = onChange
                state.e = node?.W
                state.f = node?.X
                state.g = if (node != null) co2.u(node, e21.u) as oh7 else null
                return Unit
            }
            3 -> {
                val colors = first as ColorScheme
                val uiState = second as HomeUiState
                val chartData = third as ChartData?
                val iconPack = fourth as IconPack?
                val controller = fifth as ChartController?
                val chart = arg as LineChartView

                // Every colour comes from one of four scheme slots (a, b, c, f) and is converted
                // through kya.R before it reaches the chart.
                chart.setXValuesTextColor(kya.R(colors.a))
                chart.setYValuesTextColor(kya.R(colors.a))
                chart.setLineColor(kya.R(colors.c))
                // Both ends of the area gradient derive from colors.c through pu0.b, the start
                // with 0.37 and the end with 0.0.
                chart.setStartColorArea(kya.R(pu0.b(0.37f, colors.c)))
                chart.setEndColorArea(kya.R(pu0.b(0.0f, colors.c)))
                chart.setStartColorGrids(kya.R(colors.c))
                chart.setEndColorGrids(kya.R(colors.c))
                chart.setIconTint(kya.R(colors.a))
                chart.setLevelLabelsColor(kya.R(colors.b))
                chart.setLevelLabelsLineColor(kya.R(colors.f))
                chart.setUnitBackgroundRectColor(kya.R(colors.f))
                chart.setUnitTextColor(kya.R(colors.b))
                chart.setMarkerColor(kya.R(colors.c))
                chart.setMarkerBorderColor(kya.R(colors.c))
                chart.setBarColor(kya.R(colors.c))
                chart.setMarkerRadius(3)
                chart.setBarWidth(40)
                chart.setBarCornerRadius(12f)

                // configure is built once, then either runs now or is deferred until the out
                // animation ends.
                val configure = ChartConfigFunction(chart, uiState, chartData, iconPack, 0)

                // With animation, both animators get 500 ms durations and listeners, but only
                // outAnimator is started here; its end listener receives the chart and onOutEnd,
                // which captures configure.
                if (uiState.animateChart) {
                    val onOutEnd = DeferredAction(12, controller, configure)
                    val onInEnd = SimpleAction(13)
                    chart.outAnimator.duration = 500L

                    chart.inAnimator.duration = 500L
                    chart.outAnimator.addListener(AnimatorEndListener(onOutEnd, chart))
                    chart.inAnimator.addListener(AnimatorActionListener(onInEnd))
                    chart.outAnimator.start()
                } else {
                    // Without animation, the chart is configured synchronously before returning.
                    configure.invoke()
                }

                return Unit
            }
            4 -> {
                val scope = first as j91?
                val state = second as vj4
                val item = third as PlaybackItem?
                val url = fourth as String?
                val player = fifth as ExoPlayer?

                return if (state.value as Boolean) {
                    Unit
                } else {
                    // When state.value is true nothing starts. When it is false, a PlaybackTask
                    // carrying item, url, player and state is passed to j91.a with scope. Either
                    // way the result is Unit.
                    j91.a(scope, PlaybackTask(item, url, player, state, null, 1))
                    Unit
                }
            }
            5 -> {
                val tracker = first as ng4
                val accumulated = second as go5
                val position = third as do5
                val dragState = fourth as s16
                val changed = fifth as co5
                val value = arg as Float

                // ng4.e reads tracker.e. A null delta leaves every holder untouched, and the
                // branch then returns false.
                val delta = ng4.e(tracker.e)
                if (delta != null) {
                    tracker.f(delta)
                    // accumulated.d must hold an ig4. The delta is combined with it through a, and
                    // the result replaces it.
                    val sum = (accumulated.d as ig4).a(delta)
                    accumulated.d = sum
                    // position.d is recomputed from sum.a through dragState.e and then
                    // dragState.i. changed.d is the negation of kya.l applied to the difference
                    // between the new position and arg.
                    position.d = dragState.i(dragState.e(sum.a))
                    changed.d = !kya.l(position.d - value)
                }
                return delta != null
            }
            6 -> {
                val popped = first as co5
                val entries = second as ArrayList<ml4>
                val nextIndex = third as eo5
                val navigator = fourth as tl4
                val args = fifth as Bundle?
                val entry = arg as ml4

                // popped.d is set first, even when entry is not in entries.
                popped.d = true
                val indexOf = entries.indexOf(entry)
                val restored: List<*>
                // When entry is at index i, restored is the view from nextIndex.d up to and
                // including i, and nextIndex.d moves to i + 1. For example, nextIndex.d = 2 with
                // entry at 4 gives entries 2 to 4, and next becomes 5. subList requires
                // nextIndex.d to be at most i + 1.
                if (indexOf != -1) {
                    val end = indexOf + 1
                    restored = entries.subList(nextIndex.d, end)
                    nextIndex.d = end
                } else {
                    // An entry missing from the list leaves nextIndex.d unchanged and passes jz1.d
                    // instead.
                    restored = jz1.d
                }
                navigator.a(entry.e, args, entry, restored)
                return Unit
            }
            7 -> {
                val viewModel = first as MapViewModel
                val position = second as LatLng?
                val state = fifth as hk6
                val context = fourth as Context?
                val colors = third as ColorScheme?
                val mapType = arg as MapType

                // Identity comparison: the task launches only when arg is not the mapType already
                // in state, so choosing the current type does nothing.
                if ((state.value as MapUiState).mapType !== mapType) {
                    val onApplied = MapCallback(20, context, position, colors)
                    // onApplied captures context, position and colors. ViewModelTask gets the view
                    // model, the new type and onApplied, and is passed to jd7.I along with
                    // hi7.a(viewModel).
                    jd7.I(hi7.a(viewModel), null, null, ViewModelTask(viewModel, mapType, onApplied, null, 12), 3)
                }
                return Unit
            }
            else -> {
                val cursorState = first as qc1
                val offsetMapping = second as ui5
                val value = third as sv6
                val textState = fourth as on3
                val brush = fifth as dh6
                val drawScope = arg as pi3

                // drawScope.a() runs even when nothing is drawn.
                drawScope.a()
                val canvasScope = drawScope.d
                // An alpha of zero from cursorState.c skips all drawing.
                val alpha = cursorState.c.g()
                if (alpha != 0.0f) {
                    val selection = value.b
                    // value.b packs two ints into a Long. The upper 32 bits give the start offset,
                    // which offsetMapping.b then maps.
                    val start = (selection shr 32).toInt()
                    val transformed = offsetMapping.b(start)
                    val layout = textState.d()
                    // Without a layout from textState the rectangle is all zeros, so the line is
                    // placed at x = half with both ends at y 0.
                    val rect = if (layout != null) {
                        layout.a.c(transformed)
                    } else {
                        wm5(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // width is drawScope.X(2.0f) rounded down, with a minimum of 1. For example,
                    // 2.75 becomes 2 and 0.6 becomes 1.
                    var width = Math.floor(drawScope.X(2.0f).toDouble()).toFloat()
                    if (width < 1.0f) {
                        width = 1.0f
                    }
                    val half = width / 2.0f
                    var x = rect.a + half
                    // The upper bound is the float in the upper 32 bits of canvasScope.e.A(),
                    // minus half. It is applied before the lower bound, so when the two conflict x
                    // ends at half. For example, width 2 and rect.a 99.6 against a bound of 100
                    // give x = 99.
                    val maxX = Float.fromBits((canvasScope.e.A() shr 32).toInt()) - half
                    if (x > maxX) {
                        x = maxX
                    }
                    if (x < half) x = half
                    // Odd widths are centred on a half pixel to keep the line sharp.
                    val lineX = if (width.toInt() % 2 == 1) {
                        // Width 3 at x 10.8 puts the line at 10.5, while width 2 at x 10.6 rounds
                        // to 11.
                        Math.floor(x.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(x.toDouble()).toFloat()
                    }
                    // Packed (x, y) offsets of the line's ends.
                    val top = (lineX.toRawBits().toLong() shl 32) or (rect.b.toRawBits().toLong() and 0xFFFFFFFFL)
                    val bottom = (lineX.toRawBits().toLong() shl 32) or (rect.d.toRawBits().toLong() and 0xFFFFFFFFL)

                    val canvas = canvasScope.d.c
                    // The paint is created once and cached in canvasScope.v, and l(1) is applied
                    // only at creation.
                    var paint = canvasScope.v
                    if (paint == null) {
                        paint = hv5.x()
                        paint.l(1)
                        canvasScope.v = paint
                    }
                    val frameworkPaint = paint.a
                    // The brush receives the same packed value from canvasScope.e.A(), the cached
                    // paint and the cursor alpha.
                    brush.applyTo_Pq9zytI(canvasScope.e.A(), paint, alpha)
                    // Each setter runs only when the cached paint differs, so a reused paint is
                    // reset to the same state on every draw.
                    if (paint.d != null) paint.f(null)
                    if (paint.b != 3) paint.d(3)

                    if (frameworkPaint.strokeWidth != width) paint.k(width)
                    if (frameworkPaint.strokeMiter != 4.0f) frameworkPaint.strokeMiter = 4.0f
                    if (paint.a() != 0) paint.i(0)
                    if (paint.b() != 0) paint.j(0)
                    if (!frameworkPaint.isFilterBitmap) paint.g(1)
                    // canvas.a gets both packed end offsets and the configured paint.
                    canvas.a(top, bottom, paint)
                }
                return Unit
            }
        }
    }
}
