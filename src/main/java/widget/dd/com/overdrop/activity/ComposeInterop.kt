/*
 * Bridges Compose to Java callers by passing colours as Long and dimensions as Float, then
 * rebuilding the Compose value inside each function. A colour goes out through transparent and
 * comes back through luminance, background or setSystemBarsColor. Its bits are unchanged on the
 * way, because toLong and toULong only reinterpret the sign.
 */
package widget.dd.com.overdrop.activity

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.core.VisibilityThreshold
import com.google.accompanist.systemuicontroller.SystemUiController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp

/**
 * Compose members that the settings screen's Java content can't name. A Color is an inline class,
 * so the members taking one have mangled JVM names (luminance-8_81llA); the colour travels here as
 * its packed long. The slide specs' default spring needs a boxed IntOffset, which has no Java name
 * either.
 */
object ComposeInterop {
    /** The default animation spec of slideInHorizontally and slideOutHorizontally. */
    @JvmField
    val slideSpec: FiniteAnimationSpec<IntOffset> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)

    /**
     * Gives the colour's relative luminance, from 0 for black up to 1 for white.
     */
    @JvmStatic
    fun luminance(color: Long): Float = Color(color.toULong()).luminance()

    /**
     * The long is the packed colour, not an ARGB int, so Java should only hand it back to these
     * functions.
     */
    @JvmStatic
    fun transparent(): Long = Color.Transparent.value.toLong()

    @JvmStatic
    fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

    /**
     * Forwards to the controller, which colours both the status and the navigation bar. darkIcons
     * asks for dark bar icons, and contrastEnforced is passed through unchanged.
     */
    @JvmStatic
    fun setSystemBarsColor(controller: SystemUiController, color: Long, darkIcons: Boolean, contrastEnforced: Boolean) =
        controller.setSystemBarsColor(Color(color.toULong()), darkIcons, contrastEnforced)

    // The theme picker's sizes and its column's layout node; a Dp travels as its float value.
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /**
     * Each float is read as dp. For example, padding(m, 16f, 0f, 16f, 8f) adds 16dp at the start,
     * nothing on top, 16dp at the end and 8dp at the bottom, with start and end following the
     * layout direction.
     */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /**
     * Sets the gap between neighbours. For example, spacedBy(10f) puts 10dp between the children
     * of a Row or Column.
     */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /**
     * Applies block to the node being composed, as a layout's update block does. Updater.set runs
     * it on the first composition and after that only when value differs from the last value it
     * saw.
     */
    @JvmStatic
    fun <T, V> setNodeValue(composer: Composer, value: V, block: T.(V) -> Unit) =
        Updater<T>(composer).set(value, block)

    /**
     * The Any return type boxes the inline SkippableUpdater, which gives Java a value it can hold.
     */
    @JvmStatic
    fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any>(composer)
}
