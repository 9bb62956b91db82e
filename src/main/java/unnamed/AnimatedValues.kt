/*
 * Wraps a target value in a remembered animation. animateDp and animateFloat pick default specs
 * and labels from the defaults bit mask, then delegate to animateValue. Across recompositions,
 * animateValue keeps a result holder, an animatable, a target queue and the latest spec and
 * listener states, reading them from the composer in a fixed order. A side effect sends each new
 * target into the queue, and a launched effect keyed on the queue runs the task built by
 * toggleAutoReconnect. The returned value is the holder's value when set, otherwise the
 * animatable's value state.
 */
package unnamed

@JvmField
val zeroVector: FlowProvider = springSpec()

@JvmField
val visibilityVector: FlowProvider = springSpec(visibilityThreshold = FloatConfig(0.4f))

// changed and defaults are the caller's change flags and the bit mask of parameters left at their defaults.
fun animateDp(
    value: Float,
    spec: FiniteMotionSpec?,
    label: String?,
    composer: UiComposer,
    changed: Int,
    defaults: Int
): AnimatedValue {
    // Bit 2 of defaults marks spec as defaulted and bit 4 the label; e.g. defaults = 6 gives
    // visibilityVector and "DpAnimation".
    val resolvedSpec = if ((defaults and 2) != 0) visibilityVector else spec
    val resolvedLabel = if ((defaults and 4) != 0) "DpAnimation" else label
    // The caller's change bits are shifted into the positions animateValue reads, and the final 8
    // makes animateValue treat its threshold as null, which it already is here.
    return animateValue(
        FloatConfig(value),
        Converters.dpConverter,
        resolvedSpec,
        null,
        resolvedLabel,
        composer,
        ((changed shl 3) and 0x380) or ((changed shl 6) and 0xe000),
        8
    )
}

fun animateFloat(
    value: Float,
    spec: MotionSpec?,
    label: String?,
    composer: UiComposer,
    changed: Int,
    defaults: Int
): AnimatedValue {
    val defaultSpec = zeroVector
    var requestedSpec = spec
    // Bit 2 of defaults selects zeroVector; bit 8 selects the default label.
    if ((defaults and 2) != 0) {
        requestedSpec = defaultSpec
    }
    val resolvedLabel = if ((defaults and 8) != 0) "FloatAnimation" else label
    // Identity comparison: only the shared zeroVector instance, whether defaulted or passed in, is
    // replaced by the remembered 0.01-threshold spring.
    val resolvedSpec: MotionSpec?
    if (requestedSpec === defaultSpec) {
        val composerImpl = composer as UiComposerImpl
        // The spring is rebuilt only if the composer reports the constant as changed or the slot
        // is still empty.
        composerImpl.startGroup(1144115775)
        val thresholdChanged = composerImpl.changed(0.01f)
        var remembered = composerImpl.rememberedValue()
        if (thresholdChanged || remembered === ComposerDefaults.empty) {
            remembered = springSpec(visibilityThreshold = 0.01f)
            composerImpl.updateRememberedValue(remembered)
        }
        val thresholdSpec = remembered as FlowProvider
        composerImpl.endGroup(false)
        resolvedSpec = thresholdSpec
    } else {
        val composerImpl = composer as UiComposerImpl
        // An empty group with a different key keeps this branch's slot layout distinct from the
        // other branch.
        composerImpl.startGroup(1144225701)
        composerImpl.endGroup(false)
        resolvedSpec = requestedSpec
    }
    // A defaults value of 0 leaves animateValue's null threshold argument as it is.
    return animateValue(
        value,
        Converters.floatConverter,
        resolvedSpec,
        null,
        resolvedLabel,
        composer,
        (changed shl 3) and 0xe000,
        0
    )
}

fun animateValue(
    target: Any?,
    converter: ValueConverter,
    spec: MotionSpec?,
    threshold: Float?,
    label: String?,
    composer: UiComposer,
    changed: Int,
    defaults: Int
): AnimatedValue {
    var visibilityThreshold = threshold
    // Bit 8 of defaults forces the threshold to null.
    if ((defaults and 8) != 0) {
        visibilityThreshold = null
    }
    val composerImpl = composer as UiComposerImpl
    val empty = ComposerDefaults.empty

    // Slots are read in the same order on every call; reordering or skipping a read would pair
    // each slot with the wrong object.
    var resultSlot = composerImpl.rememberedValue()
    if (resultSlot === empty) {
        // The holder starts at null, so until something writes it the animatable's value state is
        // returned.
        resultSlot = FlowBuilder.mutableValueOf(null)
        composerImpl.updateRememberedValue(resultSlot)
    }
    val resultHolder: AnimatedValue = resultSlot as MutableValueHolder

    var animatableSlot = composerImpl.rememberedValue()
    if (animatableSlot === empty) {
        // Created once with the first target; later targets do not recreate it but reach it
        // through the queue.
        animatableSlot = AnimatableValue(target, converter, visibilityThreshold)
        composerImpl.updateRememberedValue(animatableSlot)
    }
    val animatable = animatableSlot as AnimatableValue

    val listenerState = FlowBuilder.rememberLatest(null, composerImpl)

    // A spring spec gets the requested visibility threshold if it carries a different one.
    var resolvedSpec = spec
    if (visibilityThreshold != null && resolvedSpec is FlowProvider) {
        if (resolvedSpec.visibilityThreshold != visibilityThreshold) {
            // The copy keeps velocityHash and sc and only replaces the threshold; e.g. a spring at
            // 0.4 with a requested 0.01 becomes a new spring at 0.01.
            resolvedSpec = FlowProvider(
                resolvedSpec.velocityHash,
                resolvedSpec.sc,
                visibilityThreshold
            )
        }
    }
    // The latest spec goes into a remembered state that is handed to the launched task.
    val specState = FlowBuilder.rememberLatest(resolvedSpec, composerImpl)

    var channelSlot = composerImpl.rememberedValue()
    if (channelSlot === empty) {
        channelSlot = AppHelpers.createChannel(-1, 6, null)
        composerImpl.updateRememberedValue(channelSlot)
    }
    val channel = channelSlot as TargetQueue

    // The send effect is rebuilt whenever the target instance changes, so the side effect delivers
    // the new target after composition.
    val targetChanged = composerImpl.changedInstance(channel) or composerImpl.changedInstance(target)
    var sendSlot = composerImpl.rememberedValue()
    if (targetChanged || sendSlot === empty) {
        sendSlot = ProductEffect(2, channel, target)
        composerImpl.updateRememberedValue(sendSlot)
    }
    @Suppress("UNCHECKED_CAST")
    SharedFlowFactory.sideEffect(sendSlot as () -> Unit, composerImpl)

    val jobChanged = composerImpl.changedInstance(channel) or composerImpl.changedInstance(animatable) or
        composerImpl.changed(specState) or composerImpl.changed(listenerState)
    var launchSlot = composerImpl.rememberedValue()
    if (jobChanged || launchSlot === empty) {
        // The task is rebuilt when the queue, the animatable or either state changes, while the
        // launched effect itself is keyed only on the queue.
        val task = toggleAutoReconnect(channel, animatable, specState, listenerState, null, 1)
        composerImpl.updateRememberedValue(task)
        launchSlot = task
    }
    @Suppress("UNCHECKED_CAST")
    SharedFlowFactory.launchedEffect(composerImpl, channel, launchSlot as Function2<Any?, Any?, Any?>)

    val value = resultHolder.value as AnimatedValue?
    return value ?: animatable.valueState
}
