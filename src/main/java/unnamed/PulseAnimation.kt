/*
 * Shakes the value to offset, 0, -offset and back to 0, one 300 ms tween after another.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

class PulseAnimation(private val self: Animatable<Float, *>, private val offset: Float) {
    private val amplitudes = listOf(1f, 0f, -1f, 0f)

    suspend fun run(): Unit = amplitudes.forEach {
        self.animateTo(it * offset, tween(300))
    }

}
