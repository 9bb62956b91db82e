/*
 * Maps the flow's current value to a result chosen by kind. Each branch casts the value to the
 * type its kind expects and throws ClassCastException on any other type.
 */
package unnamed

class LazyValueProvider(private val self: ListStateFlow, private val kind: Int) : () -> Any {

    override operator fun invoke(): Any = when (kind) {
        // Keeps only entries whose navigator is named "composable".
        0 -> {
            (self.value as List<*>).filter { (it as NavEntry).destination.navigatorName == "composable" }
        }

        1 -> {
            FloatValue((self.value as Number).toFloat())
        }

        2 -> LongValue((self.value as LongValue).value)
        3 -> {
            @Suppress("UNUSED_VARIABLE")
            val defaults = DefaultValues.current
            LongValue((self.value as LongValue).value)
        }
        else -> AlphaConverter.convert((self.value as ProgressState).fraction * 100f)
    }
}
