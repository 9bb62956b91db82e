/*
 * Runs one of two notification coroutines, chosen by constructor argument order: (context,
 * controller) sets mode 0 and (controller, context) sets mode 1. Mode 0 posts weather
 * notifications using the controller's data source, resources and settings. Mode 1 first reads the
 * current NotificationCanShow setting, which defaults to true, and posts a notification only when
 * it is true. Both run as label-driven state machines in which label records the step to resume
 * at, and create rebuilds an instance of the same mode for a new completion.
 */
package unnamed

import android.content.Context
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import settings.SettingKey

public class NotificationPermissionCoroutine : SuspendBlock, Function2<Any?, Any?, Any?> {
    @JvmField public var label: Int = 0
    @JvmField public val mode: Int
    @JvmField public val context: Context
    @JvmField public val controller: NotificationController

    public constructor(context: Context, controller: NotificationController, completion: ContinuationHandle) : super(2, completion) {
        mode = 0
        this.context = context
        this.controller = controller
    }

    public constructor(controller: NotificationController, context: Context, completion: ContinuationHandle) : super(2, completion) {
        mode = 1
        this.controller = controller
        this.context = context
    }

    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        return when (mode) {
            0 -> NotificationPermissionCoroutine(context, controller, completion)
            else -> NotificationPermissionCoroutine(controller, context, completion)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScopeHandle, p2 as ContinuationHandle) as NotificationPermissionCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        when (mode) {
            0 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val dataSource = controller.dataSource
                    val resources = controller.resources
                    val settings: SettingsPreferencesDatabase = controller.settings
                    // label is set before the call so a suspended run resumes in the label-1
                    // branch, which only rethrows a failure and finishes.
                    this.label = 1
                    if (WeatherNotifier.postWeatherNotifications(context, dataSource, resources, settings, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        // Label 2 means the post has already run, so resuming here only rethrows a
                        // failure.
                        if (label == 2) {
                            ResultUtils.throwOnFailure(outcome)
                            return Unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume at label 1, outcome already holds the Boolean delivered by first,
                    // which the check below reads.
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val allowed = controller.settings.observeBoolean(SettingKey.NotificationCanShow, true)
                    this.label = 1
                    // first takes a single value from the setting flow; if it suspends, the
                    // Boolean arrives later as the resume result.
                    outcome = FlowUtils.first(allowed, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A false setting ends the coroutine without posting.
                if (!(outcome as Boolean)) {
                    return Unit
                }
                // label 2 is set before posting so that a suspended post resumes in the label-2
                // branch rather than reading the setting again.
                this.label = 2
                if (NotificationController.postNotification(controller, context, null, this) === suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }
}
