/*
 * Resolves colour resource ids to ARGB ints through the application context and changes the alpha
 * byte of ARGB ints. Callers holding a theme's resource id go through toArgb first; applyAlpha and
 * withAlpha take colours that are already resolved.
 */
package widget.dd.com.overdrop.theme

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import widget.dd.com.overdrop.base.Overdrop

/**
 * Colour helpers of the views and screens. The theme's colours are resource ids, so toArgb,
 * toColorInt and luminance first turn one into the colour it names.
 */
object ColorUtils {
    @JvmStatic
    @ColorInt
    fun toArgb(@ColorRes color: Int): Int = ContextCompat.getColor(Overdrop.getAppContext(), color)

    @JvmStatic
    @ColorInt
    fun toColorInt(@ColorRes color: Int): Int = toArgb(color)

    /**
     * Gives relative luminance from 0 for black to 1 for white.
     */
    @JvmStatic
    fun luminance(@ColorRes color: Int): Double =
        androidx.core.graphics.ColorUtils.calculateLuminance(toArgb(color))

    /**
     * Scales the colour's own alpha by [alpha] (0 to 1), so a colour that is already translucent
     * fades from its own alpha.
     */
    @JvmStatic
    @ColorInt
    fun applyAlpha(@ColorInt color: Int, alpha: Float): Int =
        ((color ushr 24) * alpha).roundToInt() shl 24 or (color and 0xffffff)
}

/**
 * Replaces the alpha of this colour with [alpha] (0 to 1) and keeps its red, green and blue.
 */
@ColorInt
fun @receiver:ColorInt Int.withAlpha(alpha: Float): Int {
    // Example: 0.5 gives 127.5, which roundToInt rounds up to 128 (0x80).
    val alphaByte = (255f * alpha).roundToInt()
    // Alpha below about -0.002 or above about 1.002 rounds outside the byte and throws
    // IllegalArgumentException.
    require(alphaByte in 0..255)
    // Shifts the byte into the top eight bits; masking with 0xffffff drops the old alpha and keeps
    // red, green and blue.
    return alphaByte shl 24 or (this and 0xffffff)
}
