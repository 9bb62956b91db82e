/*
 * Static helpers with no mutable state, grouped in the companion of an abstract callback class.
 * They cover coroutine scope checks, a Play services ownership and signature check, logging under
 * one tag, Material end-icon tint and accessibility setup, set and collection utilities, SQLite
 * access to offline signal tables, hand-driven Compose functions for a player screen, and an
 * encoded duration format with an ISO-style parser. Several helpers work in pairs: readStatistic
 * queries through queryStatistic, isGooglePlayServicesValid starts with isPackageOpAllowed,
 * DrawButtonRow hosts ObserveFragmentContent, and PlayerControls builds PlayButton and
 * AnimatedToggle. parseDuration sums components with addLongDurationSaturated and encodes them
 * through toDuration, which tags the low bit via durationOfNanos or durationOfMillis. Each
 * composable function opens a restart group, fills dirty bits for its parameters, then emits or
 * skips, and finally registers a restart block built from the same arguments.
 */
package unnamed

import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.PorterDuff
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Objects
import java.util.SortedSet
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import widget.dd.com.overdrop.free.R

/**
 * Subclasses supply five callbacks. The class keeps no instance state, so every shared value lives
 * in the companion object below.
 */
abstract class SharedHelpers {

    abstract fun bindSession(inputSurface: InputSurface, lifecycleViewModel: LifecycleModel)

    abstract fun onFailure(message: String, status: Throwable)

    abstract fun release()

    abstract fun onEvent(viewModelEvent: ModelEvent)

    abstract fun onStop()

    companion object {

        // Shared instances built once when the companion initializes. @JvmField exposes each one
        // to Java callers as a plain static field without a getter.
        @JvmField
        val contentLambda = ComposableLambdaHolder(ContentBlock(6), false, 486633673)

        @JvmField
        val defaultHandler = HandlerToken(1)

        // A zero-length array cannot hold anything, so this one instance can be handed out
        // wherever an empty stack trace is needed instead of allocating a new array.
        @JvmField
        val emptyStackTrace = arrayOf<StackTraceElement>()

        @JvmField
        val defaultOption = OptionToken(17)

        @JvmField
        val singleMarker = SingleMarker(1)

        // buildKeyRegistry installs this as the default marker of every registry it creates.
        @JvmField
        val repeatingMarker = RepeatingMarker(1)

        // A scope whose context carries no job counts as active, because there is no job whose
        // cancellation could end it. Otherwise the answer is the job's own isActive state.
        @JvmStatic
        fun isScopeActive(scope: ScopeOwner): Boolean {
            val job = scope.scopeContext()[Constants.JOB_KEY] as JobHandle?
            if (job != null) {
                return job.isActive()
            }
            return true
        }

        // Collects every feature whose name equals name, so more than one entry may match. A known
        // name returns false only when none of its matches is supported by either the framework or
        // the WebView.
        @JvmStatic
        fun hasFeature(name: String): Boolean {
            // A fresh unmodifiable view of WebFeature.ALL is taken on each call, so the loop below
            // cannot add to or remove from the shared set.
            val DEVICE_FEATURES = Collections.unmodifiableSet<WebFeature>(WebFeature.ALL)

            val features = mutableSetOf<WebFeature>()
            for (feature in DEVICE_FEATURES) {
                if (feature.name == name) {
                    features.add(feature)
                }
            }
            // An empty match list means the name is not a known feature. That is a different
            // outcome from a known feature that nothing supports, which returns false without
            // reporting an error.
            if (features.isNotEmpty()) {
                for (feature in features) {
                    // One supporting side is enough: a feature counts when either the platform
                    // framework or the installed WebView reports it.
                    if (feature.isSupportedByFramework() || feature.isSupportedByWebView()) {
                        return true
                    }
                }
                return false
            }

            // Error for unknown feature names.
            FeatureErrors.unknownFeature("Unknown feature " + name)

            // Reached only after FeatureErrors.unknownFeature returns, so in that case callers see
            // false for unknown names.
            return false
        }

        // Returns true only when three checks pass: uid owns the Play services package, the
        // package manager finds it, and its signature matches a release signature or a test
        // signature accepted on this build.
        @JvmStatic
        fun isGooglePlayServicesValid(context: Context, uid: Int): Boolean {
            if (isPackageOpAllowed(uid, context, "com.google.android.gms")) {
                val packageManager = context.packageManager

                val packageInfo: PackageInfo?

                try {
                    // GET_SIGNATURES makes the returned PackageInfo carry the signing certificates
                    // that matchesSignature inspects below.
                    packageInfo = packageManager.getPackageInfo(
                        "com.google.android.gms",
                        PackageManager.GET_SIGNATURES,
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // A missing package is logged only when the UidVerifier tag is enabled at
                    // DEBUG level, and the check fails either way.
                    if (Log.isLoggable("UidVerifier", Log.DEBUG)) {
                        Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false")
                    }
                    return false
                }

                // The verifier instance is used only for its context, in the test-key branch.
                val googleSignatureVerifier =
                    SignatureVerifier.getInstance(context)

                // Make sure we are signed by Google; test keys only count where the build accepts them.
                if (packageInfo != null) {
                    // Trace: a release-signature match returns true at once. Otherwise a
                    // test-signature match passes only when BuildPolicy accepts test keys for the
                    // verifier's context. Matching neither returns false.
                    if (!SignatureVerifier.matchesSignature(packageInfo, false)) {
                        if (!SignatureVerifier.matchesSignature(packageInfo, true)) {
                            return false
                        }
                        if (!BuildPolicy.acceptsTestKeys(googleSignatureVerifier.context as Context)) {
                            Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.")
                            return false
                        }
                    }
                    return true
                }
                return false
            }
            return false
        }

        // Never returns normally. It gives callers one uniform message, naming the key, for a
        // missing or mistyped saved-state entry.
        @JvmStatic
        fun throwMissingSavedState(key: String) {
            throw IllegalArgumentException(
                Helpers.concat(
                    "No valid saved state was found for the key '",
                    key,
                    "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.",
                ),
            )
        }

        // All display logging goes through the FIAM.Display tag. The isLoggable checks use
        // Log.DEBUG (3) and Log.INFO (4), so these messages are dropped unless that level is
        // enabled for the tag.
        @JvmStatic
        fun logDebug(message: String) {
            if (Log.isLoggable("FIAM.Display", 3)) {
                Log.d("FIAM.Display", message)
            }
        }

        @JvmStatic
        fun logValue(label: String, value: Float) {
            // Produces lines such as "scale: 1.5", passing through the same DEBUG gate as
            // logDebug.
            logDebug(label + ": " + value)
        }

        @JvmStatic
        fun logPoint(label: String, x: Float, y: Float) {
            // Formats as "label: (x, y)", for example "origin: (10.0, 20.0)", also behind the
            // DEBUG gate.
            logDebug(label + ": (" + x + ", " + y + ")")
        }

        @JvmStatic
        fun logError(message: String) {
            // Errors are written without an isLoggable check, unlike the debug and info helpers.
            Log.e("FIAM.Display", message)
        }

        @JvmStatic
        fun logInfo(message: String) {
            if (Log.isLoggable("FIAM.Display", 4)) {
                Log.i("FIAM.Display", message)
            }
        }

        // then appends the callback element after every element already in modifier.
        // withRequesterElement and withConfigElement follow the same pattern with their own
        // element types.
        @JvmStatic
        fun withCallbackElement(modifier: Modifier, callback: (Any?) -> Unit): Modifier {
            return modifier.then(CallbackElement(callback))
        }

        // Collapses a stateful tint list into the single color for the current combined state and
        // applies it as a fixed tint. The icon keeps that color until this is called again after a
        // state change.
        @JvmStatic
        fun applyEndIconTint(
            layout: TextInputLayout,
            button: CheckableImageButton,
            endIconTintList: ColorStateList?,
        ) {
            val endIconDrawable = button.drawable
            // Nothing happens without a drawable, without a list, or with a list that has no
            // state-specific colors. In those cases the drawable keeps whatever tint it already
            // had.
            if (button.drawable == null || endIconTintList == null || !endIconTintList.isStateful) {
                return
            }
            // Array concatenation with the layout's states first and the button's after. For
            // example, a focused layout with a checked button yields both states in one array, and
            // getColorForState matches against all of them.
            val endIconDrawableStateSet =
                layout.drawableState +
                    button.drawableState
            val defaultEndIconColor = endIconTintList.getColorForState(
                endIconDrawableStateSet,
                endIconTintList.defaultColor,
            )
            val color = ColorStateList.valueOf(defaultEndIconColor)
            // mutate gives the drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource. The result is set back on the button
            // because mutate may return a different instance.
            val newEndIconDrawable = endIconDrawable!!.mutate()
            newEndIconDrawable.setTintList(color)
            button.setImageDrawable(newEndIconDrawable)
        }

        // Unlike applyEndIconTint, this always tints a present drawable. A stateful list is
        // collapsed to the color for the current state, any other list is applied as is (null
        // clears the tint), and the mode is changed only when one is given.
        @JvmStatic
        fun applyEndIconTintMode(
            layout: TextInputLayout,
            button: CheckableImageButton,
            endIconTintList: ColorStateList?,
            endIconTintMode: PorterDuff.Mode?,
        ) {
            var endIconDrawable = button.drawable
            if (endIconDrawable != null) {
                // Mutated before any tint call, so the tint and mode stay on this button's
                // drawable.
                endIconDrawable = endIconDrawable.mutate()
                if (endIconTintList != null && endIconTintList.isStateful) {
                    val endIconDrawableStateSet =
                        layout.drawableState +
                            button.drawableState
                    val defaultEndIconColor = endIconTintList.getColorForState(
                        endIconDrawableStateSet,
                        endIconTintList.defaultColor,
                    )
                    val color = ColorStateList.valueOf(defaultEndIconColor)
                    endIconDrawable.setTintList(color)
                } else {
                    endIconDrawable.setTintList(endIconTintList)
                }
                if (endIconTintMode != null) {
                    endIconDrawable.setTintMode(endIconTintMode)
                }
            }
            // Reference comparison: the drawable is set again only when mutate returned a
            // different object, which avoids a redundant setImageDrawable.
            if (button.drawable !== endIconDrawable) {
                button.setImageDrawable(endIconDrawable)
            }
        }

        /**
         * Updates the clickable state of the button.
         *
         * @param button CheckableImageButton
         * @param onLongClickListener View.OnLongClickListener
         */
        @JvmStatic
        fun updateClickableState(
            button: CheckableImageButton,
            onLongClickListener: View.OnLongClickListener?,
        ) {
            // The button is focusable when it has any action, but clickable and pressable only
            // with a click listener. A long-click listener alone makes it focusable and
            // long-clickable, not clickable.
            val hasButtonClickListener = button.hasOnClickListeners()
            val hasButtonLongClickListener = onLongClickListener != null
            val hasButtonActions = hasButtonClickListener || hasButtonLongClickListener
            button.isFocusable = hasButtonActions
            button.isClickable = hasButtonClickListener
            button.isPressable = hasButtonClickListener
            // Below API 26 the long-clickable flag is left untouched in exactly one case: a click
            // listener with no long-click listener, where hasButtonActions is true and
            // hasButtonLongClickListener is false. In every other case the flag mirrors whether a
            // long-click listener exists.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) || !hasButtonActions || hasButtonLongClickListener) {
                button.isLongClickable = hasButtonLongClickListener
            }
            // Buttons with no action are marked unimportant for accessibility, matching their lack
            // of focus.
            button.importantForAccessibility =
                if (hasButtonActions) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        /**
         * Sets the button's tooltip, which is cleared when the button is not focusable. On API 26+
         * the View tooltip API is used; below it a fallback is applied only when no long-click
         * listener is set.
         */
        @JvmStatic
        fun setTooltipCompat(
            button: CheckableImageButton,
            onLongClickListener: View.OnLongClickListener?,
            tooltipText: CharSequence?,
        ) {
            var tooltipText = tooltipText
            // Depends on the focus state set by updateClickableState, so that should run first. An
            // unfocusable button ends up with a null tooltip.
            if (!button.isFocusable) {
                tooltipText = null
            }
            // On API 26 and up the platform tooltip attribute is set directly, and the fallback
            // below is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                button.tooltipText = tooltipText
                return
            }
            // Below API 26 the compat tooltip is installed only when no long-click listener is
            // passed. With a listener, no tooltip call is made at all.
            if (onLongClickListener == null) {
                ViewSupport.setTooltipText(button, tooltipText)
            }
        }

        /**
         * Checks whether [uid] owns [packageName].
         *
         * @return false if the check throws a [SecurityException].
         */
        @JvmStatic
        fun isPackageOpAllowed(uid: Int, context: Context, packageName: String): Boolean {
            val packageWrapper =
                PackageWrappers.of(context)
            try {
                // "appops" is the value of Context.APP_OPS_SERVICE. A missing service raises
                // NullPointerException, which the catch below does not handle, so only a failed
                // ownership check turns into false.
                val appOps = packageWrapper.context.getSystemService("appops") as AppOpsManager?
                    ?: throw NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null")
                // checkPackage throws SecurityException when packageName does not belong to uid,
                // so returning normally means the pair matches.
                appOps.checkPackage(uid, packageName)
                return true
            } catch (e: SecurityException) {
                return false
            }
        }

        @JvmStatic
        fun withRequesterElement(modifier: Modifier, requester: RequesterHandle): Modifier {
            return modifier.then(RequesterElement(requester))
        }

        // Sorts each key into one of two maps: keys flagged repeating go to repeatingValues with
        // the REPEATING marker, and the rest go to singleValues with the SINGLE marker. Putting a
        // key into one map first removes it from the other, so each key ends in exactly one map
        // and a duplicate only overwrites its own entry.
        @JvmStatic
        fun buildKeyRegistry(keys: Set<*>): KeyRegistry? {
            val registry = KeyRegistry(3)
            registry.defaultMarker = repeatingMarker
            for (element in keys) {
                // An element that is not a RegistryKey throws ClassCastException here, before the
                // null check on the key runs.
                val key = element as RegistryKey
                // Both maps are fetched on every iteration and changed in place, so the returned
                // registry carries every key processed.
                val repeatingValues = registry.repeatingValues as HashMap<Any?, Any?>
                val singleValues = registry.singleValues as HashMap<Any?, Any?>
                Args.requireNotNull(key, "key")
                val repeating = key.repeating
                if (repeating) {
                    val marker = KeyRegistry.REPEATING
                    if (repeating) {
                        singleValues.remove(key)
                        repeatingValues.put(key, marker)
                        continue
                    }
                    Errors.invalidArgument("key must be repeating")
                    return null
                }
                val marker = KeyRegistry.SINGLE
                repeatingValues.remove(key)
                singleValues.put(key, marker)
            }
            return registry
        }

        /** Converts seconds since 1904-01-01 (the MP4 epoch) to a [Date]. */
        @JvmStatic
        fun fromMp4Time(seconds: Long): Date {
            // Shifts the count by the fixed difference between the two epochs, then converts
            // seconds to milliseconds. An input equal to that difference maps to epoch millisecond
            // 0, and smaller inputs give negative milliseconds.
            return Date((seconds + -2082844800L) * 1000L)
        }

        @JvmStatic
        fun unionOf(set1: Set<*>, set2: SetView): SetUnion {
            // Both arguments are checked before the union is built, so a failure names the missing
            // set instead of surfacing later, on first use.
            UiSupport.checkNotNull(set1, "set1")
            UiSupport.checkNotNull(set2, "set2")

            return SetUnion(set1, set2)
        }

        // Turns each event time that has cues into a span that runs to the next event time. With
        // event times [0, 100, 250] and cues at 0 and 100, it emits (0, 100) and (100, 150). An
        // event with no cues emits nothing.
        @JvmStatic
        fun emitNonEmptyRanges(
            segmentOffsets: CueTimeline,
            dataCollector: CueConsumer,
        ) {
            var i = 0
            // The count is read again on every pass. Reading index i + 1 below requires that i is
            // not the last index.
            while (i < segmentOffsets.eventTimeCount()) {
                val segmentStart: Long = segmentOffsets.eventTime(i)
                val datapoints = segmentOffsets.cuesAt(segmentStart)
                if (!datapoints.isEmpty()) {
                    // Cues at the final event time have no later time to end their span, so this
                    // case goes to Checks.fail and the walk stops without emitting anything
                    // further.
                    if (i == segmentOffsets.eventTimeCount() - 1) {
                        Checks.fail()
                        return
                    }
                    val duration = segmentOffsets.eventTime(i + 1) - segmentOffsets.eventTime(i)
                    // Two equal consecutive times give a zero-length span, which is skipped rather
                    // than emitted.
                    if (duration > 0L) {
                        dataCollector.accept(TimedCues(segmentStart, duration, datapoints))
                    }
                }
                i++
            }
        }

        /** Filters [set] by [predicate], combining with an existing filter instead of nesting. */
        @JvmStatic
        fun withComparator(set: Set<*>, predicate: SetPredicate): FilteredSet {
            // Sorted inputs stay sorted in the result, and an input that is already filtered is
            // unwrapped, so filtering twice yields one wrapper. Filtering FilteredSet(s, p) by q
            // returns a wrapper over s with AndPredicate([p, q]).
            if (set is SortedSet<*>) {
                if (set is FilteredSet) {
                    val existing = set.predicate
                    val combined = AndPredicate(Arrays.asList(existing, predicate))
                    // In this branch the unwrapped set must itself be a SortedSet; otherwise the
                    // cast throws ClassCastException.
                    val unfiltered = set.unfiltered as SortedSet<*>
                    return FilteredSortedSet(unfiltered, combined)
                }
                return FilteredSortedSet(set, predicate)
            }
            if (set is FilteredSet) {
                val existing = set.predicate
                val combined = AndPredicate(Arrays.asList(existing, predicate))
                val unfiltered = set.unfiltered as Set<*>
                return FilteredSet(unfiltered, combined)
            }
            return FilteredSet(set, predicate)
        }

        // The modifier argument is never used for drawing: the body passes a fixed modifier down.
        // An executed pass hands ModifierRoot.INSTANCE to the restart block, while a skipped pass
        // keeps the caller's modifier.
        @JvmStatic
        fun DrawButtonRow(buttonList: FragmentTarget, modifier: Modifier, onButtonClick: (Any?) -> Unit, composer: ComposerHandle, changed: Int) {
            var modifier = modifier
            val state = composer as ComposerState
            state.startRestartGroup(-1985291610)
            // Dirty bits come in slots, one per parameter. When the caller left buttonList's slot
            // (mask 6) empty, it is compared here, with 4 meaning changed and 2 unchanged. 0x30
            // fills the modifier slot without a comparison, and onButtonClick gets 256 when
            // changed and 128 when not.
            val dirty = (if ((changed and 6) == 0) (if (state.changedInstance(buttonList)) 4 else 2) or changed else changed) or
                0x30 or (if (state.changedInstance(onButtonClick)) 256 else 128)
            // 0x93 keeps bit 0 and the low bit of each of the three slots. 146 is 2 + 16 + 128,
            // the pattern in which every parameter reported unchanged, so only that pattern makes
            // the second argument false.
            if (state.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // (dirty and 0xe) passes buttonList's slot through, and 0x1b0 marks the next two
                // slots as settled. Shifting by 6 moves onButtonClick's bits from 0x380 to 0xe000,
                // the slot ObserveFragmentContent reads for onUpdate, so a changed flag of 256
                // becomes 16384.
                ObserveFragmentContent(buttonList, null, onButtonClick, state, (dirty and 0xe) or 0x1b0 or ((dirty shl 6) and 0xe000))
                modifier = ModifierRoot.INSTANCE
            } else {
                state.skipToGroupEnd()
            }
            val usedModifier = modifier
            // A non-null scope gets a block that calls this function again with the same inputs.
            val scope = state.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartLambda(buttonList, usedModifier, onButtonClick, changed, 1)
            }
        }

        // Reads one counter by number. 2 returns 0 without touching the database; any other number
        // reads the value column of the first row, and a query with no rows yields 0.
        @JvmStatic
        fun readStatistic(statistic: Int, database: SQLiteDatabase): Int {
            var value = 0
            // queryStatistic maps 2 to the last successful request time, so this function never
            // reads that row.
            if (statistic == 2) {
                return 0
            }
            val cursor = queryStatistic(statistic, database)
            if (cursor.count > 0) {
                cursor.moveToNext()
                // getColumnIndexOrThrow fails if the result lacks a value column. Only the first
                // row is read, even when several rows share the name.
                value = cursor.getInt(cursor.getColumnIndexOrThrow("value"))
            }
            // The cursor is closed on both the empty and the non-empty path.
            cursor.close()
            return value
        }

        // Hosts a fragment-backed view inside composition. Each rememberedValue call reads the
        // next remembered slot in order, so the five remember blocks (created callback, found
        // fragment, factory, attach callback, update callback) must keep their order. Inserting or
        // removing one would shift what every later block reads.
        @JvmStatic
        fun ObserveFragmentContent(
            modifier: FragmentTarget,
            onButtonClick: ((Any?) -> Unit)?,
            onUpdate: (Any?) -> Unit,
            composer: ComposerHandle,
            changed: Int,
        ) {
            val state = composer as ComposerState
            state.startRestartGroup(509101952)
            var dirty: Int
            // Slots that the caller's changed flags already fill (mask 6, then 0x30, 0x180 and
            // 0x6000) are trusted. Empty slots are compared here, and the higher bit of the pair
            // is set when the value changed.
            if ((changed and 6) == 0) {
                dirty = (if (state.changedInstance(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val emptyModifier = ModifierRoot.INSTANCE
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (state.changed(emptyModifier)) 32 else 16)
            }
            // 0xc00 marks the fourth slot as settled without any comparison.
            var flags = (if ((changed and 0x180) == 0) dirty or (if (state.changedInstance(null)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                flags = flags or (if (state.changedInstance(onUpdate)) 16384 else 8192)
            }
            val onCreated: ((Any?) -> Unit)?
            if (state.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
                var created = state.rememberedValue()
                val empty = ComposerSentinels.EMPTY
                if (created === empty) {
                    // No key is checked, so this callback is created on the first pass and kept
                    // across recompositions.
                    created = ViewCallback(4)
                    state.updateRememberedValue(created)
                }
                onCreated = created as (Any?) -> Unit
                val view = state.consume(UiLocals.LOCAL_VIEW) as View
                // The fragment lookup runs again only when the hosting view changes, not on every
                // recomposition.
                val viewChanged = state.changed(view)
                var fragment = state.rememberedValue()
                if (viewChanged || fragment === empty) {
                    fragment = null
                    try {
                        // A view with no fragment is not an error here. The exception is swallowed
                        // and null is remembered, so parentFragment below can be null.
                        val found = FragmentLookup.findFragment(view)
                            ?: throw IllegalStateException("View $view does not have a Fragment set")
                        fragment = found
                    } catch (e: IllegalStateException) {
                    }
                    state.updateRememberedValue(fragment)
                }
                val parentFragment = fragment as HostFragment?
                val context = state.consume(UiLocals.LOCAL_CONTEXT) as Context
                // (flags and 0xe) == 4 means the first parameter reported changed. The factory is
                // rebuilt in that case, or when the found fragment is a different instance.
                val factoryChanged = ((flags and 0xe) == 4) or state.changedInstance(parentFragment)
                var factory = state.rememberedValue()
                if (factoryChanged || factory === empty) {
                    factory = FragmentFactoryLambda(3, parentFragment, modifier)
                    state.updateRememberedValue(factory)
                }
                val onFactory = factory as (Any?) -> Unit
                state.startReplaceGroup(1128074792)
                state.end(false)
                val attachChanged = ((flags and 0x1c00) == 2048) or state.changedInstance(parentFragment) or state.changedInstance(context)
                var attach = state.rememberedValue()
                if (attachChanged || attach === empty) {
                    attach = FragmentFactoryLambda(onCreated, parentFragment, context)
                    state.updateRememberedValue(attach)
                }
                val onAttach = attach as (Any?) -> Unit
                // 16384 in the 0xe000 slot means onUpdate changed. Apart from the first pass, that
                // is the only reason to build a new UpdateCallback.
                val updateChanged = (0xe000 and flags) == 16384
                var update = state.rememberedValue()
                if (updateChanged || update === empty) {
                    update = UpdateCallback(onUpdate, 0)
                    state.updateRememberedValue(update)
                }
                ViewHost.hostView(onFactory, emptyModifier, null, onAttach, update as (Any?) -> Unit, state, flags and 0x70, 0)
            } else {
                state.skipToGroupEnd()
                // On a skipped pass the caller's onButtonClick reaches the restart block. An
                // executed pass passes the remembered ViewCallback instead.
                onCreated = onButtonClick
            }

            val scope = state.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartLambda(modifier, onCreated, onUpdate, changed, 2)
            }
        }

        // Sums element hash codes, with null counting as 0, the rule java.util.Set uses, so equal
        // sets hash alike regardless of order. For example, {1, 2} of Integers gives 3. The sum
        // wraps on Int overflow.
        @JvmStatic
        fun setHashCode(set: Set<*>): Int {
            var hash = 0
            for (element in set) {
                hash += if (element != null) element.hashCode() else 0
            }
            return hash
        }

        // An identical reference returns true at once. Otherwise only another Set of the same size
        // that contains every element of the other counts as equal; anything that is not a Set
        // returns false.
        @JvmStatic
        fun setEquals(set: Set<Any?>, other: Any?): Boolean {
            if (set !== other) {
                if (other is Set<*>) {
                    val otherSet = other as Set<Any?>
                    try {
                        // Equal sizes plus containsAll in one direction are enough, because sets
                        // hold no duplicates. A containsAll that throws NullPointerException or
                        // ClassCastException, as collections may for null or foreign elements,
                        // counts as not equal.
                        if (set.size == otherSet.size && set.containsAll(otherSet)) {
                            return true
                        }
                    } catch (e: NullPointerException) {
                    } catch (e: ClassCastException) {
                    }
                }
                return false
            }
            return true
        }

        /** Creates a scope for [context], adding a job when it has none. */
        @JvmStatic
        fun createScope(context: CoroutineContext): ScopeImpl {
            // When the context already holds a job, the scope shares it, so cancelling that job
            // elsewhere also cancels work started in this scope.
            return ScopeImpl(if (context[Constants.JOB_KEY] == null) context + SharedKind.newJob() else context)
        }

        // Upsert keyed on timestamp: existing rows with that timestamp get the new data, and a row
        // is inserted only when the update changed none.
        @JvmStatic
        fun saveSignalContents(database: SQLiteDatabase, timestamp: Long, data: ByteArray) {
            val values = ContentValues()
            values.put("timestamp", timestamp)
            values.put("serialized_proto_data", data)
            if (database.update("offline_signal_contents", values, "timestamp = ?", arrayOf(timestamp.toString())) == 0) {
                database.insert("offline_signal_contents", null, values)
            }
        }

        // Bit 1 of defaults means modifier was not given; bit 2 means side was not given, and
        // EdgeSide.End is used. The remembered slots, in order, are the expanded state (starting
        // false), a transform origin, the latest onToggle, and an effect tied to checked.
        @JvmStatic
        fun AnimatedToggle(
            modifier: Modifier,
            side: EdgeSide?,
            checked: Boolean,
            onToggle: () -> Unit,
            composer: ComposerHandle,
            changed: Int,
            defaults: Int,
        ) {
            val state = composer as ComposerState
            state.startRestartGroup(113691569)
            val modifierDefault = defaults and 1
            var dirty: Int
            var currentModifier: Modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
                currentModifier = modifier
            } else if ((changed and 6) == 0) {
                currentModifier = modifier
                dirty = changed or (if (state.changed(modifier)) 4 else 2)
            } else {
                currentModifier = modifier
                dirty = changed
            }
            val sideDefault = defaults and 2
            if (sideDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                // Side is compared by ordinal, with -1 standing for null, so a change between two
                // sides, or to or from null, marks the slot changed.
                dirty = dirty or (if (state.changedInt(if (side == null) -1 else side.ordinal)) 32 else 16)
            }
            // checked and onToggle are always compared here, and their bits are merged with
            // whatever the caller passed in those slots.
            val flags = dirty or (if (state.changedBoolean(checked)) 256 else 128) or (if (state.changedInstance(onToggle)) 2048 else 1024)
            val usedSide: EdgeSide?
            if (state.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
                if (modifierDefault != 0) {
                    currentModifier = ModifierRoot.INSTANCE
                }
                val resolvedSide: EdgeSide? = if (sideDefault != 0) EdgeSide.End else side
                var expanded = state.rememberedValue()
                val empty = ComposerSentinels.EMPTY
                if (expanded === empty) {
                    expanded = ScreenSupport.mutableStateOf(false)
                    state.updateRememberedValue(expanded)
                }
                val expandedState = expanded as MutableValue
                var origin = state.rememberedValue()
                if (origin === empty) {
                    // The pivot for the scale-out exit sits at 90% of the width and half the
                    // height, so the content shrinks toward a point near its right side.
                    val packed = GraphicsSupport.transformOrigin(0.9F, 0.5F)
                    origin = PackedOffset(packed)
                    state.updateRememberedValue(origin)
                }
                val transformOrigin = (origin as PackedOffset).packed
                // rememberUpdated keeps one stable holder whose value is always the newest
                // onToggle, so the content lambda below sees later callbacks without being
                // rebuilt.
                val latestOnToggle = ScreenSupport.rememberUpdated(onToggle, state)
                // (flags and 0x380) == 256 means checked reported changed, which rebuilds the
                // ToggleEffect so it holds the new value.
                val checkedChanged = (flags and 0x380) == 256
                var effect = state.rememberedValue()
                if (checkedChanged || effect === empty) {
                    effect = ToggleEffect(checked, expandedState, null, 1)
                    state.updateRememberedValue(effect)
                }
                // The effect is passed checked as its key, together with the effect block that
                // holds expandedState.
                LayoutSupport.launchedEffect(state, checked, effect as Function2<*, *, *>)
                val wrapped = Sizing.wrapContent(currentModifier, null, 3)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.VERTICAL_TOP, Constants.START_ALIGNMENT, state, 0)
                val keyHash = state.compoundKeyHash
                // Folds the 64-bit compound key into an Int by xoring its upper half into the
                // lower half before truncating.
                val keyHashInt = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = state.currentLocals()
                val materialized = SharedKind.materializeModifier(state, wrapped)
                val factory = NodeSetters.CONSTRUCTOR
                // A node is created only while the composer is inserting. On later passes the
                // existing node is reused and only updated through the setters below.
                state.startReusableNode()
                if (state.inserting) {
                    state.createNode(factory)
                } else {
                    state.useNode()
                }
                NodeUpdater.set(state, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(state, locals, NodeSetters.SET_LOCALS)
                NodeUpdater.setKeyHash(state, keyHashInt, NodeSetters.SET_KEY_HASH)
                NodeUpdater.init(state, NodeSetters.ON_INIT)
                NodeUpdater.set(state, materialized, NodeSetters.SET_MODIFIER)
                // Visibility of the animated content follows expandedState, not checked directly.
                val isExpanded = expandedState.value as Boolean
                val enter = Transitions.fadeIn(null, 3)
                // Enter and exit both use a 200 ms tween. Entry fades in while sliding by the
                // offset from OffsetLambda, and exit fades out while scaling toward
                // transformOrigin.
                val tween = Animations.tween(200, 0, null, 6)
                var offsetLambda = state.rememberedValue()
                if (offsetLambda === empty) {
                    offsetLambda = OffsetLambda(6)
                    state.updateRememberedValue(offsetLambda)
                }
                val offset = offsetLambda as (Any?) -> Unit
                val slide = SlideOffset(offset, 2)
                usedSide = resolvedSide
                ViewSupport.animatedVisibilityInColumn(
                    isExpanded, null,
                    enter.plus(EnterSpec(TransitionData(null, SlideSpec(slide, tween), null, null, null, 125))),
                    Transitions.fadeOut(null, 3).combine(Transitions.scaleOut(Animations.tween(200, 0, null, 6), transformOrigin)),
                    null,
                    Lambdas.remember(-63994369, ContentLambda(17, latestOnToggle, resolvedSide), state), state, 1572870, 18,
                )
                // Closes the node opened by startReusableNode above.
                state.end(true)
            } else {
                state.skipToGroupEnd()
                // A skipped pass forwards the caller's side unchanged. An executed pass forwards
                // the resolved side, which is EdgeSide.End when the default was used.
                usedSide = side
            }
            val scope = state.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ToggleRestart(currentModifier, usedSide, checked, onToggle, changed, defaults)
            }
        }

        // Removes every element of elements from target and reports whether target changed. When
        // the source is a Set larger than target, it walks target and probes the set instead; for
        // a target of 3 and a set of 10, that costs 3 lookups rather than 10 removals.
        @JvmStatic
        fun removeAllFrom(
            target: ElementCollection,
            elements: Collection<Any?>,
        ): Boolean {
            var source: Collection<Any?> = elements
            if (source is ElementSetWrapper) {
                // A wrapper is unwrapped first, so the Set check below sees its backing
                // collection.
                source = source.delegate() as Collection<Any?>
            }
            val isSet = source is Set<*>
            var removed = false
            if (isSet && source.size > target.size) {
                val iterator = target.iterator()
                while (iterator.hasNext()) {
                    if (source.contains(iterator.next())) {
                        iterator.remove()
                        removed = true
                    }
                }
                return removed
            }
            for (element in source) {
                // Uses or, not ||, so every remove still runs after one has succeeded.
                removed = removed or target.remove(element)
            }
            return removed
        }

        @JvmStatic
        fun newRecord(index: Int, source: RecordSource): RecordEntry {
            // Each entry gets its own new RecordState, never one shared with other entries.
            return RecordEntry(index, source, RecordState())
        }

        // Maps 0, 1 and 2 to the failed, total and last-successful-time rows, and any other
        // number, negatives included, to completed_requests. The caller owns the returned cursor
        // and must close it, as readStatistic does.
        @JvmStatic
        fun queryStatistic(statistic: Int, database: SQLiteDatabase): Cursor {
            val columns = arrayOf("value")
            val selectionArgs = arrayOfNulls<String>(1)
            if (statistic != 0) {
                if (statistic != 1) {
                    if (statistic != 2) {
                        selectionArgs[0] = "completed_requests"
                    } else {
                        selectionArgs[0] = "last_successful_request_time"
                    }
                } else {
                    selectionArgs[0] = "total_requests"
                }
            } else {
                selectionArgs[0] = "failed_requests"
            }
            return database.query("offline_signal_statistics", columns, "statistic_name = ?", selectionArgs, null, null, null)
        }

        // Shows a looping Lottie radar animation tinted with the theme's content color. It has no
        // parameters, so whether it runs depends only on the changed flags the caller passes.
        @JvmStatic
        fun RadarLoadingAnimation(composer: ComposerHandle, changed: Int) {
            val state = composer as ComposerState
            state.startRestartGroup(-941937298)
            if (state.shouldExecute(changed and 1, changed != 0)) {
                val composition = LottieLoader.rememberComposition(RawResSpec(R.raw.lottie_radar_loading), state)
                // With Int.MAX_VALUE iterations, the animation keeps repeating for as long as it
                // stays composed.
                val progress = AnimationStates.animateProgress(composition.value, Int.MAX_VALUE, state, 958)
                val color = (state.consume(ThemeLocals.COLORS) as ColorPalette).contentColor
                // "**" is the Lottie key path that matches every layer, so the color override
                // below applies to the whole animation.
                val keyPath = arrayOf("**")
                val colorProperty: Int = 1
                // A new content color rebuilds the filter lambda; the same color keeps the
                // remembered one.
                val colorChanged = state.changedLong(color)
                var filter = state.rememberedValue()
                val empty = ComposerSentinels.EMPTY
                if (colorChanged || filter === empty) {
                    filter = ColorFilterLambda(5, color)
                    state.updateRememberedValue(filter)
                }
                val colorFilter = filter as (Any?) -> Unit
                state.startReplaceableGroup(1331897370)
                // The key path is remembered against the hash of its contents, because a new array
                // is created on every pass and would never be the same reference.
                val keyPathHash = Arrays.hashCode(keyPath)
                state.startReplaceableGroup(1613445061)
                val keyPathChanged = state.changedInt(keyPathHash)
                var path = state.rememberedValue()
                if (keyPathChanged || path === empty) {
                    path = KeyPath(*keyPath)
                    state.updateRememberedValue(path)
                }
                val rememberedPath = path as KeyPath
                state.end(false)
                // The override reads the filter through this updated holder, so a new color
                // reaches it even though the override itself is rebuilt only when the path
                // changes.
                val latestFilter = ScreenSupport.rememberUpdated(colorFilter, state)
                state.startReplaceableGroup(1613445186)
                val pathChanged = state.changed(rememberedPath)
                var override = state.rememberedValue()
                if (pathChanged || override === empty) {
                    override = PropertyOverride(colorProperty, rememberedPath, ValueLambda(21, latestFilter))
                    state.updateRememberedValue(override)
                }
                val propertyOverride = override as PropertyOverride
                // The first end closes the group around the override, and the second closes the
                // group opened before the key path, so every start has exactly one end.
                state.end(false)
                state.end(false)
                val overrides = arrayOf(propertyOverride)
                state.startReplaceableGroup(-395574495)
                // The overrides array is keyed by content hash for the same reason as the key
                // path. Because the override inside it is remembered, the hash stays stable
                // between passes.
                val overridesHash = Arrays.hashCode(overrides)
                state.startReplaceableGroup(34468001)
                val overridesChanged = state.changedInt(overridesHash)
                var dynamic = state.rememberedValue()
                if (overridesChanged || dynamic === empty) {
                    dynamic = PropertyOverrides(ArrayUtils.toList(overrides))
                    state.updateRememberedValue(dynamic)
                }
                val dynamicProperties = dynamic as PropertyOverrides
                state.end(false)
                state.end(false)
                // Padding of 5 dp on all sides, then the animation fills all remaining space.
                val modifier = SizeModifiers.fillMaxSize(LayoutSupport.paddingAll(ModifierRoot.INSTANCE, 5.0F), 1.0F)
                Animations.lottieAnimation(composition.value, (progress.value as Number).toFloat(), modifier, dynamicProperties, state, 1073742208)
            } else {
                state.skipToGroupEnd()
            }
            val scope = state.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RadarRestart(changed)
            }
        }

        // Zeroes an existing counter. A name with no row stays absent, because an update inserts
        // nothing.
        @JvmStatic
        fun resetStatistic(database: SQLiteDatabase, statisticName: String) {
            val values = ContentValues()
            values.put("value", 0)
            database.update("offline_signal_statistics", values, "statistic_name = ?", arrayOf(statisticName))
        }

        // Lays out the player in a full-size box padded by window insets and 24 dp on each side.
        // The box holds the item list and a column; the column stacks fullscreen-only controls and
        // a bottom row with the play button and a seek bar. Outside fullscreen, a side column with
        // the toggle and a tap area follows the row.
        @JvmStatic
        fun PlayerControls(
            viewModel: PlayerViewModel,
            items: List<*>,
            mode: DisplayMode,
            onItemClick: (Any?) -> Unit,
            primaryAction: () -> Unit,
            secondaryAction: () -> Unit,
            composer: ComposerHandle,
            changed: Int,
        ) {
            val state = composer as ComposerState
            state.startRestartGroup(-1649151157)
            // All six parameters are compared on every pass and merged with the caller's flags; 4,
            // 32, 256, 2048, 16384 and 131072 mean changed in each slot.
            val dirty = changed or (if (state.changedInstance(viewModel)) 4 else 2) or (if (state.changedInstance(items)) 32 else 16) or
                (if (state.changed(mode)) 256 else 128) or (if (state.changedInstance(onItemClick)) 2048 else 1024) or
                (if (state.changedInstance(primaryAction)) 16384 else 8192) or (if (state.changedInstance(secondaryAction)) 131072 else 65536)
            // 0x12493 keeps bit 0 and the low bit of each of the six slots. 74898 is 2 + 16 + 128
            // + 1024 + 8192 + 65536, so the second argument is false only when every parameter
            // reported unchanged.
            if (state.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // The three flows become composition state, so a new emission recomposes this
                // function; their values are read through .value below.
                val playback = UiSupport.collectAsState(viewModel.playbackState, state)
                val controls = UiSupport.collectAsState(viewModel.controlsState, state)
                val layout = UiSupport.collectAsState(viewModel.layoutState, state)
                // The play button and the side column sit 10 dp lower except while loading, when
                // they return to 0, animating over 250 ms.
                val buttonOffset = FloatAnimations.animateOffset(
                    if ((playback.value as PlaybackUi).isLoading) 0.0F else 10.0F,
                    Animations.tween(250, 0, null, 6), "offset of the play button", state, 432, 8,
                )
                val latestPrimary = ScreenSupport.rememberUpdated(primaryAction, state)
                val latestSecondary = ScreenSupport.rememberUpdated(secondaryAction, state)
                val root = ModifierRoot.INSTANCE
                val insetModifier = UiCoroutines.windowInsetsPadding(SizeModifiers.fillMaxSize(root, 1.0F), InsetsSpec(8))
                state.consume(ThemeLocals.INSETS) as InsetsProvider
                val paddedModifier = LayoutSupport.paddingSymmetric(insetModifier, 24.0F, 0.0F, 2)
                val boxPolicy = BoxLayout.measurePolicy(Constants.CENTER, false)
                val boxKey = state.compoundKeyHash
                val boxKeyInt = (boxKey xor (boxKey ushr 32)).toInt()
                val boxLocals = state.currentLocals()
                val boxModifier = SharedKind.materializeModifier(state, paddedModifier)
                val factory = NodeSetters.CONSTRUCTOR
                state.startReusableNode()
                if (state.inserting) {
                    state.createNode(factory)
                } else {
                    state.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(state, boxPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                NodeUpdater.set(state, boxLocals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                NodeUpdater.setKeyHash(state, boxKeyInt, setKeyHash)
                val onInit = NodeSetters.ON_INIT
                NodeUpdater.init(state, onInit)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(state, boxModifier, setModifier)
                // The list above the column shows only when there are items and the mode is
                // fullscreen. Outside fullscreen, the same items appear in the bottom row instead.
                val isEmpty = items.isEmpty()
                val fullscreen = FullscreenMode.INSTANCE
                val showItems: Boolean
                if (!isEmpty && mode.equals(fullscreen)) {
                    showItems = true
                } else {
                    showItems = false
                }
                ViewSupport.animatedVisibility(
                    showItems, null, null, null, null,
                    Lambdas.remember(-1463924567, ContentLambda(16, items, onItemClick), state), state, 196608, 30,
                )
                // 50 dp of bottom padding keeps the column's content away from the bottom edge.
                val columnModifier = LayoutSupport.paddingEdges(SizeModifiers.fillMaxSize(root, 1.0F), 0.0F, 0.0F, 0.0F, 50.0F, 7)
                val centerHorizontally = Constants.CENTER_HORIZONTALLY
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.VERTICAL_CENTER, centerHorizontally, state, 54)
                val columnKey = state.compoundKeyHash
                val columnKeyInt = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = state.currentLocals()
                val materializedColumn = SharedKind.materializeModifier(state, columnModifier)
                state.startReusableNode()
                if (state.inserting) {
                    state.createNode(factory)
                } else {
                    state.useNode()
                }
                NodeUpdater.set(state, columnPolicy, setMeasurePolicy)
                NodeUpdater.set(state, columnLocals, setLocals)
                Helpers.setKeyAndInit(columnKeyInt, state, setKeyHash, state, onInit)
                NodeUpdater.set(state, materializedColumn, setModifier)
                ViewSupport.animatedVisibilityInColumn(
                    mode.equals(fullscreen), null, null, null, null,
                    Lambdas.remember(1521388319, ControlsLambda(7, viewModel, controls, onItemClick), state), state, 1572870, 30,
                )
                // In fullscreen, a 20 dp spacer separates the controls from the bottom row. The
                // other branch opens and closes an empty replace group.
                if (mode.equals(fullscreen)) {
                    state.startReplaceGroup(615417426)
                    Spacers.spacer(state, SizeModifiers.height(root, 20.0F))
                    state.end(false)
                } else {
                    state.startReplaceGroup(615487579)
                    state.end(false)
                }
                val bottomBoxModifier = SizeModifiers.fillMaxWidth(root, 1.0F)
                val bottomPolicy = BoxLayout.measurePolicy(Constants.BOTTOM_CENTER, false)
                val bottomKey = state.compoundKeyHash
                val bottomKeyInt = (bottomKey xor (bottomKey ushr 32)).toInt()
                val bottomLocals = state.currentLocals()
                val materializedBottom = SharedKind.materializeModifier(state, bottomBoxModifier)
                state.startReusableNode()
                if (state.inserting) {
                    state.createNode(factory)
                } else {
                    state.useNode()
                }
                NodeUpdater.set(state, bottomPolicy, setMeasurePolicy)
                NodeUpdater.set(state, bottomLocals, setLocals)
                Helpers.setKeyAndInit(bottomKeyInt, state, setKeyHash, state, onInit)
                NodeUpdater.set(state, materializedBottom, setModifier)
                val rowModifier = SizeModifiers.fillMaxWidth(root, 1.0F)
                val rowPolicy = RowLayout.measurePolicy(Arrangements.HORIZONTAL_START, Constants.CENTER_VERTICALLY, state, 48)
                val rowKey = state.compoundKeyHash
                val rowKeyInt = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = state.currentLocals()
                val materializedRow = SharedKind.materializeModifier(state, rowModifier)
                state.startReusableNode()
                if (state.inserting) {
                    state.createNode(factory)
                } else {
                    state.useNode()
                }
                NodeUpdater.set(state, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(state, rowLocals, setLocals)
                Helpers.setKeyAndInit(rowKeyInt, state, setKeyHash, state, onInit)
                NodeUpdater.set(state, materializedRow, setModifier)
                // Items show inline in the row only outside fullscreen and only when the list is
                // non-empty.
                ViewSupport.animatedVisibilityInRow(
                    !items.isEmpty() && !mode.equals(fullscreen), null, null, null, null,
                    Lambdas.remember(940648329, ControlsLambda(8, items, onItemClick, buttonOffset), state), state, 1572870, 30,
                )
                val isFullscreen = mode.equals(fullscreen)
                val rowScope = RowScopeInstance.INSTANCE
                // Outside fullscreen, a 0.25-weight spacer precedes the button, matching the
                // trailing 0.25 spacer below so the slider sits between equal gaps.
                if (!isFullscreen) {
                    state.startReplaceGroup(-1821391048)
                    Spacers.spacer(state, RowSupport.weight(rowScope, root, 0.25F))
                    state.end(false)
                } else {
                    state.startReplaceGroup(-1821305519)
                    state.end(false)
                }
                PlayButton(
                    (buttonOffset.value as DpValue).value, playback.value as PlaybackUi, viewModel,
                    latestPrimary.value as () -> Unit, latestSecondary.value as () -> Unit, state, (dirty shl 6) and 0x380,
                )
                Spacers.spacer(state, SizeModifiers.width(root, 12.0F))
                val sliderModifier = RowSupport.weight(rowScope, root, 1.0F)
                val progress = (playback.value as PlaybackUi).progress
                val range = (playback.value as PlaybackUi).range
                // Range ends are truncated to whole numbers before use as floats; for example, a
                // start of 2.9 becomes 2.0.
                val rangeStart = (range.start() as Number).toInt().toFloat()
                val rangeEnd = (range.endInclusive() as Number).toInt().toFloat()
                val valueRange = FloatRangeValue(rangeStart, rangeEnd)
                val markers = (playback.value as PlaybackUi).markerRange
                val markerStart = (markers.start() as Number).toInt()
                val markerEnd = (markers.endInclusive() as Number).toInt().toFloat()
                // The marker range begins one below the marker start, so markers 3..7 give
                // 2.0..7.0.
                val markerRange = FloatRangeValue((markerStart - 1).toFloat(), markerEnd)
                val enabled = (playback.value as PlaybackUi).isEnabled
                val startLabel = (playback.value as PlaybackUi).labels.first as String
                val endLabel = (playback.value as PlaybackUi).labels.second as String
                // The thumb shows only when the state asks for it and the bar is enabled.
                val thumbVisible = (playback.value as PlaybackUi).showThumb && (playback.value as PlaybackUi).isEnabled
                // Steps scale with the layout width: a width of 300 gives round(240.0) = 240.
                val steps = MathUtils.roundToInt((layout.value as LayoutUi).width * 0.8F)
                // The seek handler is rebuilt when the playback state holder, the secondary-action
                // holder or the viewModel instance changes.
                val seekChanged = state.changed(playback) or state.changed(latestSecondary) or state.changedInstance(viewModel)
                var seek = state.rememberedValue()
                val empty = ComposerSentinels.EMPTY
                if (seekChanged || seek === empty) {
                    seek = SeekLambda(19, viewModel, playback, latestSecondary)
                    state.updateRememberedValue(seek)
                }
                val onSeek = seek as (Any?) -> Unit
                val finishedChanged = state.changedInstance(viewModel)
                var finished = state.rememberedValue()
                if (finishedChanged || finished === empty) {
                    finished = SeekFinishedLambda(5, viewModel)
                    state.updateRememberedValue(finished)
                }
                Widgets.seekBar(
                    sliderModifier, enabled, progress, valueRange, markerRange, steps, startLabel, endLabel, thumbVisible, null,
                    onSeek, finished as (Any?) -> Unit, state, 0,
                )
                if (!mode.equals(fullscreen)) {
                    state.startReplaceGroup(-1819571565)
                    Spacers.spacer(state, RowSupport.weight(rowScope, root, 0.25F))
                    // Outside fullscreen, after the 0.25-weight spacer, a fixed 60 by 120 dp
                    // spacer takes the end of the row.
                    Spacers.spacer(state, SizeModifiers.height(SizeModifiers.width(root, 60.0F), 120.0F))
                    state.end(false)
                } else {
                    state.startReplaceGroup(-1819235215)
                    state.end(false)
                }
                // Closes the row node.
                state.end(true)
                if (!mode.equals(fullscreen)) {
                    state.startReplaceGroup(233432493)
                    // The side column moves vertically by the same animated offset as the play
                    // button.
                    val sideModifier = UiSupport.offset(root, 0.0F, (buttonOffset.value as DpValue).value, 1)
                    val sidePolicy = ColumnLayout.measurePolicy(SpacedArrangement(5.0F, true, AlignmentPolicy(0)), centerHorizontally, state, 54)
                    val sideKey = state.compoundKeyHash
                    val sideKeyInt = (sideKey xor (sideKey ushr 32)).toInt()
                    val sideLocals = state.currentLocals()
                    val materializedSide = SharedKind.materializeModifier(state, sideModifier)
                    state.startReusableNode()
                    if (state.inserting) {
                        state.createNode(factory)
                    } else {
                        state.useNode()
                    }
                    NodeUpdater.set(state, sidePolicy, setMeasurePolicy)
                    NodeUpdater.set(state, sideLocals, setLocals)
                    Helpers.setKeyAndInit(sideKeyInt, state, setKeyHash, state, onInit)
                    NodeUpdater.set(state, materializedSide, setModifier)
                    val toggleModifier = LayoutSupport.paddingEdges(root, 0.0F, 0.0F, 12.0F, 0.0F, 11)
                    val bottom = EdgeSide.Bottom
                    val toggled = (controls.value as ControlsUi).toggled
                    val toggleChanged = state.changedInstance(viewModel)
                    var toggle = state.rememberedValue()
                    if (toggleChanged || toggle === empty) {
                        toggle = ToggleLambda(viewModel, 0)
                        state.updateRememberedValue(toggle)
                    }
                    // The changed value 54 is 6 + 48, setting both bits of AnimatedToggle's first
                    // two slots. AnimatedToggle therefore trusts that modifier and side are
                    // settled and compares only checked and onToggle.
                    AnimatedToggle(toggleModifier, bottom, toggled, toggle as () -> Unit, state, 54, 0)
                    // (dirty and 0x1c00) == 2048 means onItemClick changed, one of three reasons
                    // to rebuild the tap handler.
                    val tapChanged = state.changed(controls) or state.changedInstance(viewModel) or ((dirty and 0x1c00) == 2048)
                    var tap = state.rememberedValue()
                    if (tapChanged || tap === empty) {
                        tap = SeekLambda(viewModel, onItemClick, controls, 18)
                        state.updateRememberedValue(tap)
                    }
                    PointerSupport.tapArea(root, tap as (Any?) -> Unit, state, 6, 0)
                    // The first end closes the side column node, and the second closes the replace
                    // group around it.
                    state.end(true)
                    state.end(false)
                } else {
                    state.startReplaceGroup(234226837)
                    state.end(false)
                }
                // Closes the three nodes still open: the bottom box, the column and the outer box.
                RowSupport.endNodes(state, true, true, true)
            } else {
                state.skipToGroupEnd()
            }
            val scope = state.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ControlsRestart(viewModel, items, mode, onItemClick, primaryAction, secondaryAction, changed, 1)
            }
        }

        @JvmStatic
        fun insertStatistic(database: SQLiteDatabase, statisticName: String) {
            val values = ContentValues()
            values.put("statistic_name", statisticName)
            values.put("value", 0)
            database.insert("offline_signal_statistics", null, values)
        }

        // Draws a 44 dp circular clickable surface in the theme's surface color, shifted down by
        // offset. The icon content inside is built from playback.
        @JvmStatic
        fun PlayButton(
            offset: Float,
            playback: PlaybackUi,
            viewModel: PlayerViewModel,
            primaryAction: () -> Unit,
            secondaryAction: () -> Unit,
            composer: ComposerHandle,
            changed: Int,
        ) {
            val state = composer as ComposerState
            state.startRestartGroup(818134200)
            var dirty: Int
            // Each slot the caller left empty is compared here: offset through changedFloat,
            // playback through changed, and the remaining parameters through changedInstance.
            if ((changed and 6) == 0) {
                dirty = (if (state.changedFloat(offset)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (state.changed(playback)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (state.changedInstance(viewModel)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (state.changedInstance(primaryAction)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (state.changedInstance(secondaryAction)) 16384 else 8192)
            }
            // 9362 is 2 + 16 + 128 + 1024 + 8192, the pattern for five unchanged parameters.
            if (state.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val buttonModifier = UiSupport.offset(SizeModifiers.size(ModifierRoot.INSTANCE, 44.0F), 0.0F, offset, 1)
                val remembered = state.rememberedValue()
                val empty = ComposerSentinels.EMPTY
                val interactionSource = (if (remembered === empty) Helpers.newInteractionSource(state) else remembered) as InteractionSource
                // The click handler is rebuilt when playback, primaryAction or secondaryAction
                // reported changed (32, 2048 and 16384 in their slots), or when the viewModel
                // instance differs.
                val clickChanged = ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048) or ((dirty and 0xe000) == 16384) or
                    state.changedInstance(viewModel)
                var onClick = state.rememberedValue()
                if (clickChanged || onClick === empty) {
                    val click = PlayClickLambda(playback, primaryAction, secondaryAction, viewModel, 4)
                    state.updateRememberedValue(click)
                    onClick = click
                }
                GraphicsSupport.surfaceBox(
                    Clickables.clickable(buttonModifier, interactionSource, null, false, onClick as () -> Unit, 28),
                    Shapes.CIRCLE, (state.consume(ThemeLocals.COLORS) as ColorPalette).surfaceColor, 0.0F,
                    Lambdas.remember(1628352117, PlayIconLambda(19, playback), state), state, 24,
                )
            } else {
                state.skipToGroupEnd()
            }
            val scope = state.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PlayButtonRestart(offset, playback, viewModel, primaryAction, secondaryAction, changed)
            }
        }

        // Draws a full-width chip with 20 dp horizontal margins and 8 dp inner padding on a 12 dp
        // rounded shape, passing a transparent color and the theme's content color at 8% alpha.
        // Its content receives a 6 dp rounded shape, onClick and text.
        @JvmStatic
        fun InfoChip(text: String, modifier: Modifier, onClick: (Any?) -> Unit, composer: ComposerHandle, changed: Int) {
            val state = composer as ComposerState
            state.startRestartGroup(775233489)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (state.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (state.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (state.changedInstance(onClick)) 256 else 128)
            }
            // 146 is 2 + 16 + 128, so the second argument is false only when text, modifier and
            // onClick are all unchanged.
            if (state.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val iconShape = Shapes.rounded(6.0F)
                val background = ColorValues.withAlpha(0.08F, (state.consume(ThemeLocals.COLORS) as ColorPalette).contentColor)
                val transparent = ColorValues.TRANSPARENT
                val padding = EdgePadding(8.0F, 8.0F, 8.0F, 8.0F)
                val shape = Shapes.rounded(12.0F)
                UiSupport.surface(
                    LayoutSupport.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 20.0F, 0.0F, 2), transparent, background, null,
                    padding, shape, Lambdas.remember(880971140, ControlsLambda(10, iconShape, onClick, text), state), state, 1597488, 8,
                )
            } else {
                state.skipToGroupEnd()
            }
            val scope = state.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartLambda(text, modifier, onClick, changed, 19)
            }
        }

        /** Saturating addition of two encoded millisecond values; infinite inputs win. */
        @JvmStatic
        fun addLongDurationSaturated(thisDurationInNs: Long, durationToAddInNs: Long): Long {
            // Finite sums are clamped into ±4611686018427387903; for example, 4611686018427387900
            // + 10 yields 4611686018427387903. If exactly one side is infinite, that side is
            // returned.
            if (thisDurationInNs != 4611686018427387903L && thisDurationInNs != -4611686018427387903L) {
                if (durationToAddInNs != 4611686018427387903L && durationToAddInNs != -4611686018427387903L) {
                    return Ranges.clamp(thisDurationInNs + durationToAddInNs, -4611686018427387903L, 4611686018427387903L)
                }
                return durationToAddInNs
            }
            // This side is infinite here, and a finite addend leaves it unchanged.
            if (-4611686018427387903L < durationToAddInNs && durationToAddInNs < 4611686018427387903L) {
                return thisDurationInNs
            }
            // Both sides are infinite. Equal signs, detected by a non-negative xor, give that
            // infinity back; opposite signs fall through to the sentinel value that parseDuration
            // rejects.
            if ((durationToAddInNs xor thisDurationInNs) >= 0L) {
                return thisDurationInNs
            }
            return 9223372036854759646L
        }

        // Cancels the job found in the scope's context. A scope without a job is passed to
        // Failures.fail together with the message.
        @JvmStatic
        fun cancelScope(scope: ScopeOwner, cause: CancellationException?) {
            val job = scope.scopeContext()[Constants.JOB_KEY] as JobHandle?
            if (job != null) {
                job.cancel(cause)
                return
            }
            Failures.fail(scope, "Scope cannot be cancelled because it does not have a job: ")
        }

        // Rounds up to the next whole number: 2.1 gives 3 and -2.5 gives -2. Math.round of a Float
        // already returns an Int.
        @JvmStatic
        fun ceilToInt(value: Float): Int {
            return Math.round(Math.ceil(value.toDouble()).toFloat())
        }

        @JvmStatic
        fun withConfigElement(modifier: Modifier, config: ConfigSpec): Modifier {
            return modifier.then(ConfigElement(config))
        }

        // Index 4 and any index not listed, negatives included, fall through to CENTER.
        @JvmStatic
        fun scaleTypeFromIndex(index: Int): ImageView.ScaleType {
            return when (index) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        // The coroutine runs on the continuation's own context and starts in the current call
        // without dispatch. Whatever startUndispatched returns is passed straight back to the
        // caller.
        @JvmStatic
        fun runScoped(block: Function2<*, *, *>, continuation: ContinuationHandle): Any? {
            val coroutine = ScopedCoroutine(continuation, continuation.context)
            val result = UiCoroutines.startUndispatched(coroutine, true, coroutine, block)
            return result
        }

        /** Encodes a millisecond value (low bit set). */
        @JvmStatic
        fun durationOfMillis(millis: Long): Long {
            // For example, 5 ms encodes as 11. Inputs must stay within ±4611686018427387903 so
            // that doubling fits in a Long; toDuration clamps to that range before calling.
            return (millis shl 1) + 1L
        }

        /** Encodes a nanosecond value (low bit clear). */
        @JvmStatic
        fun durationOfNanos(nanos: Long): Long {
            // Doubling leaves the low bit clear; for example, 5 ns encodes as 10. The same input
            // range applies as for durationOfMillis.
            return nanos shl 1
        }

        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean {
            // The identity check returns early. Kotlin's == then handles nulls, so two nulls are
            // equal and null against a value is not.
            return if (a === b) true else a == b
        }

        // The callback gets every child. Subtrees under a FragmentContainerView, including a root
        // that is one, are never descended into.
        @JvmStatic
        fun applyToViewTree(viewGroup: ViewGroup, applyInsetsListener: ViewCallback) {
            // Traversal is depth-first in child order: each child gets the callback before its own
            // children are visited.
            if (viewGroup is FragmentContainerView) {
                return
            }
            val childCount = viewGroup.childCount
            for (i in 0 until childCount) {
                val child = viewGroup.getChildAt(i)
                applyInsetsListener(child)
                if (child is ViewGroup) {
                    applyToViewTree(child, applyInsetsListener)
                }
            }
        }

        // Picks the container type from all tracks with a fixed precedence. Any video track
        // returns video/mp4 at once; otherwise any audio gives audio/mp4; otherwise the last HEIC
        // or AVIF track decides; anything else gives application/mp4. For [audio, heic] the result
        // is audio/mp4.
        @JvmStatic
        fun containerMimeType(tracks: ArrayList<*>): String {
            val size = tracks.size
            var hasAudio = false
            var imageMimeType: String? = null
            var index = 0
            while (index < size) {
                val track = tracks[index]
                index++
                val mimeType = (track as MuxerTrack).track.format.sampleMimeType
                if (MimeTypeUtil.isVideo(mimeType)) {
                    return "video/mp4"
                }
                if (MimeTypeUtil.isAudio(mimeType)) {
                    hasAudio = true
                    continue
                }
                if (MimeTypeUtil.isImage(mimeType)) {
                    // HEIC samples are labelled image/heif at the container level. Image types
                    // other than HEIC and AVIF leave imageMimeType as it was.
                    if (Objects.equals(mimeType, "image/heic")) {
                        imageMimeType = "image/heif"
                        continue
                    }
                    if (Objects.equals(mimeType, "image/avif")) {
                        imageMimeType = "image/avif"
                    }
                }
            }
            if (hasAudio) {
                return "audio/mp4"
            }
            if (imageMimeType != null) {
                return imageMimeType
            }
            return "application/mp4"
        }

        /**
         * Hash of a descriptor from its name, the type-argument descriptors, its element names and
         * its element kinds.
         */
        @JvmStatic
        fun hashDescriptor(descriptor: ElementDescriptor, args: Array<ElementDescriptor>): Int {
            // Elements are visited from index 0 upward as count - remaining, and each loop
            // combines with a 31 multiplier, so the result depends on element order. Null names or
            // kinds contribute 0.
            val nameHash = descriptor.serialName().hashCode() * 31 + Arrays.hashCode(args)
            var remaining = descriptor.elementsCount()
            var elementNamesHash = 1
            while (remaining > 0) {
                val count = descriptor.elementsCount()
                val element = descriptor.elementDescriptor(count - remaining)
                remaining--
                val name = element.serialName()
                elementNamesHash = elementNamesHash * 31 + (if (name != null) name.hashCode() else 0)
            }
            var kindsRemaining = descriptor.elementsCount()
            var elementKindsHash = 1
            while (kindsRemaining > 0) {
                val count = descriptor.elementsCount()
                val kind = descriptor.elementDescriptor(count - kindsRemaining).kind()
                kindsRemaining--
                elementKindsHash = elementKindsHash * 31 + (if (kind != null) kind.hashCode() else 0)
            }
            return (nameHash * 31 + elementNamesHash) * 31 + elementKindsHash
        }

        @JvmStatic
        fun invalidateOwner(element: NodeElement) {
            NodeLookup.requireOwner(element).invalidate()
        }

        // Parses an optional sign, then 'P', an optional day component, an optional 'T' and hour,
        // minute and second components, and returns an encoded duration. Errors go through
        // Errors.invalidArgument and return 0, while an unknown unit letter throws directly. For
        // example, "-PT1.5S" gives 1000 ms plus 500000000 ns, which is then negated.
        @JvmStatic
        fun parseDuration(string: String): Long { // Format: [+|-]PnDTnHnMn.nS
            if (string.length != 0) {
                val first = string[0]
                val startIndex: Int
                val isNegative: Boolean
                // A leading '+' or '-' applies to the whole duration and is handled at the end;
                // each component may also carry its own sign.
                if (first != '+') {
                    startIndex = if (first != '-') 0 else 1
                    isNegative = startIndex == 1
                } else {
                    isNegative = false
                    startIndex = 1
                }
                if (string.length > startIndex) {
                    if (string[startIndex] == 'P') {
                        var index = startIndex + 1
                        // A bare "P" has no components and is rejected.
                        if (index != string.length) {
                            var isTimeComponent = false
                            var prevUnit: DurationUnitType? = null
                            var wholePart = 0L
                            var fractionPart = 0L
                            while (index < string.length) {
                                val componentStart = string[index]
                                // 'T' may appear only once and must be followed by something, so
                                // "PT" and "P1DTT1H" both fail.
                                if (componentStart == 'T') {
                                    if (!isTimeComponent) {
                                        index++
                                        if (index != string.length) {
                                            isTimeComponent = true
                                            continue
                                        }
                                    }
                                    Errors.invalidArgument("")
                                    return 0L
                                }

                                // Extracting sign and value
                                val limit = DigitLimit.LONG
                                val signChar = string[index]
                                var pos: Int
                                val sign: Int
                                if (signChar != '+') {
                                    if (signChar == '-') {
                                        pos = index + 1
                                        sign = -1
                                    } else {
                                        pos = index
                                        sign = 1
                                    }
                                } else {
                                    pos = index + 1
                                    sign = 1
                                }
                                // Leading zeros are skipped before accumulating, so "0005H" is
                                // read as 5.
                                while (pos < string.length && string[pos] == '0') {
                                    pos++
                                }
                                var value = 0L
                                var saturated = false
                                while (pos < string.length) {
                                    var digit = string[pos].code
                                    if (digit < 48 || digit >= 58) {
                                        break
                                    }
                                    digit -= 48
                                    val maxQuotient = limit.maxQuotient
                                    // Multiplying by ten as (value shl 3) + (value shl 1) is
                                    // allowed only while the result stays within DigitLimit.LONG.
                                    // A digit that would pass the limit stops accumulation.
                                    if (value <= maxQuotient && (value != maxQuotient || digit <= limit.maxDigit)) {
                                        value = (value shl 3) + (value shl 1) + digit
                                        pos++
                                        continue
                                    }
                                    // After the limit is hit, the remaining digits are consumed.
                                    // If more text follows them, the value saturates to the
                                    // infinite bound instead of overflowing.
                                    while (pos < string.length) {
                                        val extra = string[pos]
                                        if ('0' > extra || extra >= ':') {
                                            break
                                        }
                                        pos++
                                    }
                                    if (pos != string.length &&
                                        pos != index + (if (componentStart != '+' && componentStart != '-') 0 else 1)
                                    ) {
                                        // Too many digits: saturate instead of overflowing
                                        value = 4611686018427387903L
                                        saturated = true
                                        break
                                    }
                                    Errors.invalidArgument("")
                                    return 0L
                                }
                                // A component with no digits, or one that runs to the end of the
                                // string without a unit letter, is rejected.
                                if (!saturated &&
                                    (pos == string.length || pos == index + (if (componentStart != '+' && componentStart != '-') 0 else 1))
                                ) {
                                    Errors.invalidArgument("")
                                    return 0L
                                }

                                // Fractional seconds: six digits of micros, then up to nine more digits
                                if (string[pos] == '.') {
                                    // Fraction digits are split into the first six (micros) and up
                                    // to nine more. Each part is right-padded with zeros, so ".5"
                                    // yields micros 500000 and subMicros 0.
                                    val fractionStart = pos + 1
                                    pos += 7
                                    val microsEnd = Math.min(pos, string.length)
                                    var microsPos = fractionStart
                                    var micros = 0
                                    while (microsPos < microsEnd) {
                                        var digit = string[microsPos].code
                                        if (48 > digit || digit >= 58) {
                                            break
                                        }
                                        digit -= 48
                                        micros = digit + ((micros shl 3) + (micros shl 1))
                                        microsPos++
                                    }
                                    val microsPadding = 6 - (microsPos - fractionStart)
                                    for (k in 0 until microsPadding) {
                                        micros = (micros shl 1) + (micros shl 3)
                                    }
                                    val subMicrosEnd = Math.min(microsPos + 9, string.length)
                                    pos = microsPos
                                    var subMicros = 0
                                    while (pos < subMicrosEnd) {
                                        var digit = string[pos].code
                                        if (48 > digit || digit >= 58) {
                                            break
                                        }
                                        digit -= 48
                                        subMicros = digit + ((subMicros shl 3) + (subMicros shl 1))
                                        pos++
                                    }
                                    val subMicrosPadding = 9 - (pos - microsPos)
                                    for (k in 0 until subMicrosPadding) {
                                        subMicros = (subMicros shl 1) + (subMicros shl 3)
                                    }
                                    // Digits beyond the fifteenth are skipped and ignored. A
                                    // fraction must have at least one digit and must end with 'S'.
                                    while (pos < string.length) {
                                        val extra = string[pos]
                                        if ('0' > extra || extra >= ':') {
                                            break
                                        }
                                        pos++
                                    }
                                    if (pos == fractionStart || pos == string.length || string[pos] != 'S') {
                                        Errors.invalidArgument("")
                                        return 0L
                                    }
                                    val signValue = sign.toLong()
                                    val fractionUnit = DurationUnitType.SECONDS
                                    // scaled counts the fraction in units of 10^-15 of the unit.
                                    // Each factor is the unit's length in nanoseconds times
                                    // 10^-15, so the seconds factor 1e-06 turns ".5S" (scaled
                                    // 5e14) into 500000000 ns.
                                    val scaled = (micros * 1000000000L + subMicros).toDouble()
                                    val converted: Long
                                    var factor: Double
                                    when (fractionUnit.ordinal) {
                                        0 -> {
                                            factor = 1e-15
                                            converted = MathUtils.roundToLong(scaled * factor)
                                        }
                                        1 -> {
                                            factor = 1e-12
                                            converted = MathUtils.roundToLong(scaled * factor)
                                        }
                                        2 -> {
                                            factor = 1e-09
                                            converted = MathUtils.roundToLong(scaled * factor)
                                        }
                                        3 -> {
                                            factor = 1e-06
                                            converted = MathUtils.roundToLong(scaled * factor)
                                        }
                                        4 -> {
                                            factor = 6e-05
                                            converted = MathUtils.roundToLong(scaled * factor)
                                        }
                                        5 -> {
                                            factor = 0.0036
                                            converted = MathUtils.roundToLong(scaled * factor)
                                        }
                                        6 -> {
                                            factor = 0.0864
                                            converted = MathUtils.roundToLong(scaled * factor)
                                        }
                                        else -> {
                                            Failures.fail(fractionUnit, "Unknown unit: ")
                                            converted = 0L
                                        }
                                    }
                                    // The component's own sign applies to the fraction as well as
                                    // to the whole part.
                                    fractionPart = converted * signValue
                                }

                                // Extracting unit
                                val unit = when (string[pos]) {
                                    'D' -> DurationUnitType.DAYS
                                    'H' -> DurationUnitType.HOURS
                                    'M' -> DurationUnitType.MINUTES
                                    'S' -> DurationUnitType.SECONDS
                                    else -> null
                                }
                                if (unit == null) {
                                    throw IllegalArgumentException("Unknown duration unit short name: " + string[pos])
                                }
                                // Units must come in strictly decreasing order under the enum
                                // comparison, so a repeated unit such as "PT1H2H" is rejected.
                                if (prevUnit != null && prevUnit.compareTo(unit) <= 0) {
                                    Errors.invalidArgument("Unexpected order of duration components")
                                    return 0L
                                }
                                // Days must come before 'T' and the other units after it, so an
                                // 'M' is only accepted as minutes.
                                if (unit == DurationUnitType.DAYS) {
                                    if (isTimeComponent) {
                                        Errors.invalidArgument("")
                                        return 0L
                                    }
                                    // Days are assigned, not added, which works because the
                                    // ordering check allows days only as the first component.
                                    wholePart = UnitMath.toMillis(value, unit) * sign
                                } else {
                                    if (!isTimeComponent) {
                                        Errors.invalidArgument("")
                                        return 0L
                                    }
                                    // Hours, minutes and seconds accumulate in milliseconds with
                                    // saturation. The sentinel from opposite infinities makes the
                                    // whole string invalid.
                                    wholePart = addLongDurationSaturated(wholePart, UnitMath.toMillis(value, unit) * sign)
                                    if (wholePart == 9223372036854759646L) {
                                        Errors.invalidArgument("")
                                        return 0L
                                    }
                                }
                                index = pos + 1
                                prevUnit = unit
                            }
                            // The millisecond whole part and the nanosecond fraction are encoded
                            // separately and then summed.
                            var duration = EncodedDuration.plus(
                                toDuration(wholePart, DurationUnitType.MILLISECONDS),
                                toDuration(fractionPart, DurationUnitType.NANOSECONDS),
                            )
                            if (isNegative) {
                                // An INFINITE total is returned without negation, even under a
                                // leading '-'.
                                if (duration == EncodedDuration.INFINITE) {
                                    return duration
                                }
                                duration = EncodedDuration.negate(duration)
                            }
                            return duration
                        }
                        Errors.invalidArgument("")
                        return 0L
                    }
                    Errors.invalidArgument("")
                    return 0L
                }
                Errors.invalidArgument("No components")
                return 0L
            }
            Errors.invalidArgument("The string is empty")
            return 0L
        }

        // Units up to SECONDS are converted to nanoseconds with TimeUnit, which saturates at the
        // Long limits instead of overflowing; larger units go through toDuration. For example,
        // fromSeconds(3, SECONDS) encodes 3000000000 ns as 6000000000.
        @JvmStatic
        fun fromSeconds(seconds: Int, unit: DurationUnitType): Long {
            if (unit.compareTo(DurationUnitType.SECONDS) <= 0) {
                return durationOfNanos(TimeUnit.NANOSECONDS.convert(seconds.toLong(), unit.timeUnit))
            }
            return toDuration(seconds.toLong(), unit)
        }

        /** Encodes [number] in [unit], as nanoseconds when it fits and as milliseconds otherwise. */
        @JvmStatic
        fun toDuration(number: Long, unit: DurationUnitType): Long {
            // Encodes as nanoseconds when number fits the nanosecond range in this unit; for
            // example, 5 seconds gives 5000000000 ns, encoded as 10000000000. Larger values fall
            // back to clamped milliseconds.
            val timeUnit = unit.timeUnit
            val nanosUnit = TimeUnit.NANOSECONDS
            // TimeUnit.convert from nanoseconds to a coarser unit truncates toward zero, so
            // maxInUnit is the largest whole count that still fits.
            val maxInUnit = timeUnit.convert(4611686018426999999L, nanosUnit)
            if (-maxInUnit <= number && number <= maxInUnit) {
                return durationOfNanos(nanosUnit.convert(number, timeUnit))
            }
            if (unit.compareTo(DurationUnitType.MILLISECONDS) >= 0) {
                val sign = java.lang.Long.signum(number).toLong()
                return durationOfMillis(
                    Ranges.clamp(
                        UnitMath.toMillis(Math.abs(if (number < -9223372036854775807L) -9223372036854775807L else number), unit) * sign,
                        -4611686018427387903L,
                        4611686018427387903L,
                    ),
                )
            }
            // Only units finer than milliseconds reach this point, and TimeUnit truncates toward
            // zero when converting them to milliseconds.
            return durationOfMillis(
                Ranges.clamp(TimeUnit.MILLISECONDS.convert(number, timeUnit), -4611686018427387903L, 4611686018427387903L),
            )
        }
    }
}
