package unnamed

import androidx.compose.foundation.interaction.HoverInteraction.Enter as ValueRef
import androidx.compose.foundation.interaction.HoverInteraction.Exit as WrappedValueRef
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionEmitter

class SuspendInvoker(
    val block: InteractionEmitter,
    val flow: ValueRef

) {

    /**
     * The wrapped form emits a WrappedValueRef around flow instead of flow itself, so collectors
     * can tell the two calls apart.
     */
    suspend fun invokeWrapped(){
        block.emit(WrappedValueRef(flow))
    }

    suspend fun invokeDirect(){
        block.emit(flow)
    }
}
