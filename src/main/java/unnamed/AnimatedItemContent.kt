package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Shows [content] for [itemState], fully visible while [itemState] is the state of [transition]
 * and faded out otherwise.
 *
 * @param transition The transition whose states drive the alpha animation.
 * @param animationSpec The spec used for the alpha animation.
 * @param itemState The state this content belongs to.
 * @param content The composable content to be wrapped.
 */
@Composable
private fun AnimatedItemContent(
  transition: Transition<Any?>,
  animationSpec: FiniteAnimationSpec<Float>,
  itemState: Any?,
  content: @Composable (Any?) -> Unit,
) {
  val alpha by
      transition.animateFloat(transitionSpec = { animationSpec }) {
        // The target alpha is 1 only while this item's state is the transition's target. Every
        // other item animates towards invisible but stays composed.
        if (it == itemState) 1f else 0f
      }

  // Alpha is applied in the graphics layer, so fading changes only drawing and never triggers a
  // new layout.
  Box(modifier = Modifier.graphicsLayer { this.alpha = alpha }) {
    content(itemState)
  }
}
