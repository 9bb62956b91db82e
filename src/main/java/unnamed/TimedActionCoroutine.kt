package unnamed

/**
 * One pass of a pointer gesture. The drag form waits for a press and the touch slop, then reports the
 * start position, each move and the end of the drag. The press form reports press, release or
 * cancellation through [PressState] and calls the tap callback with the release position.
 */
class TimedActionCoroutine private constructor(
    private val variant: Int,
    private val onPosition: (FloatPair) -> Unit,
    private val onDrag: ((PositionSample, Float) -> Unit)?,
    private val onDragEnd: (() -> Unit)?,
    private val dragSettings: DragSettings?,
    private val taskScope: TaskScope?,
    private val onPress: PressHandler?,
    private val pressState: PressState?,
) {
    /**
     * Drag form: variant 0, and the only constructor that sets onDrag, onDragEnd and dragSettings.
     */
    constructor(
        onDragStart: (FloatPair) -> Unit,
        onDrag: (PositionSample, Float) -> Unit,
        onDragEnd: () -> Unit,
        dragSettings: DragSettings,
    ) : this(0, onDragStart, onDrag, onDragEnd, dragSettings, null, null, null)

    /**
     * Press form: variant 1, with onTap kept as onPosition and called only on release.
     */
    constructor(
        taskScope: TaskScope,
        onPress: PressHandler,
        onTap: (FloatPair) -> Unit,
        pressState: PressState,
    ) : this(1, onTap, null, null, null, taskScope, onPress, pressState)

    suspend operator fun invoke(scope: TimeoutDensityScope) {
        // Any variant other than 0 runs the press form.
        when (variant) {
            0 -> awaitDrag(scope)
            else -> awaitPress(scope)
        }
    }

    private suspend fun awaitDrag(scope: TimeoutDensityScope) {
        // Non-null because only the drag constructor sets variant 0, and it always passes onDrag.
        val onDrag = onDrag!!
        val down = scope.awaitResultWithDefaults(false)

        // Filled in by the slop callback and passed on with the first move.
        val signal = DeferredFloat()
        // A null sample ends the gesture with no callbacks at all, not even onDragEnd.
        val drag = PositionSampler.sample(scope, down.id, down.type, SlopCallback(7, signal)) ?: return

        // The start position is reported before the first move, which carries the value the slop
        // callback wrote.
        onPosition(FloatPair(drag.position))
        onDrag(drag, signal.value)

        // onDragEnd runs only when the wait reports true; otherwise the drag ends silently.
        if (PositionSampler.awaitCondition(scope, drag.id, DragCallback(onDrag, 0))) {
            onDragEnd!!()
        }
    }

    private suspend fun awaitPress(scope: TimeoutDensityScope) {
        // These three are always set by the press constructor.
        val taskScope = taskScope!!
        val onPress = onPress!!
        val pressState = pressState!!

        // Started undispatched so the reset begins before the press is awaited; later state tasks
        // are chained after it.
        val resetJob = CoroutineLauncher.launch(
            taskScope,
            start = StartMode.UNDISPATCHED,
            body = PressResetTask(pressState, null, 0),
        )

        val down = scope.awaitResultWithDefaults()
        down.consume()
        // Identity check: with NoPressHandler no press-start task is queued.
        if (onPress !== NoPressHandler) {
            taskScope.launchAfterReset(resetJob, PressStartTask(onPress, pressState, down, null, 0))
        }

        val result = scope.awaitFirstSuccess(DispatchType.Main)

        // A null result is a cancelled press (mode 0); otherwise it is a release (mode 1) followed
        // by the tap.
        if (result == null) {
            taskScope.launchAfterReset(resetJob, PressEndTask(pressState, null, 0))
        } else {
            result.consume()
            taskScope.launchAfterReset(resetJob, PressEndTask(pressState, null, 1))
            onPosition(FloatPair(result.position))
        }
    }
}
