/*
 * Draws a square air-quality gauge: a 240° arc colored by a banded sweep gradient, with a notch
 * cut at the current value, plus the rounded value, a unit label and the 0 and 500 bounds drawn as
 * text. The constructor reads styled XML attributes into four paints. Once onMeasure has fixed the
 * square size, onSizeChanged builds the gradient, the arc bounds and the indicator triangle that
 * onDraw uses on every frame. Setting aqiValue, unit or a text color invalidates the view. A float
 * ValueAnimator with this view as its update listener can animate the drawn sweep.
 */
package widget.dd.com.overdrop.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import widget.dd.com.overdrop.R

class AQIProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs),
    ValueAnimator.AnimatorUpdateListener {

    /**
     * Inset of the arc rectangle from each view edge, set last in init as the final stroke width
     * divided by 1.6. For example, a 90px stroke gives 56.25px, so the 45px outer half of the
     * stroke stays inside the view.
     */
    private val edgePadding: Float
    /**
     * Text sizes use scaledDensity so they follow the user's font scale, while the stroke width
     * uses plain density. All four values are only defaults for when the matching XML attribute is
     * absent.
     */
    private val valueTextSize =
        70 * context.resources.displayMetrics.scaledDensity
    private val unitTextSize =
        30 * context.resources.displayMetrics.scaledDensity
    private val boundsTextSize =
        20 * context.resources.displayMetrics.scaledDensity
    private val strokeWidth =
        45 * context.resources.displayMetrics.density
    /**
     * Its CLEAR mode turns every pixel it covers transparent; onDraw fills the indicator triangle
     * with it to cut a gap into the arc.
     */
    private val clearPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    var innerTextMargin = 0 * context.resources.displayMetrics.density
    private val arcBounds = RectF()
    private val sweepColors =
        intArrayOf(
            0xFFBA2727.toInt(),
            0xFFBA2727.toInt(),
            0xFF35E888.toInt(),
            0xFF35E888.toInt(),
            0xFFFED81E.toInt(),
            0xFFFED81E.toInt(),
            0xFFFD9A26.toInt(),
            0xFFFD9A26.toInt(),
            0xFFEC223B.toInt(),
            0xFFEC223B.toInt(),
            0xFF6B2BF4.toInt(),
            0xFF6B2BF4.toInt(),
            0xFFBA2727.toInt(),
            0xFFBA2727.toInt()
        )
    /**
     * Fractions of a full turn, paired index by index with sweepColors, so both arrays must keep
     * the same length. Each inner position appears twice, so neighbouring stops share an angle and
     * give hard color bands instead of blends.
     */
    private val sweepPositions = floatArrayOf(
        0f,
        .2f,
        .2f,
        .4f,
        .4f,
        .466f,
        .466f,
        .532f,
        .532f,
        .598f,
        .598f,
        .73f,
        .73f,
        1f
    )

    /**
     * Rebuilt in onSizeChanged because its shape scales with the view width; before the first size
     * change it is empty.
     */
    private var indicatorPath = Path()


    var unit: String = ""
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Not clamped to minValue..maxValue: a value of 600 would put the indicator at 288°, past the
     * end of the 240° arc.
     */
    var aqiValue = 50f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * The paint color is written before invalidate, so the next draw uses it. Init sets the paint
     * from XML directly, so this property reads BLACK until it is assigned from code.
     */
    var valueTextColor = Color.BLACK
        set(value) {
            valueTextPaint.color = value
            invalidate()
            field = value
        }
    var unitTextColor = Color.BLACK
        set(value) {
            unitTextPaint.color = value
            invalidate()
            field = value
        }

    var boundsTextColor = Color.BLACK
        set(value) {
            boundsTextPaint.color = value
            invalidate()
            field = value
        }

    private val minValue = 0f
    private val maxValue = 500f
    private val angleOffset = 30f
    private val textBounds = Rect()

    private val arcPath = Path()
    private val arcPaint: Paint
    /**
     * Drawn length of the arc in degrees. It starts at the full 240°, so a view without an
     * animator shows the whole gauge.
     */
    private var sweepAngle = 2 * angleOffset + 180f
    private val valueTextPaint: TextPaint
    private val unitTextPaint: TextPaint
    private val boundsTextPaint: TextPaint

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must be created with float values, otherwise this cast throws.
        sweepAngle = animation.animatedValue as Float
        invalidate()
    }

    /**
     * Draw order matters: the arc first, then the CLEAR triangle erasing part of it, then the
     * text, which the erase therefore cannot touch.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //here we are computing our angle with given values.
        val arcAngle = 2 * angleOffset + 180f
        // Maps the value linearly onto the 240° arc: 50 gives 50 / 500 * 240 = 24°.
        val aqiIndicatorAngle =
            (aqiValue - minValue) / (maxValue - minValue) * arcAngle

        //drawing our arc on a rotated canvas.
        canvas.save()
        // Rotating by 150° moves the arc's 0° start from three o'clock to the lower left, so the
        // 240° sweep passes over the top and ends at the lower right, leaving a 120° gap at the
        // bottom.
        canvas.rotate(180 - angleOffset, canvas.width / 2f, canvas.height / 2f)
        arcPath.reset()
        arcPath.arcTo(arcBounds, 0f, sweepAngle)
        canvas.drawPath(arcPath, arcPaint)
        canvas.restore()


        //drawing our indicator
        canvas.save()
        // The triangle's tip points straight up (-90°). Rotating by the value angle minus 120°
        // puts the tip at 150° plus the value angle, matching the arc's start. For 50 the rotation
        // is -96°, so the tip lands at 174°.
        canvas.rotate(
            aqiIndicatorAngle - 90 - angleOffset,
            canvas.width / 2f,
            canvas.height / 2f
        )
        canvas.drawPath(indicatorPath, clearPaint)
        canvas.restore()

        //drawing the aqi title text exactly the center of view.
        val aqiTitleText = aqiValue.roundToInt().toString()
        valueTextPaint.getTextBounds(
            aqiTitleText,
            0,
            aqiTitleText.length,
            textBounds
        )
        // Subtracting half the measured width centers the number horizontally; the baseline sits
        // on the vertical center, so the digits rise above it.
        canvas.drawText(
            aqiTitleText,
            canvas.width / 2f - textBounds.width() / 2f,
            canvas.height / 2f,
            valueTextPaint
        )

        // drawing our unit text below the value text.
        unitTextPaint.getTextBounds(unit, 0, unit.length, textBounds)
        // The unit's baseline sits its own text height plus innerTextMargin below the center, so
        // it clears the value text.
        canvas.drawText(
            unit,
            canvas.width / 2f - textBounds.width() / 2f,
            canvas.height / 2f + textBounds.height() + innerTextMargin,
            unitTextPaint
        )

        // here we are calculating the x and y positions of the bound texts

        val radius =
            min(
                canvas.width - edgePadding - arcPaint.strokeWidth / 2f,
                canvas.height - edgePadding - arcPaint.strokeWidth / 2f
            )
        val x = radius * cos(angleOffset.toDouble()).toFloat()
        val y =
            radius + sin(angleOffset.toDouble()).toFloat()

        // draw our min value.
        val minBoundText = minValue.toInt().toString()
        boundsTextPaint.getTextBounds(
            minBoundText,
            0,
            minBoundText.length,
            textBounds
        )
        canvas.drawText(
            minBoundText,
            x - textBounds.width() / 2,
            y + textBounds.height(),
            boundsTextPaint
        )

        // draw our max value
        val maxBoundText = maxValue.toInt().toString()
        boundsTextPaint.getTextBounds(
            maxBoundText,
            0,
            maxBoundText.length,
            textBounds
        )
        // The max label mirrors the min label's x position, measured back from width minus
        // edgePadding.
        canvas.drawText(
            maxBoundText,
            canvas.width - edgePadding - x - textBounds.width() / 2,
            y + textBounds.height(),
            boundsTextPaint
        )
    }

    // onMeasure and onSizeChanged set up the view bounds and the drawing shader.

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the smaller of the two offered sizes so the view is always square, which the
        // circular arc and the centered drawing rely on.
        val size = Math.min(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val dx = width / 2f
        val dy = height / 2f
        val gradient: Shader =
            SweepGradient(dx, dy, sweepColors, sweepPositions)
        val localMatrix = Matrix()
        // -90 - angleOffset gives -120°, the turn applied to the gradient around the center before
        // it is attached to arcPaint.
        val gradientRotateAngle = -90 - angleOffset
        localMatrix.preRotate(gradientRotateAngle, dx, dy)
        gradient.setLocalMatrix(localMatrix)
        arcPaint.shader = gradient
        // The arc is stroked along this inset rectangle; in the square view it is a circle of
        // diameter width - 2 * edgePadding.
        arcBounds.set(
            edgePadding,
            edgePadding,
            width - edgePadding,
            height - edgePadding
        )
        // Triangle with its base across the center, spanning two thirds of the width, and its tip
        // width / 2.1 above the center. Its narrowing tip points toward the arc, so the CLEAR fill
        // leaves a tapering notch.
        indicatorPath = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            moveTo(dx - width / 3f, dy)
            lineTo(dx - width / 3f, dy)
            lineTo(dx, dy - width / 2.1f)
            lineTo(dx + width / 3f, dy)
            close()
        }
    }

    init {
        // Renders the view in software into its own bitmap, so the CLEAR paint makes this view's
        // pixels transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.RED
            style = Paint.Style.STROKE
            strokeWidth = this@AQIProgressView.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }
        valueTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = valueTextSize
        }
        unitTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = unitTextSize
        }
        boundsTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = boundsTextSize
        }

        // With both defaults 0, values come only from the XML attributes and the theme. The array
        // must be recycled after the reads below, as it is.
        val attr = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AQIProgressView,
            0,
            0
        )

        // Attributes read from XML override the density-based defaults.
        arcPaint.strokeWidth =
            attr.getDimensionPixelSize(
                R.styleable.AQIProgressView_arcStrokeWidth,
                strokeWidth.toInt()
            )
                .toFloat()
        unit = attr.getString(R.styleable.AQIProgressView_unit) ?: ""

        // Typeface attributes name files under the assets font directory; when an attribute is
        // absent, the paint keeps its default typeface.
        attr.getString(R.styleable.AQIProgressView_valueTypeface)
            ?.let {
                valueTextPaint.typeface =
                    Typeface.createFromAsset(
                        context.applicationContext.assets,
                        "font/$it"
                    )
            }

        attr.getString(R.styleable.AQIProgressView_unitTypeface)
            ?.let {
                unitTextPaint.typeface =
                    Typeface.createFromAsset(
                        context.applicationContext.assets,
                        "font/$it"
                    )
            }

        attr.getString(R.styleable.AQIProgressView_boundsTypeface)
            ?.let {
                boundsTextPaint.typeface =
                    Typeface.createFromAsset(
                        context.applicationContext.assets,
                        "font/$it"
                    )
            }

        valueTextPaint.textSize =
            attr.getDimensionPixelSize(
                R.styleable.AQIProgressView_valueTextSize,
                valueTextSize.toInt()
            )
                .toFloat()

        unitTextPaint.textSize =
            attr.getDimensionPixelSize(
                R.styleable.AQIProgressView_unitTextSize,
                unitTextSize.toInt()
            ).toFloat()

        boundsTextPaint.textSize =
            attr.getDimensionPixelSize(
                R.styleable.AQIProgressView_boundsTextSize,
                boundsTextSize.toInt()
            ).toFloat()

        valueTextPaint.color =
            attr.getColor(R.styleable.AQIProgressView_valueTextColor, valueTextColor)
        unitTextPaint.color =
            attr.getColor(R.styleable.AQIProgressView_unitTextColor, unitTextColor)
        boundsTextPaint.color =
            attr.getColor(R.styleable.AQIProgressView_boundsTextColor, boundsTextColor)
        innerTextMargin =
            attr.getDimensionPixelSize(R.styleable.AQIProgressView_innerTextMargin, 0).toFloat()
        attr.recycle()

        // Must follow the stroke width read above, since the padding scales with the final stroke
        // and not the default.
        edgePadding = arcPaint.strokeWidth / 1.6f


    }
}
