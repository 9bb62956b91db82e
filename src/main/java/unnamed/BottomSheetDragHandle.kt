/*
 * Wraps caller content in a tooltip whose text is the localized drag-handle description, inside a
 * horizontally aligned Box. A 4 dp gap, converted to pixels, feeds the position provider, and both
 * provider and tooltip state are remembered across recompositions.
 */
package unnamed

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import widget.dd.com.overdrop.free.R

/**
 * Wraps content in a tooltip that shows the bottom sheet drag handle description.
 */
object BottomSheetDragHandle {
    @Composable
    fun DragHandle(
        content: @Composable () -> Unit
    ) {
        val dragHandleDescription = stringResource(R.string.m3c_bottom_sheet_drag_handle_description)
        Box(modifier = Modifier.then(AlignElement(Alignments.horizontal))) {
            val spacing = with(LocalDensity.current) { 4.dp.roundToPx() }
            // Keyed on the rounded pixel spacing, so the provider is rebuilt only when that
            // integer changes.
            val positionProvider = remember(spacing) { TooltipPositionProvider(spacing) }
            // With a constant false key, a new holder is made only when the shared coordinator
            // instance changes.
            val tooltipState = remember(false, TooltipShared.coordinator) {
                TooltipStateHolder(TooltipShared.coordinator)
            }
            TooltipContainer(positionProvider, { Text(dragHandleDescription) }, tooltipState, null, false, content)
        }
    }

    /**
     * A 300 ms tween using the shared standard easing.
     */
    val animationSpec: TweenSpec<Float> = tween(300, easing = FlowDefaults.STANDARD_EASING)
}
