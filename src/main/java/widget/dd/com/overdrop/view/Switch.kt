/*
 * Draws an on/off switch as a rounded track, an inset border and a circular thumb, all sized from
 * fixed dp values and colored from the theme that is current when the view is created. When the
 * state changes, setChecked runs a 300 ms overshoot animation; when it does not, it jumps straight
 * to the end state. Both paths go through applyFraction, which moves the thumb and blends the
 * three paint colors before onDraw renders them. onMeasure reports the track size unless the
 * parent forces exact dimensions.
 */
package widget.dd.com.overdrop.view

import widget.dd.com.overdrop.theme.ThemeManager as ThemeProvider
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import widget.dd.com.overdrop.theme.withAlpha

/**
 * Pill-shaped switch whose thumb slides between the ends of the track with an overshoot
 * animation while the colors blend between the off and on states.
 */
class Switch(context: Context, attrs: AttributeSet) : View(context, attrs), Checkable {
  private var checked = false
  private var thumbX = 0f
  /**
   * Read once at construction, so the colors below do not follow later theme changes.
   */
  private val palette = ThemeProvider.currentTheme()
  /**
   * Used as the track height and the measured height; at density 2 it is 56 px.
   */
  private val thumbRadius = Resources.getSystem().displayMetrics.density * 28f
  private val trackWidth = Resources.getSystem().displayMetrics.density * 48f
  private val thumbPadding = Resources.getSystem().displayMetrics.density * 10f
  /**
   * Half the height, which rounds the track ends into semicircles.
   */
  private val trackRadius = thumbRadius / 2
  /**
   * The thumb centre moves between thumbStartX and this value: at density 2, from 28 px to 68 px,
   * so a thumb of radius 20 px keeps an 8 px gap to the track edge at either end and vertically.
   */
  private val thumbTravel = trackWidth - thumbRadius / 2
  private val thumbStartX = thumbRadius / 2
  private val trackRect = RectF(0f, 0f, trackWidth, thumbRadius)
  private val thumbCenterY = thumbRadius / 2
  private val strokeWidth = Resources.getSystem().displayMetrics.density * 1f
  private val offTrackColor = resolveColor(palette.textColor()).withAlpha(0.1f)
  private val onTrackColor = resolveColor(palette.accentColor())
  private val offThumbColor = resolveColor(palette.textColor()).withAlpha(0.6f)
  private val onThumbColor = resolveColor(palette.onAccentColor())
  private val offBorderColor = resolveColor(palette.textColor()).withAlpha(0.2f)
  private val onBorderColor = resolveColor(palette.accentColor())
  private val trackPaint = Paint()
  private val thumbPaint = Paint()
  private val borderPaint = Paint().apply {
    style = Paint.Style.STROKE
    strokeWidth = this@Switch.strokeWidth
  }
  /**
   * Inset by half the stroke width so the stroked outline stays fully inside trackRect.
   */
  private val borderRect = RectF(trackRect).apply {
    left += strokeWidth / 2
    top += strokeWidth / 2
    right -= strokeWidth / 2
    bottom -= strokeWidth / 2
  }
  private var animating = false

  private fun animateToState(checked: Boolean) {
    // Animates a fraction where 0 is off and 1 is on.
    val values = if (checked) floatArrayOf(0f, 1f) else floatArrayOf(1f, 0f)
    ValueAnimator.ofFloat(*values).apply {
      duration = 300
      // The overshoot pushes the fraction past its target, above 1 when turning on and below 0
      // when turning off, so the thumb briefly slides beyond its end point.
      interpolator = OvershootInterpolator()
      addUpdateListener {
        applyFraction(it.animatedValue as Float)
        postInvalidateOnAnimation()
      }
    }.start()
  }

  private fun applyFraction(fraction: Float) {
    // At density 2, a fraction of 0.5 puts the thumb at 28 + 40 * 0.5 = 48 px, the track centre.
    thumbX = thumbStartX + (thumbTravel - thumbStartX) * fraction
    // Clamping keeps each blend between its off and on colors during the overshoot, while the
    // thumb position is left unclamped.
    trackPaint.color = ColorUtils.blendARGB(offTrackColor, onTrackColor, fraction.coerceIn(0f, 1f))
    thumbPaint.color = ColorUtils.blendARGB(offThumbColor, onThumbColor, fraction.coerceIn(0f, 1f))
    borderPaint.color = ColorUtils.blendARGB(offBorderColor, onBorderColor, fraction.coerceIn(0f, 1f))
  }

  override fun isChecked() = checked

  private fun resolveColor(attr: Int) = ContextCompat.getColor(context, attr)

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    animating = false
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas.drawRoundRect(trackRect, trackRadius, trackRadius, trackPaint)
    canvas.drawRoundRect(borderRect, trackRadius, trackRadius, borderPaint)
    // thumbPadding is the circle's radius, so the thumb is smaller than the track height.
    canvas.drawCircle(thumbX, thumbCenterY, thumbPadding, thumbPaint)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val desiredWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
      // At density 2 with an AT_MOST limit of 200 px the width is 96 px, while an EXACTLY spec
      // keeps the parent's size.
      MeasureSpec.AT_MOST -> minOf(trackWidth.toInt(), MeasureSpec.getSize(widthMeasureSpec))
      MeasureSpec.UNSPECIFIED -> trackWidth.toInt()
      else -> resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec)
    }

    val desiredHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
      MeasureSpec.AT_MOST -> minOf(thumbRadius.toInt(), MeasureSpec.getSize(heightMeasureSpec))
      MeasureSpec.UNSPECIFIED -> thumbRadius.toInt()
      else -> resolveSize(MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec)
    }
    setMeasuredDimension(desiredWidth, desiredHeight)
  }

  override fun setChecked(checked: Boolean) {
    // A state change triggers the animation. Repeating the current state applies the end fraction
    // directly, which also gives thumbX and the paints their first values when called on a new
    // view.
    animating = this.checked != checked
    this.checked = checked

    if (animating) {
      animateToState(checked)
    } else {
      applyFraction(if (checked) 1f else 0f)
      invalidate()
      animating = true
    }
  }

  override fun toggle() {
    setChecked(!checked)
  }
}
