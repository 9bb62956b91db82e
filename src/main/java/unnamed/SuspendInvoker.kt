package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

class SuspendInvoker(
    val interactionSource: MutableInteractionSource,
    val enter: HoverInteraction.Enter

) {

    /**
     * The wrapped form emits a HoverInteraction.Exit for enter instead of enter itself, so
     * collectors can tell the two calls apart.
     */
    suspend fun invokeWrapped(){
        interactionSource.emit(HoverInteraction.Exit(enter))
    }

    suspend fun invokeDirect(){
        interactionSource.emit(enter)
    }
}
