package unnamed

/**
 * Sends [delta] as the second half of a packed pair to the owner's offset action and returns the
 * second half of the result. With a reversed axis, both the sent and the returned value are negated.
 */
class ScaledDeltaCoroutine(
    val owner: ScaleOwner,
) {
    suspend operator fun invoke(delta: Float): Float {
        // A missing offset action throws instead of skipping the scroll.
        val action = owner.node.properties.entries.find(ActionKeys.offsetBy) as (suspend (FloatPair) -> FloatPair)?
            ?: throw Errors.create("Required value was null.")

        val reversed = (owner.node.properties.require(StateKeys.axisState) as SpringState).reversed
        val sent = if (reversed) -delta else delta
        // First half is 0.0f, second half the raw bits of sent; with delta 3.5 and a reversed
        // axis, the low bits hold -3.5.
        val packed = (0.0f.toRawBits().toLong() shl 32) or (sent.toRawBits().toLong() and 0xffffffffL)

        val result = action(FloatPair(packed)).packed
        val second = Float.fromBits((result and 0xffffffffL).toInt())
        return if (reversed) -second else second
    }
}
