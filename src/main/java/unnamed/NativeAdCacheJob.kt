/*
 * Runs one of three coroutine bodies on an AppStateHolder; kind chooses the body and label drives
 * it across suspensions. create makes a fresh instance with the same owner and kind, and invoke
 * starts that copy. Each body records its next label before a suspending call, so a resume
 * continues at the following branch.
 */
package unnamed

import android.os.SystemClock
import com.google.android.gms.ads.nativead.NativeAd
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import settings.SettingKey

/**
 * Coroutine body with three variants.
 * Kind 0 loads a native ad, caches it with its load time and then waits two minutes.
 * Kind 1 emits a refresh event.
 * Kind 2 stores the last viewed changelog version.
 */
class NativeAdCacheJob(
    @JvmField val owner: AppStateHolder,
    completion: CoroutineContinuation<Any?>,
    @JvmField val kind: Int
) : CoroutineLambda(2, completion), Function2<LaunchScope, CoroutineContinuation<Any?>, Any?> {
    /**
     * 0 before the start, 1 after the first suspending call, 2 after the delay in kind 0; any
     * other value fails with a precondition error.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation<Any?>): CoroutineContinuation<Any?> {
        when (kind) {
            0 -> return NativeAdCacheJob(owner, completion, 0)
            1 -> return NativeAdCacheJob(owner, completion, 1)
            else -> return NativeAdCacheJob(owner, completion, 2)
        }
    }

    override fun invoke(p1: LaunchScope, p2: CoroutineContinuation<Any?>): Any? {
        when (kind) {
            0 -> return (create(p1, p2) as NativeAdCacheJob).invokeSuspend(Unit)
            1 -> return (create(p1, p2) as NativeAdCacheJob).invokeSuspend(Unit)
            else -> return (create(p1, p2) as NativeAdCacheJob).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val loadAd = owner.adLoader
                        label = 1
                        loaded = loadAd.load(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        // After a suspended load, the loaded value is taken from the Outcome that
                        // the coroutine was resumed with.
                        loaded = (result as Outcome).value
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A loaded value that is an OutcomeFailure becomes null, so a failed load caches
                // nothing but still goes on to wait.
                val ad = (if (loaded !is OutcomeFailure) loaded else null) as NativeAd?
                if (ad != null) {
                    val cachedAdTimestamp = owner.nativeAdState
                    // The compare-and-set loop replaces whatever is cached with the new ad and its
                    // elapsedRealtime timestamp, and retries if another writer changes the value
                    // in between.
                    do {
                        val current = cachedAdTimestamp.value
                    } while (!cachedAdTimestamp.compareAndSet(current, CachedAd(ad, SystemClock.elapsedRealtime())))
                }
                // Wait two minutes before finishing
                val wait = DurationUtils.toDuration(120000L, TimeUnitKind.MILLISECONDS)
                // With label 2, a resume after the delay returns Unit instead of loading again.
                label = 2
                if (DelayUtils.delay(wait, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            1 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val events = owner.refreshEvents
                        label = 1
                        val emitter = events.flow as SharedEmitter
                        val done = Unit
                        val emitted = emitter.emit(done, this)
                        // The expression reduces to a check on whether emitted is the suspension
                        // marker; an emit that completes falls through to return Unit.
                        if ((if (emitted === suspended) emitted else done) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val settings: SettingsPreferencesDatabase = owner.settings
                        val key = SettingKey.LastViewedChangelog
                        label = 1
                        // Writes the constant 356 under LastViewedChangelog; label 1 covers the
                        // resume after a suspended write.
                        if (settings.saveSetting(key, 356, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
