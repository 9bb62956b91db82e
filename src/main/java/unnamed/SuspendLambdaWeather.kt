/*
 * Runs one of many small coroutine bodies from a single class, with kind choosing the body and
 * label recording where a suspended body resumes. Callers start it through invoke, which uses
 * create to build a fresh instance carrying the same owner and payload and then calls
 * invokeSuspend with Unit. Each body casts owner and payload to the types it needs. The bodies
 * cover animating a value to zero, awaiting a task before a follow-up, storing changed appearance
 * settings, fetching data, loading entries, emitting a value, handling a location update, saving
 * the weather provider and running recomposition work. Kinds 2 to 6 share updateAppearance, which
 * moves through a read, a database write and a main-dispatcher step in that order.
 */
package unnamed

import android.content.Intent
import android.view.View

import com.google.android.gms.location.LocationResult

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import widget.dd.com.overdrop.background.service.UpdateWidgetService
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import settings.SettingKey as PreferenceKey

/**
 * Several coroutine bodies sharing one class; [kind] selects the body that runs.
 */
class SuspendLambdaWeather(
    var owner: Any?,
    val payload: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 means not yet started, and each step sets the next
     * value before its suspending call, so a later resume enters the matching branch.
     */
    var label = 0

    /**
     * Builds a kind 11 body, with the repository as owner and the provider string as payload.
     */
    constructor(
        settings: SettingsRepository,
        provider: String,
        completion: Continuation<Any?>?,
    ) : this(settings, provider, completion, 11) {
        PreferenceKey.HourFormat
    }

    /**
     * Builds a kind 9 body; owner starts as null and create fills it with the value to emit.
     */
    constructor(
        collector: ValueCollector,
        completion: Continuation<Any?>?,
    ) : this(null, collector, completion, 9)

    /**
     * Returns a new instance for each start, so label and owner are never shared between runs;
     * only kind 9 keeps the incoming value, storing it as owner, while the other kinds ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return when (kind) {
            9 -> {
                val lambda = unnamed.SuspendLambdaWeather(
                    payload as ValueCollector,
                    completion as Continuation<Any?>?
                )
                lambda.owner = value
                lambda
            }
            11 -> unnamed.SuspendLambdaWeather(
                owner as SettingsRepository,
                payload as String,
                completion as Continuation<Any?>?
            )
            else -> unnamed.SuspendLambdaWeather(
                owner,
                payload,
                completion as Continuation<Any?>?,
                kind
            )
        }
    }

    /**
     * Function2 entry point: p2 is the caller's continuation, and the new instance starts at label
     * 0 with Unit as its result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val next = create(
            p1,
            p2 as Continuation<*>?
        ) as SuspendLambdaWeather
        return next.invokeSuspend(Unit)
    }

    /**
     * A failure handed in by resume is rethrown through throwIfFailure before any step goes on,
     * and returning COROUTINE_SUSPENDED means a later resume will call this again with the step's
     * result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwIfFailure(result)
                        // Kind 0 animates the owner's float toward 0.0f along the curve passed as
                        // payload.
                        val animation = (owner as AnimationHolder).animation as AnimatedFloat
                        label = 1
                        if (AnimatedFloat.animateToTarget(
                                animation,
                                0.0f,
                                payload as AnimationCurve,
                                null,
                                this,
                                12
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwIfFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 1 takes two steps in order: it awaits the owner's task, then runs the payload's
            // follow-up; label 2 means the follow-up has already finished.
            1 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwIfFailure(result)
                        label = 1
                        if ((owner as WaitableTask).awaitCompletion(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwIfFailure(result)
                    }
                    2 -> {
                        ResultUtils.throwIfFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached both when awaitCompletion returns at once and when it resumes at label
                // 1, so the follow-up never starts before the wait ends.
                label = 2
                if ((payload as FollowUpTask).execute(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Kinds 2 to 6 each replace one Appearance field with the payload setting and pass
            // null for the fields they leave unchanged; the same setting then goes to an
            // ApplyOnMainLambda whose kind runs from 10 to 14.
            2 -> return updateAppearance(
                result,
                { Appearance.copy(it, null, null, null, payload as ColorSetting, null, false, 223) },
                ApplyOnMainLambda(payload as ColorSetting, null, 10)
            )
            3 -> return updateAppearance(
                result,
                { Appearance.copy(it, null, payload as IconSetting, null, null, null, false, 251) },
                ApplyOnMainLambda(payload as IconSetting, null, 11)
            )
            4 -> return updateAppearance(
                result,
                { Appearance.copy(it, null, null, null, null, payload as LayoutSetting, false, 191) },
                ApplyOnMainLambda(payload as LayoutSetting, null, 12)
            )
            5 -> return updateAppearance(
                result,
                { Appearance.copy(it, null, null, payload as FontSetting, null, null, false, 247) },
                ApplyOnMainLambda(payload as FontSetting, null, 13)
            )
            6 -> return updateAppearance(
                result,
                { Appearance.copy(it, payload as ThemeSetting, null, null, null, null, false, 253) },
                ApplyOnMainLambda(payload as ThemeSetting, null, 14)
            )
            // Kind 7 returns the fetch result itself rather than Unit, either directly when fetch
            // does not suspend or as the resumed result at label 1.
            7 -> {
                return when (label) {
                    0 -> {
                        ResultUtils.throwIfFailure(result)
                        val source = (owner as DataSourceHolder).source
                        label = 1
                        source.fetch(payload as FetchRequest, this)
                    }
                    1 -> {
                        ResultUtils.throwIfFailure(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Kind 8 calls onFinished exactly once on every exit: after a normal finish, or before
            // rethrowing an error raised by loadEntries or delivered on resume.
            8 -> {
                val onFinished = payload as Function0<*>
                // onFinished runs once the entries are loaded or loading failed, not on suspension
                when (label) {
                    0 -> {
                        ResultUtils.throwIfFailure(result)
                        try {
                            label = 1
                            if (EntrySource.loadEntries(owner as EntrySource, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            onFinished.invoke()
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            ResultUtils.throwIfFailure(result)
                        } catch (e: Throwable) {
                            onFinished.invoke()
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                onFinished.invoke()
                return Unit
            }
            9 -> {
                // Kind 9 reads the value before owner is cleared, because the resume at label 1 no
                // longer needs it.
                val value = owner
                when (label) {
                    0 -> {
                        ResultUtils.throwIfFailure(result)
                        val collector = payload as ValueCollector
                        // Drops the instance's reference to the value while emit may be suspended.
                        owner = null
                        label = 1
                        if (collector.emit(value, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwIfFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            10 -> {
                val service = payload as UpdateWidgetService
                when (label) {
                    0 -> {
                        ResultUtils.throwIfFailure(result)
                        val intent = owner as Intent
                        // When the intent carries no location result, the body ends with Unit and
                        // the location manager is never called.
                        val locationResult = LocationResult.extractResult(intent) ?: return Unit
                        label = 1
                        if (service.locationManager.handleResult(locationResult, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwIfFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 11 writes the provider string under the WeatherProvider key of the settings
            // database.
            11 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwIfFailure(result)
                        val preferences: SettingsPreferencesDatabase = (owner as SettingsRepository).database
                        label = 1
                        if (preferences.putString(
                                PreferenceKey.WeatherProvider,
                                payload as String,
                                this
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwIfFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            12 -> {
                // Kind 12 runs RecompositionLambda in the composition's run context and releases
                // the view's composition tag on every exit, including thrown and resumed failures.
                val composition = owner as CompositionOwner
                val rowView = payload as View
                when (label) {
                    0 -> {
                        ResultUtils.throwIfFailure(result)
                        try {
                            label = 1
                            if (CoroutineUtils.runWithContext(
                                    composition.runContext,
                                    RecompositionLambda(2, null, 1),
                                    this
                                ) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            releaseCompositionTag(rowView, composition)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            ResultUtils.throwIfFailure(result)
                        } catch (e: Throwable) {
                            releaseCompositionTag(rowView, composition)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                releaseCompositionTag(rowView, composition)
                return Unit
            }
            else -> {
                // Any kind not listed submits the payload text; state is read first, so a resume
                // at label 1 only checks the result and returns Unit.
                val state = label
                ResultUtils.throwIfFailure(result)
                if (state == 0) {
                    label = 1
                    if (TextSubmitter.submit(owner as TextSubmitter, payload as String, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Reads the current [Appearance], stores the copy made by [update] and then runs
     * [mainBlock] on the main dispatcher.
     */
    private fun updateAppearance(
        result: Any?,
        update: (Appearance) -> Appearance,
        mainBlock: ApplyOnMainLambda,
    ): Any? {
        // Steps: label 0 reads the first appearance from the flow, 1 resumes with it, 2 follows
        // the database update and 3 follows the main-dispatcher block.
        val repository = owner as AppearanceRepository
        when (label) {
            // Labels 0 and 1 share a branch because both go on with a current Appearance, whether
            // firstValue returned it at once or it came back through resume.
            0, 1 -> {
                val current: Any?
                if (label == 0) {
                    ResultUtils.throwIfFailure(result)
                    label = 1
                    current = CoroutineUtils.firstValue(repository.appearanceFlow, this)
                    if (current === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    ResultUtils.throwIfFailure(result)
                    // At label 1 the resumed result is the value firstValue produced.
                    current = result
                }
                val updated = update(current as Appearance)
                val dao = repository.database.appearanceDao()
                // Set before the update call, so a suspended update resumes at label 2 and skips
                // reading the flow again.
                label = 2
                if (dao.update(updated, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            2 -> {
                ResultUtils.throwIfFailure(result)
            }
            3 -> {
                ResultUtils.throwIfFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both a direct update and a resume at label 2 arrive here, so the main-dispatcher block
        // runs only after the database write has finished.
        label = 3
        if (DispatcherUtils.runOn(MainDispatcherHolder.dispatcher, mainBlock, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /** Clears the view's composition context tag if it still points at [composition]. */
    private fun releaseCompositionTag(rowView: View, composition: CompositionOwner) {
        // Uses an identity check, so a tag that now points at a different composition is left
        // unchanged.
        if (ViewCompositionTags.findCompositionContext(rowView) === composition) {
            rowView.setTag(
                widget.dd.com.overdrop.free.R.id.androidx_compose_ui_view_composition_context,
                null
            )
        }
    }
}
