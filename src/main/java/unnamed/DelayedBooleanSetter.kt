package unnamed

import kotlinx.coroutines.delay

/**
 * The state changes only when run is called; constructing this sets nothing.
 */
class DelayedBooleanSetter(val enabled: Boolean, val state: StateValue<Boolean>) {
    suspend fun run(){
        // Switching on waits 600 ms first; switching off is applied at once.
        if (enabled) delay(600L)
        state.setValue(enabled)
    }

}
