/*
 * Static helpers in one companion object: platform probes (instant-app status, HDR display types,
 * trace enablement, canvas barriers), lenient string formatting, byte concatenation and XOR,
 * reversed and mapped list views, gradient shaders, constraint packing, text bounds, and
 * composables for a location header, dialog host, cards and a location list. locationHeader draws
 * its frame, calls headerImage when the model shows an image, and builds buttons through
 * headerIcon into headerButton. Each drawing composable opens a restart group, folds per-parameter
 * change bits into a dirty mask, runs or skips its body, then registers a restart block. Shared
 * mutable state is the instant-app cache and lazily loaded reflection handles.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.SweepGradient
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Trace
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.Log
import android.view.View
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import com.google.common.util.concurrent.ListenableFuture
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.AbstractList
import java.util.UUID
import java.util.concurrent.Executor
import java.util.logging.Level
import java.util.logging.Logger
import widget.dd.com.overdrop.free.R

abstract class ComposeUiHelpers {
    companion object {
        /**
         * Application context whose answer sits in cachedInstantApp. isInstantApp compares it by
         * identity and writes it only while holding the class lock.
         */
        @JvmField
        var cachedAppContext: Context? = null

        /**
         * Null means no answer is cached. isInstantApp clears it before probing, so an exception
         * thrown mid-probe leaves it null and the next call probes again instead of returning an
         * answer paired with an older context.
         */
        @JvmField
        var cachedInstantApp: Boolean? = null

        /**
         * Handle for Canvas.insertReorderBarrier, or null if the lookup failed. setCanvasZEnabled
         * invokes it below API 29 when enabling.
         */
        @JvmField
        var reorderBarrierMethod: Method? = null

        /**
         * Handle for Canvas.insertInorderBarrier, or null if the lookup failed. setCanvasZEnabled
         * invokes it below API 29 when disabling.
         */
        @JvmField
        var inorderBarrierMethod: Method? = null

        /**
         * Set after the first lookup attempt whether it succeeded or not, so a failed lookup is
         * not retried. With both handles null, setCanvasZEnabled then does nothing on older API
         * levels.
         */
        @JvmField
        var barrierMethodsLoaded = false

        /**
         * Value of Trace.TRACE_TAG_APP, read by reflection on the first isTracingEnabled call
         * below API 29; it stays 0 until then.
         */
        @JvmField
        var traceTagApp = 0L

        /**
         * A non-null value marks that the reflective lookup finished. isTracingEnabled tests this
         * field, not traceTagApp, to decide whether to look both up again.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var traceBeginMethod: Method? = null

        @JvmField
        var traceEndMethod: Method? = null

        /**
         * Holds 91 floats, indices 0 through 90, initialized to 0.0f.
         */
        @JvmField
        val angleTable = FloatArray(91)

        /**
         * A pair of 1.0f factors, shared as one instance.
         */
        @JvmField
        val unitScale = ScalePair(1.0f, 1.0f)

        @JvmField
        val defaultCodeOrder = intArrayOf(13, 15, 14)

        @JvmField
        val defaultIndexedCallback = IndexedCallback(28)

        @JvmField
        val defaultIndexedTask = IndexedTask(20)

        // The answer is cached for the application context it was computed for.
        @JvmStatic
        fun isInstantApp(context: Context): Boolean {
            // The class lock serializes access to the two cache fields, so a reader sees either
            // the old context with its answer or the new one with its answer.
            synchronized(ComposeUiHelpers::class.java) {
                // The cache key is the application context, so calls made from different
                // activities of the same app share one answer.
                val applicationContext = context.applicationContext
                val cachedContext = cachedAppContext
                if (cachedContext != null) {
                    val cached = cachedInstantApp
                    // The check is by identity: only the very same application context object
                    // returns the cached answer, and any other context forces a fresh probe.
                    if (cached != null && cachedContext === applicationContext) {
                        return cached
                    }
                }
                cachedInstantApp = null
                // When PlatformHelpers reports that the PackageManager query is available it is
                // used; otherwise the presence of the instant-apps runtime class on the caller's
                // class loader is taken as the answer.
                if (PlatformHelpers.supportsInstantAppQuery()) {
                    cachedInstantApp = applicationContext.packageManager.isInstantApp
                } else {
                    try {
                        // The class loader comes from the passed context, not the application
                        // context. ClassNotFoundException maps to false; any other exception
                        // propagates and leaves cachedInstantApp null.
                        context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                        cachedInstantApp = true
                    } catch (e: ClassNotFoundException) {
                        cachedInstantApp = false
                    }
                }
                // Written after the answer, so the context and its answer are stored together
                // before the lock is released.
                cachedAppContext = applicationContext
                // Non-null here because each branch above assigns it.
                return cachedInstantApp!!
            }
        }

        /**
         * Creates the header state once per composition slot. Bit 0 of defaults means the caller
         * passed no controller, so one is remembered through LayoutExtensions; locationHeader
         * calls this with null and defaults 1 for exactly that case. Density is read from the
         * local and captured only at creation.
         */
        @JvmStatic
        fun rememberLocationHeaderState(controller: HeaderController?, composer: ComposerHandle, defaults: Int): LocationHeaderState {
            var headerController = controller
            if ((defaults and 1) != 0) {
                headerController = LayoutExtensions.rememberHeaderController(composer)
            }
            val densityLocal = UiLocals.density
            val engine = composer as ComposerEngine
            val density = engine.consume(densityLocal) as ScreenDensity?
            var remembered = engine.rememberedValue()
            // Only the empty sentinel triggers construction, so a different controller or density
            // on later passes is ignored and the first state is returned.
            if (remembered === ComposerSentinels.empty) {
                remembered = LocationHeaderState(headerController, density)
                engine.updateRememberedValue(remembered)
            }
            return remembered as LocationHeaderState
        }

        @JvmStatic
        fun resumeTask(task: ResumableTask, continuation: ResumableContinuation, undispatched: Boolean) {
            // The state is taken once, and both the exception and the success readers work on that
            // one snapshot.
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result: Any?
            if (exception != null) {
                result = FailureResult(exception)
            } else {
                result = task.getSuccessfulResult(state)
            }
            if (undispatched) {
                val dispatching = continuation as DispatchingContinuation
                val delegate = dispatching.delegate
                val countOrElement = dispatching.countOrElement
                val context = delegate.getContext()
                // updateThreadContext returns the previous values. When it returns
                // noThreadElements nothing was installed, so no undispatched completion is
                // tracked.
                val oldValue = ThreadContextTools.updateThreadContext(context, countOrElement)
                val completion: UndispatchedCompletion?
                if (oldValue !== ThreadContextTools.noThreadElements) {
                    completion = UndispatchedTools.updateUndispatchedCompletion(delegate, context, oldValue)
                } else {
                    completion = null
                }
                try {
                    delegate.resumeWith(result)
                } catch (e: Throwable) {
                    // If resumeWith throws, the context is restored when there is no completion or
                    // when clearThreadContext returns true, then the same exception is rethrown.
                    // After a normal return, a completion whose clearThreadContext returns false
                    // makes the method return without restoring.
                    if (completion == null || completion.clearThreadContext()) {
                        ThreadContextTools.restoreThreadContext(context, oldValue)
                    }
                    throw e
                }
                if (completion != null && !completion.clearThreadContext()) {
                    return
                }
                ThreadContextTools.restoreThreadContext(context, oldValue)
                return
            }
            // Dispatched path: the continuation's own resumeWith is called and no thread context
            // is touched here.
            continuation.resumeWith(result)
        }

        @JvmStatic
        fun reverseView(list: List<*>): List<*> {
            if (list is ImmutableListBase) {
                return list.reverse()
            }
            if (list is ReversedListView) {
                return list.forwardList
            }
            if (list is RandomAccess) {
                return RandomAccessReversedListView(list)
            }
            return ReversedListView(list)
        }

        /**
         * Wraps a NodeSpec in a NodeSpecElement, which is returned as the Modifier.
         */
        @JvmStatic
        fun specModifier(spec: NodeSpec): Modifier {
            return NodeSpecElement(spec)
        }

        /**
         * Anonymous classes have an empty simpleName, so their full binary name is used instead.
         * The identity hash prints as lowercase hex zero-padded to at least seven digits: a hash
         * of 0xabc gives a name such as Foo@0000abc.
         */
        @JvmStatic
        fun describeIdentity(value: Any): String {
            return (if (value.javaClass.isAnonymousClass) value.javaClass.name else value.javaClass.simpleName) + "@" +
                String.format("%07x", System.identityHashCode(value))
        }

        /**
         * Chooses the mapped-list wrapper by whether the source implements RandomAccess, so
         * index-based access is used only where the source supports it efficiently.
         */
        @JvmStatic
        fun transformView(list: List<*>, mapper: ValueMapper): AbstractList<*> {
            if (list is RandomAccess) {
                return RandomAccessMappedList(list, mapper)
            }
            return SequentialMappedList(list, mapper)
        }

        /**
         * Counts UTF-16 chars, not code points. A 200-char string yields chars 0 through 126;
         * strings of 127 chars or fewer are returned as the same object.
         */
        @JvmStatic
        fun limitTo127Chars(text: String): String {
            if (text.length <= 127) {
                return text
            }
            return text.substring(0, 127)
        }

        // Replaces each "%s" in order; arguments left over are appended in square brackets.
        @JvmStatic
        fun formatLeniently(template: String, vararg args: Any?): String {
            val count = args.size
            val templateLength = template.length
            // Capacity reserves 16 chars per argument on top of the template length.
            val builder = StringBuilder(templateLength + count * 16)
            var argIndex = 0
            var templateStart = 0
            var argCount = args.size
            // The loop stops at the first of two events: arguments run out, or no further %s is
            // found. Only the exact two-char sequence %s is recognized; %d or %% stay literal
            // text.
            while (true) {
                argCount = args.size
                if (argIndex >= argCount) {
                    break
                }
                // Searching starts at templateStart, so the text of an argument already
                // substituted is not searched, since it goes into the builder rather than the
                // template.
                val placeholder = template.indexOf("%s", templateStart)
                if (placeholder == -1) {
                    break
                }
                builder.append(template, templateStart, placeholder)
                builder.append(toStringLeniently(args[argIndex]))
                // Skips the two chars of the placeholder.
                templateStart = placeholder + 2
                argIndex++
            }
            // Copies the template's tail after the last substituted placeholder, including any %s
            // markers that had no argument left.
            builder.append(template, templateStart, template.length)
            // Leftover arguments are listed in brackets. Example: template "a %s b" with args 1,
            // 2, 3 gives "a 1 b [2, 3]"; template "%s %s" with one arg x gives "x %s". Null
            // arguments print as "null" through toStringLeniently.
            if (argIndex < argCount) {
                var separator = " ["
                while (argIndex < args.size) {
                    builder.append(separator)
                    builder.append(toStringLeniently(args[argIndex]))
                    argIndex++
                    separator = ", "
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Builds a TaggedFutureCallback from the tag and registers a FutureCallbackListener,
         * holding both the future and that callback, to run on the given executor once the future
         * completes.
         */
        @JvmStatic
        fun attachCallback(future: ListenableFuture<*>, tag: String, executor: Executor) {
            val callback = TaggedFutureCallback(tag, 5)
            future.addListener(FutureCallbackListener(0, future, callback), executor)
        }

        @JvmStatic
        fun hasDolbyVisionDisplay(context: Context): Boolean {
            // Looks only at display id 0. The result is false when the service or display is
            // missing, the display is not HDR, or the capabilities come back null.
            val displayManager = context.getSystemService("display") as DisplayManager?
            val display = if (displayManager != null) {
                displayManager.getDisplay(0)
            } else {
                null
            }
            // Returns true at the first entry of the supported HDR types equal to 1; otherwise it
            // falls through to false.
            if (display != null && display.isHdr) {
                val capabilities = DisplayApiHelper.hdrCapabilitiesOf(display)
                if (capabilities != null) {
                    val types = DisplayApiHelper.supportedHdrTypes(capabilities)
                    for (type in types) {
                        if (type == 1) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun isEmptyOrNull(text: String?): Boolean {
            return text == null || text.isEmpty()
        }

        /**
         * Two passes: the first sums the lengths with an overflow guard, the second allocates once
         * and copies each array in argument order. No arguments give an empty array.
         */
        @JvmStatic
        fun concatBytes(vararg arrays: ByteArray): ByteArray? {
            var index = 0
            var total = 0
            var count = arrays.size
            while (true) {
                count = arrays.size
                if (index >= count) {
                    break
                }
                val length = arrays[index].size
                // Overflow guard written as a subtraction so the sum itself cannot wrap. Example:
                // total 2,000,000,000 with a 200,000,000-byte array fails, because Int.MAX_VALUE
                // minus 200,000,000 is 1,947,483,647, which is below the total.
                if (total > Int.MAX_VALUE - length) {
                    // If failSizeLimit returns instead of throwing, the function returns null.
                    SizeChecks.failSizeLimit("exceeded size limit")
                    return null
                }
                total += length
                index++
            }
            // count still holds arrays.size from the last loop check, so the copy loop covers each
            // array once.
            val result = ByteArray(total)
            var position = 0
            for (arrayIndex in 0 until count) {
                val array = arrays[arrayIndex]
                val length = array.size
                System.arraycopy(array, 0, result, position, length)
                position += length
            }
            return result
        }

        /**
         * Null prints as "null". An Exception thrown by toString is caught (Errors are not),
         * logged as a warning under the Strings logger with method name lenientToString, and
         * replaced by text of the form <ClassName@hexhash threw ExceptionClass>.
         */
        @JvmStatic
        fun toStringLeniently(value: Any?): String {
            if (value == null) {
                return "null"
            }
            try {
                return value.toString()
            } catch (e: Exception) {
                val className = value.javaClass.name
                val identity = Integer.toHexString(System.identityHashCode(value))
                val classLength = className.length
                val identityLength = identity.length
                // The object name is rebuilt from the class name and identity hash in the form of
                // the default Object.toString, since calling toString again would throw again.
                val objectName = TextJoin.appendThree(StringBuilder(classLength + 1 + identityLength), className, "@", identity)
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for " + objectName, e)
                val exceptionName = e.javaClass.name
                // Capacity: the object name plus 8 chars for "<" and " threw ", plus the exception
                // class name, plus 1 for the closing ">".
                val capacity = objectName.length + 8
                val exceptionLength = exceptionName.length
                val builder = StringBuilder(capacity + exceptionLength + 1)
                InlineHelpers.appendFour(builder, "<", objectName, " threw ", exceptionName)
                return builder.append(">").toString()
            }
        }

        /**
         * XORs exactly 16 bytes of input starting at offset with key bytes 0 through 15, so key
         * must hold at least 16 bytes. The bound is input.size minus 16 at least offset: a 32-byte
         * input allows offsets 0 through 16.
         */
        @JvmStatic
        fun xorBlock(offset: Int, input: ByteArray, key: ByteArray): ByteArray? {
            if (input.size - 16 >= offset) {
                val result = ByteArray(16)
                for (index in 0 until 16) {
                    result[index] = (input[index + offset].toInt() xor key[index].toInt()).toByte()
                }
                return result
            }
            // If throwInvalidArgument returns instead of throwing, the function returns null.
            ThrowHelpers.throwInvalidArgument("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            return null
        }

        /**
         * Reads length bytes from first and second and writes their XOR to output, advancing all
         * three buffers by length.
         */
        @JvmStatic
        fun xorInto(output: ByteBuffer, first: ByteBuffer, second: ByteBuffer, length: Int) {
            // Checks remaining() on all three buffers before touching any, so a failed check
            // leaves every position unchanged. A length of 0 passes and writes nothing.
            if (length >= 0 && first.remaining() >= length && second.remaining() >= length && output.remaining() >= length) {
                for (index in 0 until length) {
                    output.put((first.get().toInt() xor second.get().toInt()).toByte())
                }
                return
            }
            ThrowHelpers.throwInvalidArgument("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        }

        /**
         * Location suggestion list: a full-width lazy column with the card background, drawn
         * within the system insets. Bottom content padding is the system-bar bottom plus the
         * keyboard bottom inset. The item builder LocationListItems is remembered and rebuilt when
         * locations or onSelect change.
         */
        @JvmStatic
        fun autoCompleteLocationList(locations: List<*>, onSelect: Function1<*, *>, composer: ComposerHandle, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(-630545081)
            // Each parameter owns a three-bit slot: bits 1 to 3 for locations, bits 4 to 6 for
            // onSelect. Within a slot, 4 (or 32) marks changed and 2 (or 16) marks unchanged.
            // Example: both unchanged with changed 0 gives dirty 2 or 16, which is 18.
            val dirty = (if (engine.changedInstance(locations)) 4 else 2) or changed or (if (engine.changedInstance(onSelect)) 32 else 16)
            // The mask 0x13 keeps bit 0 and the low bit of each slot. The comparison is false only
            // for 18, meaning both slots are unchanged and bit 0 is clear. With locations changed,
            // dirty 20 masks to 16, so the body runs.
            if (engine.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val systemBarsPadding = InsetsPadding.asPadding(InsetsHolder.current(engine).systemBars, engine)
                val keyboardPadding = InsetsPadding.asPadding(InsetsHolder.current(engine).keyboard, engine)
                val modifier = ViewAndTagHelpers.withInsets(
                    DrawModifiers.background(
                        SizeModifiers.fillMaxWidth(ViewAndTagHelpers.testTag("AutoCompleteLocationList"), 1.0f),
                        (engine.consume(ThemeLocals.colors) as ThemeColors).cardBackground, BasicShapes.rectangle),
                    WindowInsetsSource.systemInsets(), 2)
                // Bottom padding is the sum of both insets, e.g. a 24 system-bar inset and a 300
                // keyboard inset give 324.
                val bottom = systemBarsPadding.bottom()
                val contentPadding = EffectsAndPadding.contentPadding(0.0f, keyboardPadding.bottom() + bottom, 7)
                // (dirty and 0x70) == 32 reads onSelect's slot as changed; together with the
                // direct locations check this decides whether the item builder is rebuilt.
                val invalid = engine.changedInstance(locations) or ((dirty and 0x70) == 32)
                var items = engine.rememberedValue()
                if (invalid || items === ComposerSentinels.empty) {
                    items = LocationListItems(5, locations, onSelect)
                    engine.updateRememberedValue(items)
                }
                LazyLists.lazyColumn(modifier, null, contentPadding, null, null, null, false, null, items as Function1<*, *>, engine, 0, 506)
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                // The restart block stores the original changed flags and both arguments, so
                // recomposing this scope calls the function again with them.
                scope.updateBlock = LocationListRestart(changed, 3, locations, onSelect)
            }
        }

        /**
         * Hosts a dialog whose content is composed in a child composition. A DialogWrapper is
         * remembered against view, density and options.flags. A DialogDisposer is handed to
         * disposableEffect keyed on the wrapper, and a DialogUpdater runs through sideEffect to
         * push onDismiss, options and layout direction.
         */
        @JvmStatic
        fun dialogHost(onDismiss: Function0<*>, options: DialogOptions, content: ComposableLambdaHolder, composer: ComposerHandle, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(826668973)
            var dirty: Int
            // A slot is computed only when the caller left its bits 0; nonzero caller bits for a
            // slot are kept as given.
            if ((changed and 6) == 0) {
                dirty = (if (engine.changedInstance(onDismiss)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // options is compared with equality (changed), while onDismiss and content are
            // compared by identity.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (engine.changed(options)) 32 else 16)
            }
            // content owns bits 7 to 9: 256 when changed, 128 when unchanged.
            val dirtyWithContent = if ((changed and 0x180) == 0) dirty or (if (engine.changedInstance(content)) 256 else 128) else dirty
            // Mask 0x93 keeps bit 0 and the low bit of the three slots; 146 is 2 plus 16 plus 128,
            // the pattern where all three are unchanged and the body can be skipped.
            if (engine.shouldExecute(dirtyWithContent and 1, (dirtyWithContent and 0x93) != 146)) {
                val view = engine.consume(ViewLocals.view) as View?
                val density = engine.consume(UiLocals.density) as ScreenDensity?
                val layoutDirection = engine.consume(UiLocals.layoutDirection) as LayoutDirectionMode
                // The parent composition context is captured here and attached to the dialog's
                // layout before its composition is created.
                val parentContext = CompositionContexts.rememberParent(engine)
                // rememberUpdated lets the wrapper's content lambda read the latest content
                // without rebuilding the wrapper when only content changes.
                val currentContent = StateAndImage.rememberUpdated(content, engine)
                val noInputs = arrayOf<Any?>()
                // The UUID factory is remembered once, so rememberSaveable receives the same
                // lambda on each pass.
                var uuidFactory = engine.rememberedValue()
                val empty = ComposerSentinels.empty
                if (uuidFactory === empty) {
                    uuidFactory = UuidFactories.randomUuid
                    engine.updateRememberedValue(uuidFactory)
                }
                // No inputs are passed, so nothing here forces a new id; the saved UUID is handed
                // to the wrapper.
                val dialogId = SaveableState.rememberSaveable(noInputs, uuidFactory as Function0<*>, engine) as UUID?
                val flags = options.flags
                // The wrapper is rebuilt only when view, density or options.flags change.
                // onDismiss, the rest of options and layoutDirection reach an existing wrapper
                // through DialogUpdater instead.
                val invalid = engine.changed(view) or engine.changed(density) or engine.changedInt(flags) or engine.changed(null)
                var remembered = engine.rememberedValue()
                if (invalid || remembered === empty) {
                    // Building the wrapper also builds its dialogLayout, which the next lines
                    // configure.
                    val wrapper = DialogWrapper(onDismiss, options, view, layoutDirection, density, dialogId)
                    val lambda = UpdatedContentLambda(2, currentContent)
                    val wrappedContent = ComposableLambdaHolder(lambda, true, -1338939603)
                    val layout = wrapper.dialogLayout
                    // Order matters here: the parent context and content are set before
                    // createComposition, so the first composition already has both.
                    layout.setParentCompositionContext(parentContext)
                    layout.content.setValue(wrappedContent)
                    layout.createCompositionOnAttach = true
                    layout.createComposition()
                    engine.updateRememberedValue(wrapper)
                    remembered = wrapper
                }
                val dialog = remembered as DialogWrapper
                // A new wrapper also gets a new disposer, tying the disposer to the wrapper it was
                // built for.
                val dialogChanged = engine.changedInstance(dialog)
                var disposer = engine.rememberedValue()
                if (dialogChanged || disposer === empty) {
                    disposer = DialogDisposer(dialog, 0)
                    engine.updateRememberedValue(disposer)
                }
                EffectsAndPadding.disposableEffect(dialog, disposer as Function1<*, *>, engine)
                // The updater is rebuilt when options' slot reads changed (0x70 == 32), the
                // wrapper differs, onDismiss's slot reads changed (0xe == 4), or the layout
                // direction ordinal changes.
                val updateInvalid = ((dirtyWithContent and 0x70) == 32) or
                    (engine.changedInstance(dialog) or ((dirtyWithContent and 0xe) == 4)) or
                    engine.changedInt(layoutDirection.ordinal)
                var updater = engine.rememberedValue()
                if (updateInvalid || updater === empty) {
                    updater = DialogUpdater(dialog, onDismiss, options, layoutDirection)
                    engine.updateRememberedValue(updater)
                }
                // sideEffect receives the updater, so the wrapper's properties are refreshed after
                // this composition.
                EffectsAndPadding.sideEffect(updater as Function0<*>, engine)
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DialogRestart(onDismiss, options, content, changed, 0)
            }
        }

        /**
         * Icon button drawing painter with description; onClick goes directly to
         * IconButtons.iconButton.
         */
        @JvmStatic
        fun painterIconButton(painter: PainterHandle, description: String?, onClick: Function0<*>, composer: ComposerHandle, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(2054841671)
            // Slots: painter bits 1 to 3, description bits 4 to 6 (compared with equality),
            // onClick bits 7 to 9.
            val dirty = (if (engine.changedInstance(painter)) 4 else 2) or changed or
                (if (engine.changed(description)) 32 else 16) or (if (engine.changedInstance(onClick)) 256 else 128)
            if (engine.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // The flags move onClick's slot down to bits 1 to 3 to match iconButton's first
                // parameter: dirty 256 (onClick changed) shifted right by 6 gives 4.
                IconButtons.iconButton(onClick, null, false, null,
                    ComposableLambdas.remember(-1591844950, IconContentLambda(8, painter, description), engine), engine,
                    ((dirty shr 6) and 0xe) or 0x30000)
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IconButtonRestart(painter, description, onClick, changed, 11)
            }
        }

        /**
         * Fixed 60 by 120 surface, fully rounded, in the theme surface color. The caller's
         * modifier is chained after the size modifiers, and content runs through
         * TintedContentLambda with the outline color as tint.
         */
        @JvmStatic
        fun tallSurfaceCard(modifier: Modifier?, content: Function1<*, *>, composer: ComposerHandle, changed: Int, defaults: Int) {
            var currentModifier = modifier
            val engine = composer as ComposerEngine
            engine.startRestartGroup(1679838134)
            val modifierDefault = defaults and 1
            // Bit 0 of defaults means no modifier was passed: its slot becomes 6 without any
            // comparison. In the skip test 6 reads as unchanged, because 6 and 0x13 is 2.
            val dirty = (if (modifierDefault != 0) changed or 6
                else if ((changed and 6) == 0) (if (engine.changed(currentModifier)) 4 else 2) or changed
                else changed) or (if (engine.changedInstance(content)) 32 else 16)
            if (engine.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The empty modifier replaces a defaulted modifier only when the body runs; on a
                // skip currentModifier keeps the passed value, and that is what the restart block
                // receives.
                val empty = EmptyModifier.instance
                if (modifierDefault != 0) {
                    currentModifier = empty
                }
                val colorsLocal = ThemeLocals.colors
                val tint = (engine.consume(colorsLocal) as ThemeColors).outline
                // The non-null assertion relies on a modifier being passed or defaulted by bit 0
                // of defaults.
                Surfaces.surface(SizeModifiers.height(SizeModifiers.width(empty, 60.0f), 120.0f).then(currentModifier!!),
                    RoundedShapes.fullyRounded, (engine.consume(colorsLocal) as ThemeColors).surface, 0L, 0.0f,
                    ComposableLambdas.remember(-1682639878, TintedContentLambda(content, tint, 1), engine), engine, 1572864, 56)
            } else {
                engine.skipToGroupEnd()
            }
            val finalModifier = currentModifier
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SurfaceCardRestart(finalModifier, content, changed, defaults, 0)
            }
        }

        /**
         * Location header card: an outer box sized by a state-derived modifier, optional stacked
         * shadows in card style, a clipped frame holding either the blurred weather image or a
         * bordered background, and a padded column with title row, action icons and summary row.
         * Slots in dirty: modifier bits 1 to 3, model 4 to 6, mode 7 to 9, headerState 10 to 12,
         * onAction 13 to 15. Defaults 1 means no modifier; defaults 8 means no state, so one is
         * remembered.
         */
        @JvmStatic
        fun locationHeader(modifier: Modifier?, model: LocationHeaderModel, mode: HeaderMode, headerState: LocationHeaderState?,
                onAction: Function1<*, *>, composer: ComposerHandle, changed: Int, defaults: Int) {
            val summary = model.summary
            val status = model.status
            val showsImage = model.showsImage
            val topStart = Alignments.topStart
            val engine = composer as ComposerEngine
            engine.startRestartGroup(-1420934472)
            // Each conditional branch below opens a replace group even when it emits nothing, so
            // the group structure matches on every pass; the start and end calls must stay paired.
            val modifierDefault = defaults and 1
            var dirty: Int
            var currentModifier: Modifier?
            if (modifierDefault != 0) {
                dirty = changed or 6
                currentModifier = modifier
            } else if ((changed and 6) == 0) {
                currentModifier = modifier
                dirty = (if (engine.changed(modifier)) 4 else 2) or changed
            } else {
                currentModifier = modifier
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (engine.changedInstance(model)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Caller bit 0x200 selects an identity comparison for mode; otherwise mode is
                // compared with equality.
                dirty = dirty or (if (if ((changed and 0x200) == 0) engine.changed(mode) else engine.changedInstance(mode)) 256 else 128)
            }
            var currentState: LocationHeaderState?
            if ((changed and 0xc00) == 0) {
                val stateBits: Int
                // A defaulted state gets 1024 (unchanged) without comparison, because a remembered
                // state replaces it below.
                if ((defaults and 8) == 0) {
                    currentState = headerState
                    if (engine.changed(headerState)) {
                        stateBits = 2048
                    } else {
                        stateBits = 1024
                    }
                } else {
                    currentState = headerState
                    stateBits = 1024
                }
                dirty = dirty or stateBits
            } else {
                currentState = headerState
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (engine.changedInstance(onAction)) 16384 else 8192)
            }
            // Mask 0x2493 keeps bit 0 and the low bit of the five slots; 9362 is 2 plus 16 plus
            // 128 plus 1024 plus 8192, the all-unchanged pattern that lets the body be skipped.
            if (engine.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // Defaults are resolved inside their own section, so on a skip-defaults pass the
                // values from the previous run stand.
                engine.startDefaults()
                val empty = EmptyModifier.instance
                // Bit 0 of changed with valid defaults means the defaults section is skipped. The
                // state slot is then cleared with the 0x1c00 mask so later checks do not read
                // stale bits.
                if ((changed and 1) != 0 && !engine.isDefaultsInvalid()) {
                    engine.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        currentModifier = empty
                    }
                    // A defaulted state comes from rememberLocationHeaderState with defaults 1, so
                    // its controller is remembered as well.
                    if ((defaults and 8) != 0) {
                        currentState = rememberLocationHeaderState(null, engine, 1)
                        dirty = dirty and 0x1c00.inv()
                    }
                }
                engine.endDefaults()
                // The soft text shadow is used only over the image, where the title, subtitle and
                // summary are white.
                val textShadow = if (showsImage) TextShadows.soft else null
                val visuals = AppTheme.weatherVisuals(engine)
                val sceneState = LayoutModifiers.collectState(visuals.sceneFlow, engine)
                val density = engine.consume(UiLocals.density) as ScreenDensity?
                val blurRadius = (currentState!!.blurProgress.getValue() as Number).toFloat() * 10.0f
                // launchedEffect receives status as its key; the effect body is rebuilt when
                // visuals or model change.
                val effectInvalid = engine.changedInstance(visuals) or engine.changedInstance(model)
                var sceneEffect = engine.rememberedValue()
                val emptyValue = ComposerSentinels.empty
                if (effectInvalid || sceneEffect === emptyValue) {
                    sceneEffect = HeaderSceneEffect(visuals, model, null, 5)
                    engine.updateRememberedValue(sceneEffect)
                }
                EffectsAndPadding.launchedEffect(engine, status, sceneEffect as Function2<*, *, *>)
                val fullMode = FullHeaderMode.instance
                val classicStyle: Int
                // Classic widget style counts only in full mode; it adds status bar padding to the
                // content column.
                if (mode == fullMode) {
                    engine.startReplaceGroup(281597431)
                    classicStyle = if ((engine.consume(ThemeLocals.widgetStyle) as WidgetStyle?) == WidgetStyle.classic) 1 else 0
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(139587006)
                    engine.endGroup(false)
                    classicStyle = 0
                }
                val statusBarModifier: Modifier = if (classicStyle != 0) ClipModifiers.statusBarPadding(empty) else empty
                // Both derived modifiers are remembered only on the empty sentinel, so they keep
                // the first currentState and density they were built with.
                var outerModifierValue = engine.rememberedValue()
                if (outerModifierValue === emptyValue) {
                    outerModifierValue = StateAndImage.derived(HeaderModifierFactory(currentState, density, 0))
                    engine.updateRememberedValue(outerModifierValue)
                }
                val outerModifierState = outerModifierValue as ReadableState
                var contentModifierValue = engine.rememberedValue()
                if (contentModifierValue === emptyValue) {
                    contentModifierValue = StateAndImage.derived(HeaderModifierFactory(currentState, density, 1))
                    engine.updateRememberedValue(contentModifierValue)
                }
                val contentModifierState = contentModifierValue as ReadableState
                var firstToggle = engine.rememberedValue()
                if (firstToggle === emptyValue) {
                    firstToggle = StateAndImage.mutable(false)
                    engine.updateRememberedValue(firstToggle)
                }
                var secondToggle = engine.rememberedValue()
                if (secondToggle === emptyValue) {
                    secondToggle = StateAndImage.mutable(false)
                    engine.updateRememberedValue(secondToggle)
                }
                // The caller's modifier follows the state-derived outer modifier; it is chained
                // again onto the frame below.
                val outerModifier = (outerModifierState.getValue() as Modifier).then(currentModifier!!)
                val outerPolicy = BoxLayouts.boxPolicy(topStart, false)
                val outerKeyHash = engine.compoundKeyHash
                val outerLocalMap = engine.currentLocalMap()
                val outerMaterialized = ModifierMaterializer.materialize(engine, outerModifier)
                val outerFactory = NodeOps.constructor
                engine.startReusableNode()
                // The 64-bit compound key is folded to 32 bits by XORing its high half into the
                // low half: a key with high word 1 and low word 2 gives 3.
                val outerHash = (outerKeyHash xor (outerKeyHash ushr 32)).toInt()
                // On first composition a node is created; on later passes the node in this slot is
                // reused and the setters below update it.
                if (engine.inserting) {
                    engine.createNode(outerFactory)
                } else {
                    engine.useNode()
                }
                NodeUpdates.setProperty(engine, outerPolicy, NodeOps.setMeasurePolicy)
                NodeUpdates.setProperty(engine, outerLocalMap, NodeOps.setLocalMap)
                NodeUpdates.setCompositeKeyHash(engine, outerHash, NodeOps.setCompositeKeyHash)
                NodeUpdates.runDefaults(engine, NodeOps.applyDefaults)
                NodeUpdates.setProperty(engine, outerMaterialized, NodeOps.setModifier)
                val cardStyle: Int
                // Card style counts only when the image is shown; otherwise no shadow layers are
                // drawn.
                if (showsImage) {
                    engine.startReplaceGroup(889282394)
                    cardStyle = if ((engine.consume(ThemeLocals.widgetStyle) as WidgetStyle?) == WidgetStyle.card) 1 else 0
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(1797951675)
                    engine.endGroup(false)
                    cardStyle = 0
                }
                if (cardStyle != 0) {
                    engine.startReplaceGroup(1798009092)
                    // Stacked shadow layers behind the card: elevation paired with horizontal inset.
                    val elevations: List<*>
                    val insets: List<*>
                    // Dark scene: four layers at 10, 10, 18 and 18 elevation with no inset. Light
                    // scene: five layers at 5, 10, 15, 30 and 40, each inset by 5. zip pairs them
                    // by index, so both lists must stay the same length to keep every layer.
                    if ((sceneState.getValue() as SceneState).isDark) {
                        elevations = ListBuilders.listOfAll(arrayOf(DpValue(10.0f), DpValue(10.0f), DpValue(18.0f), DpValue(18.0f)))
                        insets = ListBuilders.listOfAll(arrayOf(DpValue(0.0f), DpValue(0.0f), DpValue(0.0f), DpValue(0.0f)))
                    } else {
                        elevations = ListBuilders.listOfAll(arrayOf(DpValue(5.0f), DpValue(10.0f), DpValue(15.0f), DpValue(30.0f),
                            DpValue(40.0f)))
                        insets = ListBuilders.listOfAll(arrayOf(DpValue(5.0f), DpValue(5.0f), DpValue(5.0f), DpValue(5.0f), DpValue(5.0f)))
                    }
                    val layers = elevations.zip(insets)
                    val size = layers.size
                    var index = 0
                    while (index < size) {
                        val pair = layers[index]
                        // Incremented before use so the loop condition sees the next index; the
                        // pair for this pass is already read.
                        index++
                        val layerModifier = LayoutModifiers.paddingSymmetric(
                            SizeModifiers.height(SizeModifiers.fillMaxWidth(empty, 1.0f), (currentState!!.rowHeight.getValue() as DpValue).value),
                            (pair.second as DpValue).value, 0.0f, 2)
                        // Each layer is a full-width empty box as tall as the state's rowHeight,
                        // inset horizontally by its paired value, so only its shadow is visible.
                        val elevation = (pair.first as DpValue).value
                        val shape = (engine.consume(ThemeLocals.shapes) as ThemeShapes).cardShape
                        val colorsLocal = ThemeLocals.colors
                        val ambientBase = (engine.consume(colorsLocal) as ThemeColors).accent
                        // Ambient and spot colors are both the theme accent at alpha 0.4 on dark
                        // scenes and 0.8 on light ones.
                        val ambientColor = ColorValues.withAlpha(if ((sceneState.getValue() as SceneState).isDark) 0.4f else 0.8f, ambientBase)
                        val spotBase = (engine.consume(colorsLocal) as ThemeColors).accent
                        BoxLayouts.emptyBox(DrawModifiers.shadow(layerModifier, elevation, shape, false, ambientColor,
                            ColorValues.withAlpha(if ((sceneState.getValue() as SceneState).isDark) 0.4f else 0.8f, spotBase)), engine, 0)
                    }
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(1798931652)
                    engine.endGroup(false)
                }
                val frameModifier: Modifier
                // Without the image the frame gets the card background and a 1-unit border in the
                // card shape; with the image it stays unstyled and the image fills it.
                if (!showsImage) {
                    engine.startReplaceGroup(1799008036)
                    val colorsLocal = ThemeLocals.colors
                    val backgroundModifier = DrawModifiers.background(empty, (engine.consume(colorsLocal) as ThemeColors).cardBackground, BasicShapes.rectangle)
                    engine.consume(ThemeLocals.spacing) as ThemeSpacing
                    frameModifier = BordersAndDefaults.border(backgroundModifier, 1.0f, (engine.consume(colorsLocal) as ThemeColors).cardBorder,
                        (engine.consume(ThemeLocals.shapes) as ThemeShapes).cardShape)
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(1799322500)
                    engine.endGroup(false)
                    frameModifier = empty
                }
                // The frame is clipped to the theme card shape, with minimum intrinsic height, and
                // carries the caller's modifier again before the styling from above.
                val clippedModifier = ClipModifiers.clip(LayoutExtensions.intrinsicHeight(empty, IntrinsicMode.Min).then(currentModifier!!),
                    (engine.consume(ThemeLocals.shapes) as ThemeShapes).cardShape).then(frameModifier)
                val framePolicy = BoxLayouts.boxPolicy(topStart, false)
                val frameKeyHash = engine.compoundKeyHash
                val frameHash = (frameKeyHash xor (frameKeyHash ushr 32)).toInt()
                val frameLocalMap = engine.currentLocalMap()
                val frameMaterialized = ModifierMaterializer.materialize(engine, clippedModifier)
                val nodeFactory = NodeOps.constructor
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(nodeFactory)
                } else {
                    engine.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                NodeUpdates.setProperty(engine, framePolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.setLocalMap
                NodeUpdates.setProperty(engine, frameLocalMap, setLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                NodeUpdates.setCompositeKeyHash(engine, frameHash, setKeyHash)
                val applyDefaults = NodeOps.applyDefaults
                NodeUpdates.runDefaults(engine, applyDefaults)
                val setModifier = NodeOps.setModifier
                NodeUpdates.setProperty(engine, frameMaterialized, setModifier)
                // The image sits in its own box under the blur modifier, so blurRadius applies to
                // the image and not to the text column composed after it.
                if (showsImage) {
                    engine.startReplaceGroup(-847300801)
                    val blurredModifier = StateAndImage.blur(empty, blurRadius)
                    val imagePolicy = BoxLayouts.boxPolicy(topStart, false)
                    val imageKeyHash = engine.compoundKeyHash
                    val imageHash = (imageKeyHash xor (imageKeyHash ushr 32)).toInt()
                    val imageLocalMap = engine.currentLocalMap()
                    val imageMaterialized = ModifierMaterializer.materialize(engine, blurredModifier)
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(nodeFactory)
                    } else {
                        engine.useNode()
                    }
                    NodeUpdates.setProperty(engine, imagePolicy, setMeasurePolicy)
                    NodeUpdates.setProperty(engine, imageLocalMap, setLocalMap)
                    InlineHelpers.setKeyHashAndDefaults(imageHash, engine, setKeyHash, engine, applyDefaults)
                    NodeUpdates.setProperty(engine, imageMaterialized, setModifier)
                    // (dirty shr 3) and 0xe moves model's slot from bits 4 to 6 down to bits 1 to
                    // 3, headerImage's first parameter: 32 becomes 4.
                    headerImage(model, engine, (dirty shr 3) and 0xe)
                    engine.startReplaceGroup(331647869)
                    engine.endGroup(false)
                    // endGroup(true) closes the image box node; the next call closes the replace
                    // group around it.
                    engine.endGroup(true)
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(-846532962)
                    engine.endGroup(false)
                }
                val contentModifier = contentModifierState.getValue() as Modifier
                engine.consume(ThemeLocals.spacing) as ThemeSpacing
                // Content gets 20 units of padding, then status bar padding in classic full mode.
                val paddedContent = EffectsAndPadding.padding(contentModifier, 20.0f).then(statusBarModifier)
                val columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, engine, 0)
                val columnKeyHash = engine.compoundKeyHash
                val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                val columnLocalMap = engine.currentLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(engine, paddedContent)
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(nodeFactory)
                } else {
                    engine.useNode()
                }
                NodeUpdates.setProperty(engine, columnPolicy, setMeasurePolicy)
                NodeUpdates.setProperty(engine, columnLocalMap, setLocalMap)
                InlineHelpers.setKeyHashAndDefaults(columnHash, engine, setKeyHash, engine, applyDefaults)
                NodeUpdates.setProperty(engine, columnMaterialized, setModifier)
                val fullWidth = SizeModifiers.fillMaxWidth(empty, 1.0f)
                val topAlignment = Alignments.top
                // The header row spreads its two children apart: the title column on the start
                // side and the actions on the end side.
                val headerRowPolicy = RowLayouts.rowPolicy(Arrangements.spaceBetween, topAlignment, engine, 6)
                val headerRowKeyHash = engine.compoundKeyHash
                val headerRowHash = (headerRowKeyHash xor (headerRowKeyHash ushr 32)).toInt()
                val headerRowLocalMap = engine.currentLocalMap()
                val headerRowMaterialized = ModifierMaterializer.materialize(engine, fullWidth)
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(nodeFactory)
                } else {
                    engine.useNode()
                }
                NodeUpdates.setProperty(engine, headerRowPolicy, setMeasurePolicy)
                NodeUpdates.setProperty(engine, headerRowLocalMap, setLocalMap)
                InlineHelpers.setKeyHashAndDefaults(headerRowHash, engine, setKeyHash, engine, applyDefaults)
                NodeUpdates.setProperty(engine, headerRowMaterialized, setModifier)
                val titleRowPolicy = RowLayouts.rowPolicy(Arrangements.start, topAlignment, engine, 0)
                val titleRowKeyHash = engine.compoundKeyHash
                val titleRowHash = (titleRowKeyHash xor (titleRowKeyHash ushr 32)).toInt()
                val titleRowLocalMap = engine.currentLocalMap()
                val titleRowMaterialized = ModifierMaterializer.materialize(engine, empty)
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(nodeFactory)
                } else {
                    engine.useNode()
                }
                NodeUpdates.setProperty(engine, titleRowPolicy, setMeasurePolicy)
                NodeUpdates.setProperty(engine, titleRowLocalMap, setLocalMap)
                InlineHelpers.setKeyHashAndDefaults(titleRowHash, engine, setKeyHash, engine, applyDefaults)
                NodeUpdates.setProperty(engine, titleRowMaterialized, setModifier)
                // Title and subtitle are white over the image and the theme primary text color
                // otherwise; a null title or subtitle emits nothing.
                if (model.title != null) {
                    engine.startReplaceGroup(2051402909)
                    val title = model.title
                    val titleColor: Long
                    if (showsImage) {
                        engine.startReplaceGroup(2051557165)
                        engine.endGroup(false)
                        titleColor = ColorValues.white
                    } else {
                        engine.startReplaceGroup(2051646290)
                        titleColor = AppTheme.textColors(engine).primary
                        engine.endGroup(false)
                    }
                    TextComposables.text(title, null, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyleSpec.copyWithShadow(AppTheme.textStyles(engine).headline, 0L, 0L, null, null, 0L, textShadow, 0L, null, null, 16769023),
                        engine, 0, 0, 65530)
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(2051897824)
                    engine.endGroup(false)
                }
                if (model.subtitle != null) {
                    engine.startReplaceGroup(2052007688)
                    val subtitleColor: Long
                    if (showsImage) {
                        engine.startReplaceGroup(2052071021)
                        engine.endGroup(false)
                        subtitleColor = ColorValues.white
                    } else {
                        engine.startReplaceGroup(2052160146)
                        subtitleColor = AppTheme.textColors(engine).primary
                        engine.endGroup(false)
                    }
                    val subtitleStyle = TextStyleSpec.copyWithShadow(AppTheme.textStyles(engine).subheadline, 0L, 0L, null, null, 0L, textShadow, 0L, null, null, 16769023)
                    TextComposables.text(model.subtitle, EffectsAndPadding.paddingEdges(empty, 0.0f, 8.0f, 0.0f, 0.0f, 13), subtitleColor, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, subtitleStyle, engine, 48, 0, 65528)
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(2052548576)
                    engine.endGroup(false)
                }
                // Closes the title row node.
                engine.endGroup(true)
                // Refresh, search and menu actions appear only in full mode.
                if (mode == fullMode) {
                    engine.startReplaceGroup(651470129)
                    // Actions are spaced 12 units apart.
                    val actionsPolicy = RowLayouts.rowPolicy(SpacedArrangement(12.0f, true, EdgeAlignment(0)), topAlignment, engine, 6)
                    val actionsKeyHash = engine.compoundKeyHash
                    val actionsHash = (actionsKeyHash xor (actionsKeyHash ushr 32)).toInt()
                    val actionsLocalMap = engine.currentLocalMap()
                    val actionsMaterialized = ModifierMaterializer.materialize(engine, empty)
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(nodeFactory)
                    } else {
                        engine.useNode()
                    }
                    NodeUpdates.setProperty(engine, actionsPolicy, setMeasurePolicy)
                    NodeUpdates.setProperty(engine, actionsLocalMap, setLocalMap)
                    InlineHelpers.setKeyHashAndDefaults(actionsHash, engine, setKeyHash, engine, applyDefaults)
                    NodeUpdates.setProperty(engine, actionsMaterialized, setModifier)
                    // The refresh button is left out in inspection mode and when the status is
                    // ERROR.
                    if (!(engine.consume(InspectionLocals.inspectionMode) as Boolean) && status != LoadStatus.ERROR) {
                        engine.startReplaceGroup(73374925)
                        // (dirty and 0xe000) == 16384 reads onAction's slot as changed; the
                        // refresh and search thunks are rebuilt only then or on first use.
                        val actionChanged = if ((dirty and 0xe000) == 16384) 1 else 0
                        var refreshAction = engine.rememberedValue()
                        if (actionChanged != 0 || refreshAction === emptyValue) {
                            refreshAction = CallbackThunk(onAction, 6)
                            engine.updateRememberedValue(refreshAction)
                        }
                        // Passes model's slot as is (0x70) and defaults 1, so headerButton resets
                        // padding to 0.
                        headerButton(0.0f, model, refreshAction as Function0<*>, BordersAndDefaults.emptyBoxContent, engine, (dirty and 0x70) or 0xc00, 1)
                        engine.endGroup(false)
                    } else {
                        engine.startReplaceGroup(74535813)
                        engine.endGroup(false)
                    }
                    val searchIcon = LayoutModifiers.painterFor(AppTheme.icons(engine).search, engine, 0)
                    val searchChanged = if ((dirty and 0xe000) == 16384) 1 else 0
                    var searchValue = engine.rememberedValue()
                    if (searchChanged != 0 || searchValue === emptyValue) {
                        searchValue = CallbackThunk(onAction, 5)
                        engine.updateRememberedValue(searchValue)
                    }
                    val searchAction = searchValue as Function0<*>
                    // Moves model's slot from bits 4 to 6 up to bits 10 to 12, headerIcon's fourth
                    // parameter: 32 shifted left by 6 gives 2048.
                    val modelBits = (dirty shl 6) and 0x1c00
                    // Defaults 32 (0x20) makes headerIcon use empty badge content; onClick is
                    // passed and kept.
                    headerIcon(32.0f, searchIcon, "Search location icon", model, searchAction, null, engine, 0x1c6 or modelBits, 32)
                    val menuIcon = LayoutModifiers.painterFor(AppTheme.icons(engine).menu, engine, 0)
                    // Rebuilds the menu action when the state slot reads changed, or when the slot
                    // is unknown and the state compares unequal. Traces: slot 0 gives 0 xor 3072 =
                    // 3072, above 2048, so the state is compared; slot 1024 gives 2048 and fails
                    // both tests; slot 2048 passes the second test.
                    val stateChanged = if (((dirty and 0x1c00) xor 0xc00) > 2048 && engine.changed(currentState) || (dirty and 0xc00) == 2048) 1 else 0
                    var menuAction = engine.rememberedValue()
                    if (stateChanged != 0 || menuAction === emptyValue) {
                        menuAction = HeaderStateAction(currentState, 1)
                        engine.updateRememberedValue(menuAction)
                    }
                    // The badge slot carries HeaderMenuContent built from the state and onAction,
                    // remembered under its own key.
                    headerIcon(32.0f, menuIcon, "Open menu icon", model, menuAction as Function0<*>,
                        ComposableLambdas.remember(-650172577, HeaderMenuContent(currentState, onAction, 0), engine), engine,
                        0x301c6 or modelBits, 0)
                    engine.startReplaceGroup(83051141)
                    engine.endGroup(false)
                    engine.endGroup(true)
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(661113764)
                    engine.endGroup(false)
                }
                // Closes the header row node.
                engine.endGroup(true)
                // The summary row centers its children vertically, 4 units apart.
                val summaryPolicy = RowLayouts.rowPolicy(SpacedArrangement(4.0f, true, EdgeAlignment(0)), Alignments.centerVertically, engine, 54)
                val summaryKeyHash = engine.compoundKeyHash
                val summaryHash = (summaryKeyHash xor (summaryKeyHash ushr 32)).toInt()
                val summaryLocalMap = engine.currentLocalMap()
                val summaryMaterialized = ModifierMaterializer.materialize(engine, empty)
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(nodeFactory)
                } else {
                    engine.useNode()
                }
                NodeUpdates.setProperty(engine, summaryPolicy, setMeasurePolicy)
                NodeUpdates.setProperty(engine, summaryLocalMap, setLocalMap)
                InlineHelpers.setKeyHashAndDefaults(summaryHash, engine, setKeyHash, engine, applyDefaults)
                NodeUpdates.setProperty(engine, summaryMaterialized, setModifier)
                // Defaults 48 sets both 0x10 and 0x20, so the null onClick becomes the remembered
                // DefaultClickAction and the badge becomes empty content.
                if (model.usesGps) {
                    engine.startReplaceGroup(1919801084)
                    headerIcon(16.0f, LayoutModifiers.painterFor(AppTheme.icons(engine).gps, engine, 0), "gps icon", model, null, null, engine,
                        0x1c6 or ((dirty shl 6) and 0x1c00), 48)
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(1920085261)
                    engine.endGroup(false)
                }
                // The summary text comes from the location_and_summary string with the location
                // name and summary as arguments; it is white over the image and secondary text
                // color otherwise.
                if (summary != null) {
                    engine.startReplaceGroup(1920210935)
                    val summaryColor: Long
                    if (showsImage) {
                        engine.startReplaceGroup(1920267138)
                        engine.endGroup(false)
                        summaryColor = ColorValues.white
                    } else {
                        engine.startReplaceGroup(1920348389)
                        summaryColor = AppTheme.textColors(engine).secondary
                        engine.endGroup(false)
                    }
                    val summaryStyle = TextStyleSpec.copyWithShadow(AppTheme.textStyles(engine).caption, 0L, 0L, null, null, 0L, textShadow, 0L, null, null, 16769023)
                    TextComposables.text(AppTheme.formattedString(R.string.location_and_summary, arrayOf<Any?>(model.locationName, summary), engine),
                        null, summaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, summaryStyle, engine, 0, 0, 65530)
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(1920838189)
                    engine.endGroup(false)
                }
                // Closes, in order, the summary row, the content column, the frame and the outer
                // box.
                engine.endGroup(true)
                engine.endGroup(true)
                engine.endGroup(true)
                engine.endGroup(true)
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                // The restart block gets the resolved modifier and state, so a defaulted state is
                // passed back explicitly on recomposition.
                scope.updateBlock = LocationHeaderRestart(currentModifier, model, mode, currentState, onAction, changed, defaults)
            }
        }

        /**
         * Round icon button: a tinted painter inside headerButton with 4 units of padding. The
         * tint is body text color over the image and accent otherwise. Defaults 0x10 swaps onClick
         * for a remembered DefaultClickAction; defaults 0x20 swaps badge for empty icon content.
         */
        @JvmStatic
        fun headerIcon(size: Float, painter: PainterHandle, description: String?, model: LocationHeaderModel, onClick: Function0<*>?,
                badge: Function2<*, *, *>?, composer: ComposerHandle, changed: Int, defaults: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(1864192777)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (engine.changedFloat(size)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // Caller bit 0x40 selects an identity comparison for painter; otherwise it is
                // compared with equality.
                dirty = dirty or (if (if ((changed and 0x40) == 0) engine.changed(painter) else engine.changedInstance(painter)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (engine.changed(description)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (engine.changedInstance(model)) 2048 else 1024)
            }
            // Defaulted parameters get a slot of 0x6000 (onClick) or 0x30000 (badge) without
            // comparison.
            val clickDefault = defaults and 0x10
            var currentOnClick: Function0<*>?
            if (clickDefault != 0) {
                dirty = dirty or 0x6000
                currentOnClick = onClick
            } else if ((changed and 0x6000) == 0) {
                currentOnClick = onClick
                dirty = dirty or (if (engine.changedInstance(onClick)) 16384 else 8192)
            } else {
                currentOnClick = onClick
            }
            val badgeDefault = defaults and 0x20
            var currentBadge: Function2<*, *, *>?
            if (badgeDefault != 0) {
                dirty = dirty or 0x30000
                currentBadge = badge
            } else if ((0x30000 and changed) == 0) {
                currentBadge = badge
                dirty = dirty or (if (engine.changedInstance(badge)) 131072 else 65536)
            } else {
                currentBadge = badge
            }
            // Mask 0x12493 keeps bit 0 and the low bit of six slots; 74898 is 2, 16, 128, 1024,
            // 8192 and 65536 summed, all parameters unchanged. A defaulted onClick slot 0x6000
            // masks to 8192, so it reads as unchanged.
            if (engine.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                if (clickDefault != 0) {
                    var defaultAction = engine.rememberedValue()
                    if (defaultAction === ComposerSentinels.empty) {
                        defaultAction = DefaultClickAction(11)
                        engine.updateRememberedValue(defaultAction)
                    }
                    currentOnClick = defaultAction as Function0<*>
                }
                if (badgeDefault != 0) {
                    currentBadge = BordersAndDefaults.emptyIconContent
                }
                val tint: Long
                // Both branches open a replace group and share the endGroup after them.
                if (model.showsImage) {
                    engine.startReplaceGroup(487905051)
                    tint = (engine.consume(ThemeLocals.colors) as ThemeColors).bodyText
                } else {
                    engine.startReplaceGroup(487906512)
                    tint = (engine.consume(ThemeLocals.colors) as ThemeColors).accent
                }
                engine.endGroup(false)
                // The icon content is remembered under its own key and carries tint, size,
                // painter, description and badge.
                val content = ComposableLambdas.remember(-1997847077, HeaderIconContent(tint, size, painter, description, currentBadge), engine)
                val shifted = dirty shr 6
                // dirty shr 6 moves model from bits 10 to 12 to bits 4 to 6 (0x70) and onClick
                // from bits 13 to 15 to bits 7 to 9 (0x380); 0xc06 sets fixed bits for the padding
                // and content slots.
                headerButton(4.0f, model, currentOnClick, content, engine, (shifted and 0x70) or 0xc06 or (shifted and 0x380), 0)
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                // The restart block receives the resolved onClick and badge, so defaults are
                // passed back explicitly.
                scope.updateBlock = HeaderIconRestart(size, painter, description, model, currentOnClick, currentBadge, changed, defaults)
            }
        }

        /**
         * Clickable circle: clipped to a full rounding, made clickable, filled with the card
         * background over the image or the accent at 10 percent alpha otherwise, then padded
         * inside the background. Content runs inside a box with BoxScopeInstance. Defaults bit 0
         * resets padding to 0.
         */
        @JvmStatic
        fun headerButton(padding: Float, model: LocationHeaderModel, onClick: Function0<*>?, content: ComposableLambdaHolder,
                composer: ComposerHandle, changed: Int, defaults: Int) {
            var currentPadding = padding
            val engine = composer as ComposerEngine
            engine.startRestartGroup(11460886)
            val paddingDefault = defaults and 1
            var dirty: Int
            if (paddingDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (engine.changedFloat(currentPadding)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (engine.changedInstance(model)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (engine.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (engine.changedInstance(content)) 2048 else 1024)
            }
            // Mask 0x493 keeps bit 0 and the low bit of four slots; 1170 is 2 plus 16 plus 128
            // plus 1024, all unchanged.
            if (engine.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                if (paddingDefault != 0) {
                    currentPadding = 0.0f
                }
                val circle = RoundedShapes.fullyRounded
                val clickModifier = ClickModifiers.clickable(15, ClipModifiers.clip(EmptyModifier.instance, circle), null, onClick, false)
                val background: Long
                if (model.showsImage) {
                    engine.startReplaceGroup(2129213575)
                    background = (engine.consume(ThemeLocals.colors) as ThemeColors).cardBackground
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(2129288564)
                    background = ColorValues.withAlpha(0.1f, (engine.consume(ThemeLocals.colors) as ThemeColors).accent)
                    engine.endGroup(false)
                }
                // Padding is applied after the background, so it adds space inside the filled
                // circle around the content.
                val buttonModifier = EffectsAndPadding.padding(DrawModifiers.background(clickModifier, background, circle), currentPadding)
                val contentBits = dirty and 0x1c00
                val policy = BoxLayouts.boxPolicy(Alignments.topStart, false)
                val keyHash = engine.compoundKeyHash
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = engine.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(engine, buttonModifier)
                val factory = NodeOps.constructor
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                NodeUpdates.setProperty(engine, policy, NodeOps.setMeasurePolicy)
                NodeUpdates.setProperty(engine, localMap, NodeOps.setLocalMap)
                NodeUpdates.setCompositeKeyHash(engine, hash, NodeOps.setCompositeKeyHash)
                NodeUpdates.runDefaults(engine, NodeOps.applyDefaults)
                NodeUpdates.setProperty(engine, materialized, NodeOps.setModifier)
                // Content's slot (bits 10 to 12) is shifted to bits 4 to 6 for the lambda's second
                // parameter; 6 fills the scope slot.
                content.invoke(BoxScopeInstance.instance, engine, ((contentBits shr 6) and 0x70) or 6)
                engine.endGroup(true)
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HeaderButtonRestart(currentPadding, model, onClick, content, changed, defaults)
            }
        }

        // Offsets are packed as two float bit patterns in one long (x high, y low).
        @JvmStatic
        fun linearGradient(from: Long, to: Long, colors: List<*>, stops: ArrayList<*>?): LinearGradient {
            // Stops are checked against colors before any array is built.
            GradientHelpers.validateStops(colors, stops)
            // The same surplus count goes to both array builders, so the color and stop arrays are
            // built from one count.
            val surplus = GradientHelpers.surplusCount(colors)
            // High 32 bits give x and low 32 bits give y, each reinterpreted as float bits: high
            // word 0x3F800000 and low word 0x40000000 unpack to x 1.0 and y 2.0.
            return LinearGradient(Float.fromBits((from shr 32).toInt()), Float.fromBits((from and 0xffffffffL).toInt()),
                Float.fromBits((to shr 32).toInt()), Float.fromBits((to and 0xffffffffL).toInt()), GradientHelpers.colorArray(surplus, colors),
                GradientHelpers.stopArray(surplus, stops, colors), PlatformHelpers.toTileMode(0))
        }

        /**
         * Card with a full-width image at aspect ratio 2.18 over a padded text column holding
         * title and description. Colors depend on the theme surface's luminance: below 0.5 the
         * card uses the theme card background and outline, otherwise fixed color literals.
         */
        @JvmStatic
        fun proFeatureCard(modifier: Modifier?, card: ProFeatureCard, composer: ComposerHandle, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(-295684964)
            // The modifier slot is set to 6 without comparison, and card is compared with equality
            // in bits 4 to 6.
            val dirty = changed or 6 or (if (engine.changed(card)) 32 else 16)
            val finalModifier: Modifier?
            if (engine.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val colorsLocal = ThemeLocals.colors
                val darkSurface: Int
                // A luminance below 0.5 sets darkSurface, which picks theme colors for both the
                // card fill and the outline.
                if (NodeUpdates.luminance((engine.consume(colorsLocal) as ThemeColors).surface) < 0.5) {
                    darkSurface = 1
                } else {
                    darkSurface = 0
                }
                val cardColor: Long
                if (darkSurface != 0) {
                    engine.startReplaceGroup(-685401853)
                    cardColor = (engine.consume(colorsLocal) as ThemeColors).cardBackground
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(-685401427)
                    engine.endGroup(false)
                    cardColor = NodeUpdates.colorOf(4294047999L)
                }
                val outlineColor: Long
                if (darkSurface != 0) {
                    engine.startReplaceGroup(-685398909)
                    outlineColor = (engine.consume(colorsLocal) as ThemeColors).outline
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(-685398483)
                    engine.endGroup(false)
                    outlineColor = NodeUpdates.colorOf(4291685119L)
                }
                val empty = EmptyModifier.instance
                val widthModifier = WidthModifiers.fillWidth(empty, 1.0f)
                val boxPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false)
                val boxKeyHash = engine.compoundKeyHash
                val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                val boxLocalMap = engine.currentLocalMap()
                val boxMaterialized = ModifierMaterializer.materialize(engine, widthModifier)
                val factory = NodeOps.constructor
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                NodeUpdates.setProperty(engine, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.setLocalMap
                NodeUpdates.setProperty(engine, boxLocalMap, setLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                NodeUpdates.setCompositeKeyHash(engine, boxHash, setKeyHash)
                val applyDefaults = NodeOps.applyDefaults
                NodeUpdates.runDefaults(engine, applyDefaults)
                val setModifier = NodeOps.setModifier
                NodeUpdates.setProperty(engine, boxMaterialized, setModifier)
                // Clip and border both use a radius of 30; the background is a rectangle drawn
                // inside that clip, so it shows with rounded corners.
                val cardModifier = DrawModifiers.background(BordersAndDefaults.borderWithShape(ClipModifiers.clip(empty, RoundedShapes.withRadius(30.0f)),
                    1.0f, outlineColor, RoundedShapes.withRadius(30.0f)), cardColor, BasicShapes.rectangle)
                val startAlignment = Alignments.start
                val topArrangement = Arrangements.top
                val cardPolicy = ColumnLayouts.columnPolicy(topArrangement, startAlignment, engine, 0)
                val cardKeyHash = engine.compoundKeyHash
                val cardHash = (cardKeyHash xor (cardKeyHash ushr 32)).toInt()
                val cardLocalMap = engine.currentLocalMap()
                val cardMaterialized = ModifierMaterializer.materialize(engine, cardModifier)
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                NodeUpdates.setProperty(engine, cardPolicy, setMeasurePolicy)
                NodeUpdates.setProperty(engine, cardLocalMap, setLocalMap)
                InlineHelpers.setKeyHashAndDefaults(cardHash, engine, setKeyHash, engine, applyDefaults)
                NodeUpdates.setProperty(engine, cardMaterialized, setModifier)
                // The image is clipped to the same radius of 30 and its height follows from width
                // divided by 2.18: a width of 218 gives a height of 100.
                val imageModifier = LayoutModifiers.aspectRatio(SizeModifiers.fillMaxWidth(ClipModifiers.clip(empty, RoundedShapes.withRadius(30.0f)), 1.0f), 2.18f)
                StateAndImage.image(LayoutModifiers.painterFor(card.imageRes, engine, 0), "pro features", imageModifier, null, null, 0.0f, null, engine, 56, 120)
                val textColumnModifier = EffectsAndPadding.padding(SizeModifiers.fillMaxWidth(empty, 1.0f), 15.0f)
                val textPolicy = ColumnLayouts.columnPolicy(topArrangement, startAlignment, engine, 48)
                val textKeyHash = engine.compoundKeyHash
                val textHash = (textKeyHash xor (textKeyHash ushr 32)).toInt()
                val textLocalMap = engine.currentLocalMap()
                val textMaterialized = ModifierMaterializer.materialize(engine, textColumnModifier)
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                NodeUpdates.setProperty(engine, textPolicy, setMeasurePolicy)
                NodeUpdates.setProperty(engine, textLocalMap, setLocalMap)
                InlineHelpers.setKeyHashAndDefaults(textHash, engine, setKeyHash, engine, applyDefaults)
                NodeUpdates.setProperty(engine, textMaterialized, setModifier)
                val titleModifier = SizeModifiers.fillMaxWidth(empty, 1.0f)
                val typographyLocal = ThemeLocals.typography
                val titleStyle = (engine.consume(typographyLocal) as ThemeTypography).title
                val titleColor = (engine.consume(colorsLocal) as ThemeColors).titleText
                val title = card.title
                val titleAlignment = TextAlignment(5)
                // After a run the restart block receives the empty modifier; after a skip it
                // receives the modifier as passed.
                finalModifier = empty
                TextComposables.text(title, titleModifier, titleColor, 0L, null, null, 0L, null, titleAlignment, 0L, 0, false, 0, 0, titleStyle, engine, 48, 0, 65016)
                val descriptionModifier = SizeModifiers.fillMaxWidth(finalModifier, 1.0f)
                val bodyStyle = (engine.consume(typographyLocal) as ThemeTypography).body
                val bodyColor = (engine.consume(colorsLocal) as ThemeColors).bodyText
                TextComposables.text(card.description, descriptionModifier, bodyColor, 0L, null, null, 0L, null, TextAlignment(5), 0L, 0, false, 0, 0, bodyStyle,
                    engine, 48, 0, 65016)
                // Three true flags, matching the text column, card column and outer box opened
                // above.
                GroupEnds.endNested(engine, true, true, true)
            } else {
                engine.skipToGroupEnd()
                finalModifier = modifier
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ProCardRestart(changed, 4, finalModifier, card)
            }
        }

        /**
         * Center is packed like the linear gradient offsets, x in the high 32 bits and y in the
         * low 32 bits.
         */
        @JvmStatic
        fun radialGradient(center: Long, radius: Float, colors: List<*>, stops: ArrayList<*>?): RadialGradient {
            GradientHelpers.validateStops(colors, stops)
            val surplus = GradientHelpers.surplusCount(colors)
            return RadialGradient(Float.fromBits((center shr 32).toInt()), Float.fromBits((center and 0xffffffffL).toInt()),
                radius, GradientHelpers.colorArray(surplus, colors), GradientHelpers.stopArray(surplus, stops, colors), PlatformHelpers.toTileMode(0))
        }

        /**
         * Same stop checks and surplus count as the other gradients; the sweep constructor takes
         * no tile mode.
         */
        @JvmStatic
        fun sweepGradient(center: Long, colors: ArrayList<*>, stops: ArrayList<*>?): SweepGradient {
            GradientHelpers.validateStops(colors, stops)
            val surplus = GradientHelpers.surplusCount(colors)
            return SweepGradient(Float.fromBits((center shr 32).toInt()), Float.fromBits((center and 0xffffffffL).toInt()),
                GradientHelpers.colorArray(surplus, colors), GradientHelpers.stopArray(surplus, stops, colors))
        }

        /**
         * Shows a 4:3 placeholder image with a player surface on top. A coroutine scope
         * (supervisor job plus main dispatcher), player setup and ExoPlayer are remembered.
         * PlayerViewSetup gets the scope, the readiness flag, model, animation source and player.
         */
        @JvmStatic
        fun animatedHeaderImage(model: LocationHeaderModel, imageRes: Int, composer: ComposerHandle, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(-284063549)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (engine.changedInstance(model)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (engine.changedInt(imageRes)) 32 else 16)
            }
            if (engine.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The scope is created only on the empty sentinel, so later passes reuse the same
                // job.
                var scopeValue = engine.rememberedValue()
                val empty = ComposerSentinels.empty
                if (scopeValue === empty) {
                    val job = JobFactory.supervisorJob()
                    val context = job + MainDispatchers.main
                    scopeValue = PlayerScope(context)
                    engine.updateRememberedValue(scopeValue)
                }
                val playerScope = scopeValue as PlayerScope
                var setup = engine.rememberedValue()
                if (setup === empty) {
                    setup = PlayerSetup(15)
                    engine.updateRememberedValue(setup)
                }
                // The player comes from PlayerComposables.rememberPlayer with the remembered
                // PlayerSetup.
                val player: ExoPlayer = PlayerComposables.rememberPlayer(engine, setup as Function1<*, *>)
                val iconSet = engine.consume(ThemeLocals.iconSet) as IconSet?
                val showsImage = model.showsImage
                val animated = model.animated
                val status = model.status
                // A new readiness flag, starting false, is created whenever icon set, showsImage,
                // animated or the status ordinal changes.
                val invalid = engine.changed(iconSet) or engine.changedBoolean(showsImage) or engine.changedBoolean(animated) or engine.changedInt(status.ordinal)
                var readyValue = engine.rememberedValue()
                if (invalid || readyValue === empty) {
                    readyValue = StateAndImage.mutable(false)
                    engine.updateRememberedValue(readyValue)
                }
                val animationReady = readyValue as MutableValueState
                val source = engine.consume(ThemeLocals.animationSource) as String?
                val emptyModifier = EmptyModifier.instance
                // Aspect ratio 1.3333334 is 4:3, so a width of 300 gives a height of 225.
                val frameModifier = LayoutModifiers.aspectRatio(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 1.3333334f)
                val policy = BoxLayouts.boxPolicy(Alignments.topStart, false)
                val keyHash = engine.compoundKeyHash
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = engine.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(engine, frameModifier)
                val factory = NodeOps.constructor
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                NodeUpdates.setProperty(engine, policy, NodeOps.setMeasurePolicy)
                NodeUpdates.setProperty(engine, localMap, NodeOps.setLocalMap)
                NodeUpdates.setCompositeKeyHash(engine, hash, NodeOps.setCompositeKeyHash)
                NodeUpdates.runDefaults(engine, NodeOps.applyDefaults)
                NodeUpdates.setProperty(engine, materialized, NodeOps.setModifier)
                val placeholderModifier = SizeModifiers.fillMaxSize(emptyModifier, 1.0f)
                // (dirty shr 3) and 0xe moves imageRes's slot from bits 4 to 6 to bits 1 to 3 for
                // painterFor.
                StateAndImage.image(LayoutModifiers.painterFor(imageRes, engine, (dirty shr 3) and 0xe), "Placeholder that stays until the animation loads",
                    placeholderModifier, null, null, 0.0f, null, engine, 440, 120)
                val playerModifier = SizeModifiers.fillMaxSize(emptyModifier, 1.0f)
                // The view setup is rebuilt when the readiness flag, scope, model, animation
                // source or player changes.
                val setupInvalid = engine.changed(animationReady) or engine.changedInstance(playerScope) or engine.changedInstance(model) or
                    engine.changed(source) or engine.changedInstance(player)
                var viewSetup = engine.rememberedValue()
                if (setupInvalid || viewSetup === empty) {
                    val created = PlayerViewSetup(playerScope, animationReady, model, source, player, 4)
                    engine.updateRememberedValue(created)
                    viewSetup = created
                }
                // The surface fills the same 4:3 box and is composed after the placeholder, so it
                // is drawn on top.
                PlayerComposables.playerSurface(playerModifier, player, viewSetup as Function1<*, *>, engine, 6, 0)
                engine.endGroup(true)
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AnimatedImageRestart(model, imageRes, changed)
            }
        }

        /**
         * Picks the image resource from the icon set and status; animated models get
         * animatedHeaderImage, others a static 4:3 image.
         */
        @JvmStatic
        fun headerImage(model: LocationHeaderModel, composer: ComposerHandle, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(383226250)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (engine.changedInstance(model)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // With one parameter the mask is 3: bit 0 plus the low bit of model's slot, and 2
            // means unchanged.
            if (engine.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val imageRes = StateAndImage.imageResFor(engine.consume(ThemeLocals.iconSet) as IconSet?, model.status)
                if (model.animated) {
                    engine.startReplaceGroup(670336222)
                    // dirty and 0xe forwards model's slot unchanged.
                    animatedHeaderImage(model, imageRes, engine, dirty and 0xe)
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(670447791)
                    val imageModifier = LayoutModifiers.aspectRatio(SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f), 1.3333334f)
                    StateAndImage.image(LayoutModifiers.painterFor(imageRes, engine, 0), "Static Image when the user doesn't want the animation", imageModifier,
                        null, null, 0.0f, null, engine, 440, 120)
                    engine.endGroup(false)
                }
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HeaderImageRestart(changed, 2, model)
            }
        }

        /**
         * Lays out content in one node with SimpleLayouts.stackPolicy, remembered once.
         */
        @JvmStatic
        fun stackLayout(modifier: Modifier?, content: (ComposerHandle, Int) -> Any?, composer: ComposerHandle, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(1090521195)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (engine.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (engine.changedInstance(content)) 32 else 16)
            }
            if (engine.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var policy = engine.rememberedValue()
                if (policy === ComposerSentinels.empty) {
                    policy = SimpleLayouts.stackPolicy
                    engine.updateRememberedValue(policy)
                }
                val keyHash = engine.compoundKeyHash
                val hash = ((keyHash ushr 32) xor keyHash).toInt()
                val localMap = engine.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(engine, modifier)
                val factory = NodeOps.constructor
                // The shifts reduce to content's slot: contentFlags equals ((dirty shr 3) and 0xe)
                // shl 6, or 6. Example: dirty 32 (content changed) gives 4, so contentFlags is
                // 262, and content receives 4.
                val contentFlags = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                NodeUpdates.setProperty(engine, policy, NodeOps.setMeasurePolicy)
                NodeUpdates.setProperty(engine, localMap, NodeOps.setLocalMap)
                NodeUpdates.setProperty(engine, hash, NodeOps.setCompositeKeyHash)
                NodeUpdates.runDefaults(engine, NodeOps.applyDefaults)
                NodeUpdates.setProperty(engine, materialized, NodeOps.setModifier)
                content.invoke(engine, (contentFlags shr 6) and 0xe)
                engine.endGroup(true)
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LayoutRestart(modifier, content, changed)
            }
        }

        /**
         * Linear scan returning the key of the first entry whose value equals value. With
         * duplicate values the map's iteration order decides which key wins. An empty map or no
         * match gives null, the same as a null key, and keys must be Float or null for the cast.
         */
        @JvmStatic
        fun keyForValue(value: Any?, map: Map<*, *>): Float? {
            val iterator = map.entries.iterator()
            var match: Any? = null
            // The loop exits either with a matching entry in match or with match set to null when
            // the iterator runs out.
            do {
                if (!iterator.hasNext()) {
                    match = null
                    break
                }
                match = iterator.next()
            } while ((match as Map.Entry<*, *>).value != value)
            val entry = match as Map.Entry<*, *>?
            if (entry != null) {
                return entry.key as Float?
            }
            return null
        }

        // Before API 29 the hidden barrier methods are looked up through reflection once.
        @JvmStatic
        fun setCanvasZEnabled(canvas: Canvas, enable: Boolean) {
            val sdk = Build.VERSION.SDK_INT
            // API 29 and later use the public enableZ and disableZ.
            if (sdk >= 29) {
                if (enable) {
                    CanvasApi29.enableZ(canvas)
                    return
                }
                canvas.disableZ()
                return
            }
            if (!barrierMethodsLoaded) {
                try {
                    // On API 28 getDeclaredMethod is itself invoked reflectively to fetch the two
                    // Canvas methods; lower levels call getDeclaredMethod directly.
                    if (sdk == 28) {
                        val declaredMethod = Class::class.java
                            .getDeclaredMethod("getDeclaredMethod", String::class.java, Array<Class<*>>::class.java)
                        reorderBarrierMethod = declaredMethod.invoke(Canvas::class.java, "insertReorderBarrier", arrayOf<Class<*>>()) as Method?
                        inorderBarrierMethod = declaredMethod.invoke(Canvas::class.java, "insertInorderBarrier", arrayOf<Class<*>>()) as Method?
                    } else {
                        reorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                        inorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    }
                    val reorder = reorderBarrierMethod
                    if (reorder != null) {
                        // setAccessible(true) lets the handles be invoked later without an
                        // IllegalAccessException.
                        reorder.isAccessible = true
                    }
                    val inorder = inorderBarrierMethod
                    if (inorder != null) {
                        inorder.isAccessible = true
                    }
                } catch (e: IllegalAccessException) {
                } catch (e: InvocationTargetException) {
                } catch (e: NoSuchMethodException) {
                }
                // Set even after an exception, so the lookup runs once per process and the handles
                // stay null if it failed.
                barrierMethodsLoaded = true
            }
            // Enabling invokes the reorder barrier and disabling the inorder barrier; a null
            // handle is skipped and IllegalAccess or InvocationTarget exceptions are ignored.
            try {
                if (enable) {
                    val reorder = reorderBarrierMethod
                    if (reorder != null) {
                        reorder.invoke(canvas)
                    }
                }
                if (!enable) {
                    val inorder = inorderBarrierMethod
                    if (inorder != null) {
                        inorder.invoke(canvas)
                    }
                }
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
        }

        // Narrows the width bounds so that the packed constraints can hold the height bounds.
        @JvmStatic
        fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Starts with the widest width budget, 262142.
            var widthLimit = 262142
            val clampedMinHeight = Math.min(minHeight, 262142)
            val clampedMaxHeight: Int
            // Int.MAX_VALUE marks an unbounded maximum and is kept as is instead of being clamped.
            if (maxHeight == Int.MAX_VALUE) {
                clampedMaxHeight = Int.MAX_VALUE
            } else {
                clampedMaxHeight = Math.min(maxHeight, 262142)
            }
            val heightSize: Int
            // The height that sets the width budget is maxHeight when bounded, otherwise
            // minHeight.
            if (clampedMaxHeight == Int.MAX_VALUE) {
                heightSize = clampedMinHeight
            } else {
                heightSize = clampedMaxHeight
            }
            // Heights below 8191 keep 262142; below 32767 the width limit becomes 65534; below
            // 65535 it becomes 32766; larger heights give 8190. Example: maxHeight 40000 gives
            // 32766, so minWidth 50000 is cut to 32766.
            if (heightSize >= 8191) {
                if (heightSize < 32767) {
                    widthLimit = 65534
                } else if (heightSize < 65535) {
                    widthLimit = 32766
                } else {
                    if (heightSize >= 262143) {
                        ConstraintPacking.reportTooLarge(heightSize)
                        Unreachable.fail()
                        return 0L
                    }
                    widthLimit = 8190
                }
            }
            // An unbounded maxWidth stays unbounded; a bounded one is capped at the width limit.
            val resolvedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(widthLimit, maxWidth) else Int.MAX_VALUE
            return ConstraintPacking.pack(Math.min(widthLimit, minWidth), resolvedMaxWidth, clampedMinHeight, clampedMaxHeight)
        }

        // Narrows the height bounds so that the packed constraints can hold the width bounds.
        @JvmStatic
        fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Mirror of fitPrioritizingHeight with width and height swapped: the width bounds are
            // kept and the height bounds are narrowed.
            var heightLimit = 262142
            val clampedMinWidth = Math.min(minWidth, 262142)
            val clampedMaxWidth: Int
            if (maxWidth == Int.MAX_VALUE) {
                clampedMaxWidth = Int.MAX_VALUE
            } else {
                clampedMaxWidth = Math.min(maxWidth, 262142)
            }
            val widthSize: Int
            if (clampedMaxWidth == Int.MAX_VALUE) {
                widthSize = clampedMinWidth
            } else {
                widthSize = clampedMaxWidth
            }
            // Example: minWidth 10000 with maxWidth unbounded gives widthSize 10000, so the height
            // limit is 65534 and maxHeight 100000 becomes 65534.
            if (widthSize >= 8191) {
                if (widthSize < 32767) {
                    heightLimit = 65534
                } else if (widthSize < 65535) {
                    heightLimit = 32766
                } else {
                    if (widthSize >= 262143) {
                        ConstraintPacking.reportTooLarge(widthSize)
                        Unreachable.fail()
                        return 0L
                    }
                    heightLimit = 8190
                }
            }
            val resolvedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
            return ConstraintPacking.pack(clampedMinWidth, clampedMaxWidth, Math.min(heightLimit, minHeight), resolvedMaxHeight)
        }

        /**
         * Walks from view up through its parents and returns the first LifecycleOwnerHandle stored
         * under the view_tree_lifecycle_owner tag, or null.
         */
        @JvmStatic
        fun findLifecycleOwner(view: View): LifecycleOwnerHandle? {
            var current: View? = view
            while (current != null) {
                val tag = current.getTag(R.id.view_tree_lifecycle_owner)
                val owner: LifecycleOwnerHandle?
                if (tag is LifecycleOwnerHandle) {
                    owner = tag
                } else {
                    owner = null
                }
                if (owner != null) {
                    return owner
                }
                // The walk stops when the parent from parentOf is not a View, so a non-View root
                // such as the view hierarchy's root parent ends the search with null.
                val parent = ViewAndTagHelpers.parentOf(current)
                if (parent is View) {
                    current = parent
                    continue
                }
                current = null
            }
            return null
        }

        // With metric affecting spans the bounds are measured run by run.
        @JvmStatic
        fun measureTextBounds(paint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
            if (text is Spanned) {
                val spanned = text
                // nextSpanTransition from start minus 1 returns end when no MetricAffectingSpan
                // starts or ends inside the range; the text is then measured in one call below.
                if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
                    val bounds = Rect()
                    val runBounds = Rect()
                    // One scratch paint is reused for each run.
                    val runPaint = TextPaint()
                    var runStart = start
                    var runEnd: Int
                    while (runStart < end) {
                        runEnd = spanned.nextSpanTransition(runStart, end, MetricAffectingSpan::class.java)
                        val spans = spanned.getSpans(runStart, runEnd, MetricAffectingSpan::class.java)
                        // The paint is reset from paint before each run, so one run's span changes
                        // do not carry into the next.
                        runPaint.set(paint)
                        for (span in spans) {
                            // Zero-length spans are skipped.
                            if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                                span.updateMeasureState(runPaint)
                            }
                        }
                        // API 29 and later measure the CharSequence directly; earlier levels
                        // measure its String form.
                        if (Build.VERSION.SDK_INT >= 29) {
                            PaintApi29.getTextBounds(runPaint, text, runStart, runEnd, runBounds)
                        } else {
                            runPaint.getTextBounds(text.toString(), runStart, runEnd, runBounds)
                        }
                        // Runs are placed side by side: right accumulates run widths while top and
                        // bottom take the extremes. Since bounds start at zero, left stays 0, top
                        // stays at or below 0 and bottom at or above 0. Runs of width 30 and 20
                        // give right 50.
                        val right = bounds.right
                        bounds.right = runBounds.width() + right
                        bounds.top = Math.min(bounds.top, runBounds.top)
                        bounds.bottom = Math.max(bounds.bottom, runBounds.bottom)
                        runStart = runEnd
                    }
                    return bounds
                }
            }
            // Plain path: one measurement with the unmodified paint.
            val rect = Rect()
            if (Build.VERSION.SDK_INT >= 29) {
                PaintApi29.getTextBounds(paint, text, start, end, rect)
                return rect
            }
            paint.getTextBounds(text.toString(), start, end, rect)
            return rect
        }

        /**
         * Names are cached per class in NavigatorNames.cache. On a miss the
         * NavigatorNameAnnotation value is read; a missing or empty name goes to throwInvalidInput
         * and gives null if that returns, and only valid names are cached.
         */
        @JvmStatic
        fun navigatorNameOf(navigatorClass: Class<*>): String? {
            val cache = NavigatorNames.cache
            var name = cache[navigatorClass] as String?
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(NavigatorNameAnnotation::class.java)
                if (annotation != null) {
                    name = annotation.value
                } else {
                    name = null
                }
                if (name == null || name.length <= 0) {
                    ThrowHelpers.throwInvalidInput("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
                    return null
                }
                cache[navigatorClass] = name
            }
            return name
        }

        /**
         * Returns the parent data only when it is a LinearParentData; any other type or null gives
         * null.
         */
        @JvmStatic
        fun linearParentDataOf(measurable: MeasurableNode): LinearParentData? {
            val data = measurable.parentData()
            if (data is LinearParentData) {
                return data
            }
            return null
        }

        /**
         * A missing LinearParentData counts as weight 0.
         */
        @JvmStatic
        fun weightOf(data: LinearParentData?): Float {
            if (data != null) {
                return data.weight
            }
            return 0.0f
        }

        /**
         * InvocationTargetException is unwrapped: a RuntimeException cause is rethrown as is, and
         * other causes go to Rethrow.asRuntime. Any other exception, such as a failed lookup, is
         * only logged at verbose level under tag Trace.
         */
        @JvmStatic
        fun handleReflectionFailure(methodName: String, e: Exception) {
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                Rethrow.asRuntime(cause)
                return
            }
            Log.v("Trace", "Unable to call " + methodName + " via reflection", e)
        }

        /**
         * API 29 and later ask the platform directly. Lower levels read TRACE_TAG_APP and look up
         * isTagEnabled once, then invoke it on each call.
         */
        @JvmStatic
        fun isTracingEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                return TraceApi29.isEnabled()
            }
            try {
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                // Both fields are loaded in the block above before the method handle is set, so
                // traceTagApp is ready whenever the handle is non-null.
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                handleReflectionFailure("isTagEnabled", e)
                return false
            }
        }

        /**
         * Exact float comparison against the 4 by 4 identity, with ones at indices 0, 5, 10 and
         * 15; identity reads the same row-major or column-major. Arrays shorter than 16 give
         * false, and elements past index 15 are ignored.
         */
        @JvmStatic
        fun isIdentityMatrix(values: FloatArray): Boolean {
            if (values.size < 16) {
                return false
            }
            return values[0] == 1.0f && values[1] == 0.0f && values[2] == 0.0f && values[3] == 0.0f && values[4] == 0.0f && values[5] == 1.0f &&
                values[6] == 0.0f && values[7] == 0.0f && values[8] == 0.0f && values[9] == 0.0f && values[10] == 1.0f && values[11] == 0.0f &&
                values[12] == 0.0f && values[13] == 0.0f && values[14] == 0.0f && values[15] == 1.0f
        }
    }
}
