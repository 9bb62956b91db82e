/*
 * Draws an animated hourly line chart: a smoothed curve over a vertical gradient area, faint grid
 * lines under the points, value labels above them, and x labels with icons along the bottom. With
 * showValueLevels on, it also draws dashed level lines and a unit pill at the left. Each draw pass
 * first fixes the value range and vertical layout. drawGrid then rebuilds pointCoords, which the
 * label, icon and curve steps all read, so it must run before them. Two ValueAnimators move
 * animationProgress between 0 and 1, and the drawing steps use it to fade colours, cap point
 * heights or slide the level labels in.
 */
package widget.dd.com.overdrop.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import charts.IconRenderer
import widget.dd.com.overdrop.theme.ColorUtils
import extensions.windowManager

import kotlin.math.min
import kotlin.math.roundToInt

import widget.dd.com.overdrop.free.R

/**
 * Registers itself with both of its animators, so an update from either one sets animationProgress
 * and redraws.
 */
class HourlyChart : View, ValueAnimator.AnimatorUpdateListener {
    companion object

    /**
     * Height in pixels that the normalized 0..1 range spans, and the y where the area and grid
     * lines end; draw recomputes both before any drawing step.
     */
    private var plotHeight = 0
    private var chartBottom = 0

    /**
     * When true the scale is fixed to 0..100, and maxValue and the data range are ignored.
     */
    var areValuesInPercentage = false

    /**
     * Fixed top of the scale; while set, and values are not percentages, the bottom of the scale
     * is 0 instead of the smallest data value.
     */
    var maxValue : Double? = null

    /**
     * Number of columns that fit in the measured width; it must not be 0, since onMeasure divides
     * by it.
     */
    var numVisibleData = 6

    /**
     * Range read by normalizeValue; draw sets it before any drawing step runs.
     */
    private var minDataValue = 0.0
    private var maxDataValue = 0.0

    private val gridPaint: Paint
    private val areaPaint: Paint
    private val linePaint: Paint
    /**
     * 15dp gap: the curve and area are drawn shifted down by it, and grid lines start this far
     * below each point.
     */
    private val labelPadding = (15 * Resources.getSystem().displayMetrics.density).toInt()

    private val levelLinePaint: Paint
    private val unitBackgroundPaint: Paint
    private val levelLabelPaint: TextPaint
    private val unitTextPaint: TextPaint
    private val yValuesPaint: TextPaint
    private val xValuesPaint: TextPaint

    /**
     * Pixel distance between neighbouring points, set in onMeasure as width / numVisibleData.
     */
    private var columnWidth = 5
    /**
     * Point positions, cleared and refilled by drawGrid on every draw; drawXValues, drawYValues
     * and the curve code index into it by data position.
     */
    private val pointCoords = ArrayList<PointF>()
    private val screenSize = Point()
    /**
     * Runs 0..1 under the animators; it starts at 1 so the chart draws in full without animating.
     */
    private var animationProgress = 1.0f
    private val topMargin = (20 * Resources.getSystem().displayMetrics.density).toInt()
    private val showAnimator : ValueAnimator
    private val hideAnimator : ValueAnimator
    /**
     * X of the first point; reset to 0 when data changes and, while value levels are shown, moved
     * right past the level labels by drawGrid.
     */
    private var startX = 0.0f

    private val labelSpacing: Float = 24 * Resources.getSystem().displayMetrics.density

    private var touchSlop: Int = 0
    private val iconSize: Int


    /**
     * The list of data points.
     */
    var data: ArrayList<DataPoint> = ArrayList()
        set(data) {
            // The measured width grows with data.size, so a layout pass is requested as well as a
            // redraw.
            startX = 0.0f
            this.apply {
                field = data
                requestLayout()
                invalidate()
            }
        }

    /**
     * Pairs of label and value; each becomes a dashed horizontal line at that value's height when
     * showValueLevels is on.
     */
    var valueLevels = arrayOf<Pair<String, Double>>()

    var showValueLevels : Boolean = false
        set(value) {
            field = value
            // Turning levels off drops the fixed maximum, so the scale falls back to the data's
            // own range.
            if(!value) maxValue = null
        }

    /**
     * Size of the y value label text.
     */
    var yTextSize = 14 * Resources.getSystem().displayMetrics.scaledDensity
        set(size) {
            this.apply {
                // The setter takes sp and stores pixels, while the initial value is already in
                // pixels.
                field = size * Resources.getSystem().displayMetrics.scaledDensity
                invalidate()
            }
        }

    var xTextSize = 14 * Resources.getSystem().displayMetrics.scaledDensity
        set(size) {
            this.apply {
                field = size * Resources.getSystem().displayMetrics.scaledDensity
                invalidate()
            }
        }

    var unitTextSize = 12 * Resources.getSystem().displayMetrics.scaledDensity
        set(size) {
            this.apply {
                field = size * Resources.getSystem().displayMetrics.scaledDensity
                invalidate()
            }
        }

    var startColorArea : Int = Color.parseColor("#dee4e9")
        set(color) {
            this.apply {
                field = color
                invalidate()
            }
        }

    var endColorArea : Int = Color.parseColor("#00fafafa")
        set(color) {
            this.apply {
                field = color
                invalidate()
            }
        }

    var startColorGrids : Int = Color.parseColor("#D6DDE8")
        set(color) {
            this.apply {
                field = color
                invalidate()
            }
        }

    var endColorGrids : Int = Color.parseColor("#00fafafa")
        set(color) {
            this.apply {
                field = color
                invalidate()
            }
        }

    var iconTint : Int = Color.BLACK
        set(color) {
            this.apply {
                field = color
                invalidate()
            }
        }

    var lineColor : Int = Color.parseColor("#8C97AA")
        set(color) {
            this.apply {
                field = color
                invalidate()
            }
        }

    var xValuesTextColor : Int = Color.BLACK
        set(color) {
            this.apply {
                field = color
                invalidate()
            }
        }

    var yValuesTextColor : Int = Color.BLACK
        set(color) {
            this.apply {
                field = color
                invalidate()
            }
        }

    var levelLabelsLineColor : Int = ColorUtils.applyAlpha(Color.parseColor("#9DA8C1"),0.15f)
        set(color) {
            this.apply {
                field = color
                invalidate()
            }
        }

    var levelLabelsColor : Int = Color.BLACK
        set(color) {
            this.apply {
                field = color
                invalidate()
            }
        }

    var unitTextColor : Int = Color.BLACK
        set(color) {
            this.apply {
                field = color
                invalidate()
            }
        }

    var unitBackgroundRectColor : Int = Color.parseColor("#9DA8C1")
        set(color) {
            this.apply {
                field = color
                invalidate()
            }
        }

    var unit : String = "mm"
        set(text) {
            this.apply {
                field = text
                invalidate()
            }
        }


    /**
     * While this is null, draw stops after super.draw and draws no chart.
     */
    var iconChart : IconRenderer? = null
        set(iconRenderer) {
            this.apply {
                invalidate()
                field = iconRenderer
            }
        }

    // Constructor.

    /**
     * Loader constructor (from XML layout file).
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs!!, 0)

    /**
     * Every paint below comes from a getter that builds a new instance, so no two fields share a
     * Paint.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {

        gridPaint = paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 3f
            isAntiAlias = false
        }

        areaPaint = paint.apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            isAntiAlias = false
        }

        linePaint = paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 8f
            isAntiAlias = false
        }

        levelLinePaint = paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 4f
            isAntiAlias = false
            pathEffect = DashPathEffect(floatArrayOf(8 * Resources.getSystem().displayMetrics.density,
                    6 * Resources.getSystem().displayMetrics.density),0.5f)
        }

        unitBackgroundPaint = paint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        // The asset typefaces set here replace the resource font that textPaint applies by
        // default.
        levelLabelPaint = textPaint.apply {
            typeface = Typeface.createFromAsset(context.assets,"font/metropolis_medium.otf")
        }

        unitTextPaint = textPaint.apply {
            typeface = Typeface.createFromAsset(context.assets,"font/inter-ui-regular.otf")
        }

        yValuesPaint = textPaint.apply {
            typeface = Typeface.createFromAsset(context.assets,"font/metropolis_semibold.otf")
        }

        xValuesPaint = textPaint.apply {
            typeface = Typeface.createFromAsset(context.assets,"font/inter-ui-regular.otf")
        }

        // Show raises progress from 0 to 1 and hide lowers it from 1 to 0; both report to
        // onAnimationUpdate.
        showAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(this@HourlyChart)
            duration = 350
            interpolator = k3.b_2()
        }

        hideAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener(this@HourlyChart)
            duration = 350
            interpolator = k3.b_2()
        }


        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        // 23dp; each icon box spans twice this in each direction, and draw reserves 2 × iconSize
        // at the bottom for it.
        iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23.0f, context.resources.displayMetrics).toInt()

    }

    /**
     * Maps a value into 0..1 of the range between minDataValue and maxDataValue; when both are
     * equal every value maps to 0.
     */
    private fun Double.normalizeValue() = if (maxDataValue == minDataValue) 0f
            else (this - minDataValue).toFloat() / (maxDataValue - minDataValue).toFloat()

    /**
     * Index 0 is labelled only when value levels are shown, and the last index never is; with 5
     * points, indices 1..3 are visible, or 0..3 with levels.
     */
    private fun isLabelVisible(position: Int): Boolean =
            (showValueLevels && position <=  data.size - 2) || (position > 0 && position <= data.size - 2)

    /**
     * Builds one segment per neighbouring pair of points, so pointCoords must already hold
     * data.size points.
     */
    private fun computeCurves(): List<CurvedSegment> {

        val curves = ArrayList<CurvedSegment>()
        val smoothness = 0.5f

        //create control points for smooth bezier curves
        for (x in 1 until data.size) {

            val startPoint = pointCoords[x - 1]
            val endPoint = pointCoords[x]

            // With smoothness 0.5, both control points start on the segment's midpoint.
            val cp1 = PointF(
                    startPoint.x + (endPoint.x - startPoint.x) * smoothness,
                    startPoint.y + (endPoint.y - startPoint.y) * smoothness)

            val cp2 = PointF(
                    endPoint.x - (endPoint.x - startPoint.x) * smoothness,
                    endPoint.y - (endPoint.y - startPoint.y) * smoothness)

            curves.add(CurvedSegment(cp1, cp2))
        }

        // For each interior point c, the control points on either side become c ± (n − p)/2, where
        // p and n are the midpoints of its two segments. They mirror each other through c, so the
        // curve passes c without a kink. For points (0,0),(10,10),(20,0): p=(5,5), n=(15,5),
        // giving (5,10) and (15,10), a flat top. Each pass reads curves[i-1].controlPoint2 before
        // overwriting it, so only original midpoints are read.
        for (i in 1 until data.size - 1) { // from second to (N-1)-th

            val prevInfl = curves[i-1].controlPoint2
            val nextInfl = curves[i].controlPoint2
            val currentPoint = pointCoords[i]

            val reflectedInfPrev = PointF(2 * currentPoint.x - prevInfl.x, 2 * currentPoint.y - prevInfl.y)
            val reflectedInfNext = PointF(2 * currentPoint.x - nextInfl.x, 2 * currentPoint.y - nextInfl.y)

            val newControl1 = PointF((reflectedInfPrev.x + nextInfl.x) / 2f, (reflectedInfPrev.y + nextInfl.y) / 2f)
            val newControl2 = PointF((reflectedInfNext.x + prevInfl.x) / 2f, (reflectedInfNext.y + prevInfl.y) / 2f)

            // The first segment's controlPoint1 and the last segment's controlPoint2 are never
            // rewritten and stay at their midpoints.
            curves[i].controlPoint1 = newControl1
            curves[i - 1].controlPoint2 = newControl2
        }

        return curves

    }

    private fun drawGrid(canvas: Canvas) {
        // Reserves room for the widest level label plus spacing and padding, scaled by progress so
        // the curve slides right as levels appear; without levels startX keeps its last value.
        if(showValueLevels) startX = (getLabelMeasure(valueLevels) + labelSpacing + labelPadding + 25) * animationProgress
        var currentX = startX

        // Grid lines use lineColor at alpha 64 of 255.
        gridPaint.color = Color.argb(64, Color.red(lineColor), Color.green(lineColor), Color.blue(lineColor))

        pointCoords.clear()
        val bounds = Rect()
        // The height of "10" under this paint is the text height used in the y formula below.
        xValuesPaint.getTextBounds("10", 0, 2, bounds)

        for ((index, dataPoint) in data.withIndex()) {
            // Capping at animationProgress makes points rise with the animation: at progress 0.5,
            // a value normalized to 0.8 is drawn at 0.5.
            val nextYValue = dataPoint.yValue.normalizeValue().let { if (it > animationProgress) animationProgress else it }
            // Example at density 1, view height 300 and text height 10px for both paints:
            // chartBottom 244, plotHeight 199. A value of 0 lands at 229, and the labelPadding
            // shift in drawChartArea brings it to 244.
            val nextY = topMargin + plotHeight - (plotHeight * nextYValue) + bounds.height()
            pointCoords.add(PointF(currentX, nextY))

            if(isLabelVisible(index))
            // Starts labelPadding below the point, where the shifted curve is drawn, and runs down
            // to chartBottom.
            canvas.drawLine(currentX, nextY+labelPadding, currentX, chartBottom.toFloat(), gridPaint)
            currentX += columnWidth.toFloat()
        }
    }

    private fun drawValueLevels(canvas: Canvas) {
        // Labels and lines slide in from the left edge and fade in with progress.
        val textStartX = labelSpacing * animationProgress

        levelLinePaint.color = ColorUtils.applyAlpha(levelLabelsLineColor,animationProgress)
        levelLabelPaint.color = ColorUtils.applyAlpha(levelLabelsColor,animationProgress)
        unitTextPaint.color = ColorUtils.applyAlpha(unitTextColor,animationProgress)
        unitBackgroundPaint.color = ColorUtils.applyAlpha(unitBackgroundRectColor,animationProgress)

        val bounds1 = Rect()

        if (unit.isNotEmpty()) {

            unitTextPaint.textSize = unitTextSize

            unitTextPaint.getTextBounds(unit, 0, unit.length, bounds1)
            val padY = (7 * Resources.getSystem().displayMetrics.density).toInt()
            val padX = (15 * Resources.getSystem().displayMetrics.density).toInt()

            // The pill sits at the top, sized to the unit text plus 15dp/7dp padding on each side;
            // a corner radius of half its height rounds the ends fully.
            val rect = RectF(textStartX, 0f , bounds1.width()+ textStartX + (padX * 2), bounds1.height() + 0f + (padY * 2))
            canvas.drawRoundRect(rect,
                    rect.height() / 2f, rect.height() / 2f, unitBackgroundPaint)
            canvas.drawText(unit,
                    rect.centerX() - (bounds1.width()/2f),
                    rect.centerY() + (bounds1.height()/2f), unitTextPaint)
        }

        val bounds = Rect()
        for (i in valueLevels.indices) {
            val value = valueLevels[i].second
            val labelStr = valueLevels[i].first
            val yValue = value.normalizeValue()

            levelLabelPaint.getTextBounds(labelStr, 0, labelStr.length, bounds)

            // Uses the same vertical formula as the points plus labelPadding, so each line meets
            // the shifted curve at that value.
            val nextY = topMargin + plotHeight - (plotHeight * yValue) + labelPadding + bounds.height()
            canvas.drawLine(textStartX, nextY , canvas.width  * animationProgress, nextY, levelLinePaint)
            // The label sits a fixed 60 pixels above its line, not scaled by density.
            canvas.drawText(labelStr, textStartX, nextY - 60, levelLabelPaint)
        }
    }

    private fun drawXValues(canvas: Canvas) {

        xValuesPaint.textSize = xTextSize
        xValuesPaint.color = ColorUtils.applyAlpha(xValuesTextColor,animationProgress)

        val bounds = Rect()
        for ((index, dataPoint) in data.withIndex()) {

            val xValue = dataPoint.xValue

            xValuesPaint.getTextBounds(xValue, 0, xValue.length, bounds)
            // Icon boxes end just above the x labels, whose baseline is 4px above the bottom edge.
            val y = canvas.height - bounds.height()
            val x = pointCoords[index].x

            if(isLabelVisible(index)) {

                canvas.drawText(xValue, x - bounds.width() / 2, canvas.height.toFloat() - 4, xValuesPaint)

                val icon = dataPoint.icon

                if (icon != 0){
                    val drawable = ContextCompat.getDrawable(context, icon)
                    val px = iconSize
                    // A square of 2 × iconSize per side centred on the point; the drawable gets
                    // the same box inset 25px on each side, and both go to iconChart.
                    val rect = Rect((x - px).toInt(), y - px*2 , (x + px).toInt(), y)
                    drawable?.let {
                        // Only non-raster icons are tinted.
                        if(dataPoint.isRaster.not()) it.setTint(iconTint)
                        it.bounds = Rect(rect.left + 25, rect.top + 25, rect.right - 25, rect.bottom - 25)
                    }

                    if (drawable != null) {
                        // Icon alpha follows progress, from 0 to 255.
                        drawable.alpha = (animationProgress * 255).roundToInt()
                        iconChart?.render(canvas, drawable, rect, dataPoint)
                    }

                }
            }
        }
    }

    /**
     * Each read builds a new Paint, which is how the constructor gives every paint field its own
     * instance.
     */
    private val paint: Paint
        get() {
            val paint = Paint()
            paint.isAntiAlias = false
            paint.isDither = true
            paint.isSubpixelText = true
            paint.color = Color.BLACK
            paint.style = Paint.Style.FILL
            return paint
        }

    private val textPaint: TextPaint
        get() {
            val paint = TextPaint()
            paint.isAntiAlias = false
            paint.isDither = true
            paint.isSubpixelText = true
            paint.color = Color.BLACK
            paint.style = Paint.Style.FILL
            paint.textSize = 14 * Resources.getSystem().displayMetrics.scaledDensity

            // A default font; the constructor replaces it with an asset typeface on each text
            // paint built here.
            paint.typeface = ResourcesCompat
                    .getFont(context, R.font.inter_ui_medium)
            return paint
        }

    private fun drawYValues(canvas: Canvas) {

        yValuesPaint.textSize = yTextSize
        yValuesPaint.color = ColorUtils.applyAlpha(yValuesTextColor,animationProgress)

        val bounds = Rect()
        for ((index, dataPoint) in data.withIndex()) {
            val x = pointCoords[index].x
            val y = pointCoords[index].y
            val label = dataPoint.valueLabel
            yValuesPaint.getTextBounds(label, 0, label.length, bounds)
            // Labels use the unshifted point, so they sit labelPadding above the curve, which
            // drawChartArea draws translated down.
            if(isLabelVisible(index)) canvas.drawText(label, x - bounds.width() / 2, y + bounds.height() / 2, yValuesPaint)
        }
    }

    /**
     * Joins each next point with a straight line when its height matches the last one, otherwise
     * with a cubic using that segment's control points.
     */
    private fun buildCurvePath(startPoint: PointF): Path {
        val curvePath = Path()
        val curves = computeCurves()

        curvePath.setLastPoint(startPoint.x, startPoint.y)

        var lastPoint = startPoint

        for (i in 1 until data.size) {
            val point = pointCoords[i]
            if (point.y == lastPoint.y) {
                curvePath.lineTo(point.x, point.y)
            } else {
                val controlPoint1 = curves[i - 1].controlPoint1
                val controlPoint2 = curves[i - 1].controlPoint2
                curvePath.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, point.x, point.y)
            }
            lastPoint = point
        }
        return curvePath
    }

    /**
     * Width in pixels of the widest label under levelLabelPaint; 0 for an empty array.
     */
    private fun getLabelMeasure(labels : Array<Pair<String, Double>>) : Int {
        var measure = 0
        val bounds = Rect()
        labels.forEach {
            levelLabelPaint.getTextBounds(it.first, 0, it.first.length, bounds)
            if(bounds.width() > measure) measure = bounds.width()
        }
        return measure
    }

    private fun drawChartArea(canvas: Canvas) {

        // The gradient runs from startColorArea at the top to endColorArea at chartBottom.
        areaPaint.shader = LinearGradient(0f, 0f, 0f, chartBottom.toFloat(), startColorArea, endColorArea, Shader.TileMode.REPEAT)
        linePaint.color = lineColor


        // Shader and colour are set even with no points, but drawing needs at least one.
        if (pointCoords.isEmpty()) return

        val topLeftPoint = pointCoords[0]

        // The curve is closed down to chartBottom and back along the bottom to form the filled
        // area; the line is then drawn from a fresh curve path, because areaPath has been
        // extended.
        val areaPath = buildCurvePath(topLeftPoint)
        areaPath.lineTo(pointCoords.last().x, chartBottom.toFloat())
        areaPath.lineTo(topLeftPoint.x, chartBottom.toFloat())
        areaPath.lineTo(topLeftPoint.x, topLeftPoint.y)

        canvas.save()
        // Shifts both the area and the line down by labelPadding; grid lines and level lines add
        // the same offset themselves.
        canvas.translate(0f, labelPadding.toFloat())
        canvas.apply {
            drawPath(areaPath, areaPaint)
            drawPath(buildCurvePath(topLeftPoint), linePaint)
            restore()
        }

    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        canvas?.let{
            // With no renderer, only the background from super.draw appears.
            if (iconChart == null) {
                return
            }
            val bounds = Rect()

            // Percentage charts are fixed to 0..100. Otherwise maxValue wins, then the largest data
            // value, then 0.0.
            maxDataValue = if (areValuesInPercentage) 100.0
            else maxValue ?: data.maxOrNull()?.yValue
                    ?: 0.0

            // Without a fixed scale the largest and smallest data values become the top and
            // bottom of the range.
            minDataValue = if (!areValuesInPercentage && maxValue == null)
                data.minOrNull()?.yValue ?: 0.0
            else 0.0

            yValuesPaint.getTextBounds("10", 0, 2, bounds)

            // Leaves room at the bottom for one text line and the icon boxes of 2 × iconSize.
            chartBottom = height - bounds.height() - iconSize*2
            plotHeight = chartBottom - labelPadding - bounds.height() - topMargin

            // Level lines are drawn first, so the area and curve paint over them.
            if(showValueLevels) drawValueLevels(it)

            drawGrid(it)
            drawXValues(it)
            drawYValues(it)

            drawChartArea(it)
        }
    }

    /**
     * Runs onAction at once, then animates progress from 0 to 1 over the given duration.
     */
    fun fillAnimation(duration :Long = 500, onAction : () -> Unit) {
        showAnimator.duration = duration
        onAction()
        showAnimator.start()
    }

    /**
     * Splits duration evenly: the chart hides to 0, onAction runs through AnimatorEndListener,
     * then the chart shows back to 1.
     */
    fun startAnimation(duration :Long = 1000, onAction : () -> Unit) {
        hideAnimator.duration = duration / 2
        showAnimator.duration = duration / 2
        // Earlier end listeners are removed, so only this call's onAction runs when the hide
        // animation ends.
        hideAnimator.removeAllListeners()
        hideAnimator.addListener(AnimatorEndListener(onAction, this))
        hideAnimator.start()
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        animation?.let {
            animationProgress = it.animatedValue as Float
            invalidate() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val context = context
        val windowManager = context.windowManager
        val display = windowManager.defaultDisplay
        display?.getSize(screenSize)

        // A spec value above 0 gives its size; otherwise the default display's width is used.
        val w = when {
            widthMeasureSpec > 0 -> MeasureSpec.getSize(widthMeasureSpec)
            else -> screenSize.x
        }

        val h = MeasureSpec.getSize(heightMeasureSpec)
        // For example, 1080px across 6 columns gives 180px per column.
        columnWidth = w / numVisibleData

        val labelMeasure = getLabelMeasure(valueLevels)

        // One column between each pair of points, plus room for level labels; 24 points at 180px
        // need 4140px, wider than the screen.
        val chartWidth = columnWidth * (data.size-1) + (if(showValueLevels) (24 * Resources.getSystem().displayMetrics.density + labelMeasure + labelSpacing).toInt() else 0)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // UNSPECIFIED takes the full chart width, AT_MOST caps it at w, and EXACTLY uses w.
        var width = when (widthMode) {
            MeasureSpec.AT_MOST -> min(chartWidth, w)
            MeasureSpec.EXACTLY -> w
            MeasureSpec.UNSPECIFIED -> chartWidth
            else -> chartWidth
        }

        // Height always follows the spec size, whatever the mode.
        var height = when (heightMode) {
            MeasureSpec.AT_MOST -> min(h, h)
            MeasureSpec.EXACTLY -> h
            MeasureSpec.UNSPECIFIED -> h
            else -> h
        }

        setMeasuredDimension(width, height)
    }

    /**
     * Returns true for every event, consuming each gesture without acting on it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean = true

    /**
     * Compared by yValue alone, which is how draw finds the smallest and largest points.
     */
    abstract class DataPoint( open val yValue : Double,
                              open val xValue : String,
                              open val icon: Int,
                              open val isRaster: Boolean
    ) : Comparable<DataPoint> {
        /**
         * Text drawn at each point by drawYValues; it is a var so callers can set their own label.
         */
        var valueLabel = yValue.toString()

        override operator fun compareTo(other: DataPoint): Int = this.yValue.compareTo(other.yValue)
    }

    data class Data(
            override val yValue: Double,
            override val xValue: String,
            override val icon: Int,
            override val isRaster: Boolean
    ) : DataPoint(yValue, xValue, icon, isRaster)

    /**
     * Mutable so computeCurves can rewrite control points in place.
     */
    data class CurvedSegment(var controlPoint1: PointF, var controlPoint2: PointF)

    // Runs the action and starts the show animation once the hide animation has ended.
    class AnimatorEndListener(private val onAction : () -> Unit,
                              private val chart: HourlyChart
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        /**
         * Runs while progress is at 0, then the show animation brings it back to 1.
         */
        override fun onAnimationEnd(animator: Animator) {
            onAction()
            chart.showAnimator.start()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) { }
    }

}
