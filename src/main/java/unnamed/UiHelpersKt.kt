package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Matrix
import android.provider.Settings
import android.view.KeyEvent
import android.widget.EditText
import androidx.compose.ui.Modifier
import java.lang.invoke.MethodHandles
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.ServiceConfigurationError
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import settings.SettingKey as PreferenceKey

var sharedInstance: SharedInstance? = null

const val DEFAULT_FLAGS = 0

val cacheConfig = ComposableBlock(ContentLambda(9), false, 1528635010)

// A 1007 code is created here as well and not kept.
val timeoutLow = StatusCode(1000).also { StatusCode(1007) }
val timeoutMid = StatusCode(1008)
val timeoutHigh = StatusCode(1002)

val clientTelemetry = FeatureSpec("CLIENT_TELEMETRY", -1, 1L, true)
val clientNotificationTelemetry =
    FeatureSpec("CLIENT_NOTIFICATION_TELEMETRY", -1, 1L, true)
val telemetryTypes = arrayOf(clientTelemetry, clientNotificationTelemetry)

val bufferPool = ConfigEntry(19)

/**
 * Returns the 52-bit fraction of a double as a long, with the hidden leading bit added for normal
 * values. Subnormals (raw exponent field zero, so getExponent gives -1023) have no hidden bit, so
 * the fraction is doubled instead to keep the same scale. For example, 1.0 has a zero fraction and
 * exponent 0, so the result is 1 shl 52.
 */
fun toLongMantissa(value: Double): Long {
    // Infinity and NaN have getExponent 1024 and are rejected here, so the mask below only ever
    // sees finite values.
    SharedUtils.requireArgument("not a normal value", isNormalValue(value))
    val exponent = Math.getExponent(value)
    // This mask keeps the low 52 bits, which hold the fraction field of the IEEE 754 double.
    val mantissa = java.lang.Double.doubleToRawLongBits(value) and 4503599627370495L
    // 4503599627370496 is 1 shl 52, the implicit leading bit of a normal double.
    return if (exponent == -1023) mantissa + mantissa else mantissa or 4503599627370496L
}

/**
 * Looks up a generated extension registry loader by class name. If that class is absent, it falls
 * back to a list of providers that is always empty here, so that path ends with a null result.
 */
fun loadExtensionRegistry(): ExtensionRegistry? {
    val ownerClass = MethodHandles.lookup().lookupClass()
    val classLoader = ownerClass.classLoader
    val loaderClassName: String
    // Both sides are the same class, so this test is always false and the fixed loader name below
    // is the one used.
    if (ExtensionRegistry::class.java != ExtensionRegistry::class.java) {
        if (ExtensionRegistry::class.java.`package` != ownerClass.`package`) {
            Errors.unsupported(ExtensionRegistry::class.java.name)
            return null
        }
        loaderClassName = ExtensionRegistry::class.java.`package`.name + ".BlazeGenerated" +
            ExtensionRegistry::class.java.simpleName + "Loader"
    } else {
        loaderClassName = "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader"
    }
    // The loader class is initialised when it is loaded, because the second argument to forName is
    // true.
    try {
        val loaderClass = Class.forName(loaderClassName, true, classLoader)
        try {
            // Reflection failures from the no-argument constructor are wrapped as
            // IllegalStateException, so callers see a single exception type.
            return Instances.use(loaderClass.getConstructor().newInstance()) as ExtensionRegistry?
        } catch (exception: NoSuchMethodException) {
            throw IllegalStateException(exception)
        } catch (exception: InstantiationException) {
            throw IllegalStateException(exception)
        } catch (exception: IllegalAccessException) {
            throw IllegalStateException(exception)
        } catch (exception: InvocationTargetException) {
            throw IllegalStateException(exception)
        }
    } catch (e: ClassNotFoundException) {
        // Iterating over an empty array means the loop body never runs, extensionRegistries stays
        // empty, and the function returns null at the size check.
        val iterator: Iterator<Any?>
        try {
            iterator = Arrays.asList(*arrayOfNulls<Any>(0)).iterator()
        } catch (error: Throwable) {
            throw ServiceConfigurationError(error.message, error)
        }
        val extensionRegistries = ArrayList<Any?>()
        while (iterator.hasNext()) {
            try {
                // Any element that is not null would be rejected by this cast check, and a null
                // one by the throw that follows, so no element is ever added.
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
            } catch (exception: ServiceConfigurationError) {
                // A provider that fails to load is logged and skipped, so one bad entry does not
                // stop the scan.
                Logger.getLogger(RegistryLoader::class.java.name)
                    .logp(
                        Level.SEVERE,
                        "com.google.protobuf.GeneratedExtensionRegistryLoader",
                        "load",
                        "Unable to load ${ExtensionRegistry::class.java.simpleName}",
                        exception,
                    )
                continue
            }
            throw NullPointerException()
        }
        // A single registry is returned as it is; combine is only called when there are two or
        // more.
        if (extensionRegistries.size == 1) {
            return extensionRegistries[0] as ExtensionRegistry?
        }
        if (extensionRegistries.size == 0) {
            return null
        }
        try {
            // combine is looked up by reflection as a static method taking a Collection, so it is
            // invoked with a null receiver.
            return ExtensionRegistry::class.java.getMethod("combine", Collection::class.java)
                .invoke(null, extensionRegistries) as ExtensionRegistry?
        } catch (exception: NoSuchMethodException) {
            ErrorReporter.report(exception)
            return null
        } catch (exception: IllegalAccessException) {
            ErrorReporter.report(exception)
            return null
        } catch (exception: InvocationTargetException) {
            ErrorReporter.report(exception)
            return null
        }
    }
    // Not reached in practice, because every path through the try and catch above returns or
    // throws.
    throw NullPointerException()
}

fun checkProvidesNotNull(input: Any?) {
    if (input != null) {
        return
    }
    ProvisionErrors.fail("Cannot return null from a non-@Nullable @Provides method")
}

/**
 * True for every finite double, zero and subnormals included; only infinities and NaN, whose
 * exponent is 1024, fail.
 */
fun isNormalValue(value: Double): Boolean = Math.getExponent(value) <= 1023

/**
 * Fails with "<canonical name> must be set" when a required field is null. A value that is not
 * null passes without any other check.
 */
fun checkFieldSet(fieldClass: Class<*>, fieldValue: Any?) {
    if (fieldValue != null) {
        return
    }
    Errors.illegalState("${fieldClass.canonicalName} must be set")
}

/**
 * Advances the reader past a window description whose layout depends on a 2-bit mode. Mode 0 takes
 * 6 more bits, mode 1 takes count times 7 bits, and mode 2 has a variable-size entry for each of
 * count windows. Mode 3 reads nothing further.
 */
fun skipWindowHeader(reader: BitReader) {
    val mode = reader.readBits(2)
    var valueBits = 6
    if (mode == 0) {
        reader.skipBits(6)
        return
    }
    var fieldBits = 5
    // The count is read as a 5, then 8, then 16-bit variable-length value, plus one, so the count
    // is at least 1. If readVarLength gives -1 on short input, the count becomes 0.
    val count = readVarLength(reader, 5, 8, 16) + 1
    if (mode == 1) {
        reader.skipBits(count * 7)
        return
    }
    if (mode == 2) {
        val wide = reader.readBit()
        // A narrow entry stores values in units of 5, and a wide one in units of 1 with wider
        // fields (7 and 8 bits instead of 5 and 6).
        val multiplier = if (!wide) 5 else 1
        if (wide) {
            fieldBits = 7
        }
        if (wide) {
            valueBits = 8
        }
        var index = 0
        while (index < count) {
            val value: Int
            // A set leading bit marks a compact entry: 7 bits are skipped and its value counts as
            // 0.
            if (reader.readBit()) {
                reader.skipBits(7)
                value = 0
            } else {
                if (reader.readBits(2) == 3 && reader.readBits(fieldBits) * multiplier != 0) {
                    reader.skipBit()
                }
                value = reader.readBits(valueBits) * multiplier
                // Values of 0 and 180 carry no extra flag bit, so the bit is read only for other
                // values.
                if (value != 0 && value != 180) {
                    reader.skipBit()
                }
                reader.skipBit()
            }
            // An extra flag here makes the next entry be skipped.
            if (value != 0 && value != 180 && reader.readBit()) {
                index++
            }
            index++
        }
    }
}

/**
 * Skips a fixed 11-bit prefix, then two flag bits that each enable an optional field (5 and 6
 * bits). The flags must be read before the optional fields because they decide whether those
 * fields are present.
 */
fun skipMetadataHeader(reader: BitReader) {
    reader.skipBits(3)
    reader.skipBits(8)
    val hasSkipWindow = reader.readBit()
    val hasDurationField = reader.readBit()
    if (hasSkipWindow) {
        reader.skipBits(5)
    }
    if (hasDurationField) {
        reader.skipBits(6)
    }
}

// Reads a value stored in up to three fields; a field filled with ones means the next field follows.
fun readVarLength(reader: BitReader, firstBits: Int, secondBits: Int, thirdBits: Int): Int {
    // Every field width must be 31 or less, so 1 shl n stays positive in an Int.
    SharedUtils.requireCondition(Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31)
    val firstMax = (1 shl firstBits) - 1
    val secondMax = (1 shl secondBits) - 1
    // This guards that the largest possible result, firstMax + secondMax + 2^thirdBits, fits in an
    // Int. With the widths 5, 8 and 16 used above, that is 31 + 255 + 65536 = 65822.
    val sum = firstMax.toLong() + secondMax
    val checkedSum = sum.toInt().toLong()
    if (sum != checkedSum) {
        throw ArithmeticException()
    }
    val total = checkedSum + (1 shl thirdBits)
    if (total != total.toInt().toLong()) {
        throw ArithmeticException()
    }
    // Returns -1 whenever too few bits remain for the next field, so callers have to treat a
    // negative result as truncated input.
    if (reader.bitsLeft() >= firstBits) {
        var value = reader.readBits(firstBits)
        if (value == firstMax) {
            if (reader.bitsLeft() < secondBits) {
                return -1
            }
            val second = reader.readBits(secondBits)
            // Each maxed-out field adds its full value. For example, with widths 5, 8 and 16, the
            // fields 31, 255 and 10 give 31 + 255 + 10 = 296.
            value += second
            if (second == secondMax) {
                if (reader.bitsLeft() < thirdBits) {
                    return -1
                }
                return reader.readBits(thirdBits) + value
            }
        }
        return value
    }
    return -1
}

/**
 * Settings row for "about". It remembers two callbacks: one that opens the translations link, and
 * one that handles a row click using the host state, the activity, and the flag state.
 */
fun AboutSection(onClick: Function0<*>, composer: UiComposer, changed: Int) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(-1757308182)
    // The low bits of changed and dirty give a parameter's change state: 4 means changed and 2
    // means unchanged. This is only computed when the caller has left the slot unknown (bits 6 are
    // zero).
    val dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val latestOnClick = StateUtils.rememberUpdated(onClick, composerImpl)
        val activity = composerImpl.consume(ActivityLocals.activity) as Activity
        val context = composerImpl.consume(AndroidLocals.context) as Context
        val hostState = composerImpl.consume(HostLocals.hostState) as HostState?
        val flagFlow = hostState?.flagFlow ?: FlowFactory.mutableFlowOf(false)
        val flagState = SharedUtils.collectState(flagFlow, composerImpl)
        val translationText = ResourceStrings.stringResource(composerImpl, R.string.translations_link)
        val linkChanged = composerImpl.changed(translationText) or composerImpl.changedInstance(context)
        var openLink = composerImpl.rememberedValue()
        val empty = ComposerDefaults.empty
        // The link lambda is rebuilt only when the link text or the context changes. Otherwise the
        // remembered instance is reused so the click lambda keeps a stable reference.
        if (linkChanged || openLink === empty) {
            openLink = ContextLinkLambda(0, context, translationText)
            composerImpl.updateRememberedValue(openLink)
        }
        val requestEdit = openLink as Function0<*>
        val title = ResourceStrings.stringResource(composerImpl, R.string.about)
        val onClickValue = latestOnClick.value as Function0<*>
        val padding = UiFactories.symmetricPadding(20.0f, 0.0f, 2)
        val clickChanged = composerImpl.changed(requestEdit) or composerImpl.changedInstance(context) or
            composerImpl.changed(flagState) or composerImpl.changedInstance(hostState) or
            composerImpl.changedInstance(activity)
        var onItemClick = composerImpl.rememberedValue()
        if (clickChanged || onItemClick === empty) {
            val clickLambda = AboutClickLambda(hostState, activity, requestEdit, context, flagState, 0)
            composerImpl.updateRememberedValue(clickLambda)
            onItemClick = clickLambda
        }
        ComponentUtils.navigationItem(title, onClickValue, padding, onItemClick as Function1<*, *>, composerImpl, 384, 0)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // Lets the restart scope run this function again on its own with the same arguments.
        scope.updateBlock = FunctionRecomposeLambda(onClick, changed, 0)
    }
}

/**
 * Full-width row whose first item is a 27-unit circular cross icon with a border, followed by a
 * weighted spacer that pushes the rest of the row to the end.
 */
fun CloseButton(modifier: Modifier, onClose: Function0<*>, composer: UiComposer, changed: Int) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(-569326710)
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composerImpl.changed(modifier)) 4 else 2)
    } else {
        changed
    }
    // The second parameter uses bits 0x30 of the change mask: 32 means changed and 16 means
    // unchanged.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClose)) 32 else 16)
    }
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
        val columnHash = composerImpl.compoundKeyHash
        // Folds the 64-bit compound key hash into an Int, high half XOR low half.
        val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
        val columnLocals = composerImpl.currentLocals()
        val emptyModifier = EmptyModifier.instance
        val columnModifier = ModifierUtils.materialize(composerImpl, emptyModifier)
        val nodeConstructor = NodeOps.constructor
        // Each reusable node must be closed by its own endGroup(true). The column and the row
        // opened here are closed by the two calls below.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        ComposeOps.set(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = NodeOps.setLocals
        ComposeOps.set(composerImpl, columnLocals, setLocals)
        val setKeyHash = NodeOps.setKeyHash
        ComposeOps.setKeyHash(composerImpl, columnKey, setKeyHash)
        val applyUpdate = NodeOps.applyUpdate
        ComposeOps.applyUpdate(composerImpl, applyUpdate)
        val setModifier = NodeOps.setModifier
        ComposeOps.set(composerImpl, columnModifier, setModifier)
        val rowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f).then(modifier)
        val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, Alignments.top, composerImpl, 6)
        val rowHash = composerImpl.compoundKeyHash
        val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
        val rowLocals = composerImpl.currentLocals()
        val materializedRow = ModifierUtils.materialize(composerImpl, rowModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        ComposeOps.set(composerImpl, rowPolicy, setMeasurePolicy)
        ComposeOps.set(composerImpl, rowLocals, setLocals)
        NodeHelpers.setKeyHashAndApply(rowKey, composerImpl, setKeyHash, composerImpl, applyUpdate)
        ComposeOps.set(composerImpl, materializedRow, setModifier)
        val sizedModifier = SizeModifiers.size(emptyModifier, 27.0f)
        val circle = Shapes.circle
        val borderedModifier = ModifierFactories.border(
            DrawModifiers.clip(sizedModifier, circle),
            1.0f,
            ComposeOps.color(4289255679L),
            circle,
        )
        // The click lambda is rebuilt only when onClose is marked as changed (slot value 32).
        val onCloseChanged = if ((dirty and 0x70) == 32) 1 else 0
        var onClick = composerImpl.rememberedValue()
        if (onCloseChanged != 0 || onClick === ComposerDefaults.empty) {
            onClick = ClickLambda(4, onClose)
            composerImpl.updateRememberedValue(onClick)
        }
        val clickableModifier = Clickables.clickable(15, borderedModifier, null, onClick as Function0<*>, false)
        val painter = SharedUtils.loadPainter(R.drawable.ic_cross, composerImpl, 0)
        val tint = ComposeOps.color(4289255679L)
        StateUtils.image(
            painter,
            "Close button",
            clickableModifier,
            null,
            null,
            0.0f,
            TintFilter(5, tint),
            composerImpl,
            1572920,
            56,
        )
        composerImpl.endGroup(true)
        Spacers.spacer(composerImpl, WeightModifier(1.0f, true))
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RecomposeLambda(changed, 1, modifier, onClose)
    }
}

/**
 * Crossfade body. It keeps a list of the states currently shown and a map from each state to its
 * remembered content. Each item is drawn in a movable group keyed by selectKey, so its content
 * survives reordering.
 */
fun TabRow(
    transition: ValueTransition,
    modifier: Modifier?,
    animationSpec: AnimSpec?,
    contentKey: Function1<Any?, Any?>?,
    content: ComposableBlock,
    composer: UiComposer,
    changed: Int,
) {
    val seed = transition.state
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(-1877370462)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(transition)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    var flags = (if ((changed and 0x180) == 0) {
        dirty or (if (composerImpl.changedInstance(animationSpec)) 256 else 128)
    } else {
        dirty
    }) or 0xc00
    if ((changed and 0x6000) == 0) {
        flags = flags or (if (composerImpl.changedInstance(content)) 16384 else 8192)
    }
    val keyOf: Function1<Any?, Any?>?
    if (composerImpl.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
        var keyFunction = composerImpl.rememberedValue()
        val empty = ComposerDefaults.empty
        // The key function is remembered once and never replaced, so keyOf is always the identity
        // function remembered here and the contentKey argument is not used in this branch.
        if (keyFunction === empty) {
            keyFunction = StaticLambdas.identityKey
            composerImpl.updateRememberedValue(keyFunction)
        }
        val selectKey = keyFunction as Function1<Any?, Any?>
        keyOf = selectKey
        var itemsValue = composerImpl.rememberedValue()
        // On first composition the list starts with the current state, so a single item is shown
        // before any transition.
        if (itemsValue === empty) {
            val newItems = StateList()
            itemsValue = newItems
            newItems.add(seed.currentValue())
            composerImpl.updateRememberedValue(itemsValue)
        }
        val items = itemsValue as StateList
        var contentsValue = composerImpl.rememberedValue()
        if (contentsValue === empty) {
            val emptyGroup = ScatterDefaults.emptyGroup
            contentsValue = ContentMap()
            composerImpl.updateRememberedValue(contentsValue)
        }
        val contents = contentsValue as ContentMap
        val target = transition.targetState
        // Once the transition has settled on its target, finished items are removed by the
        // predicate and the content map is cleared, so the map is rebuilt below for the items that
        // remain.
        if (seed.currentValue() == target.value) {
            composerImpl.startReplaceGroup(321145192)
            if (items.size == 1 && items[0] == target.value) {
                composerImpl.startReplaceGroup(321469824)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceGroup(321279546)
                val transitionChanged = if ((flags and 0xe) == 4) 1 else 0
                var predicate = composerImpl.rememberedValue()
                if (transitionChanged != 0 || predicate === empty) {
                    predicate = PredicateLambda(11, transition)
                    composerImpl.updateRememberedValue(predicate)
                }
                CollectionOps.removeAllMatching(predicate as Function1<*, *>, items)
                contents.clear()
                composerImpl.endGroup(false)
            }
            composerImpl.endGroup(false)
        } else {
            composerImpl.startReplaceGroup(321475776)
            composerImpl.endGroup(false)
        }
        // A new target replaces the item with the same key, or is appended if no item has that
        // key. Then content is rebuilt for every item, so each entry holds the current lambda.
        if (!contents.containsKey(target.value)) {
            composerImpl.startReplaceGroup(321536443)
            val iterator = items.listIterator()
            var index = 0
            while (true) {
                val listIterator = iterator as StateListIterator
                if (!listIterator.hasNext()) {
                    // -1 means that no item has the target's key.
                    index = -1
                    break
                }
                if (selectKey.invoke(listIterator.next()) == selectKey.invoke(target.value)) {
                    break
                }
                index++
            }
            if (index == -1) {
                items.add(target.value)
            } else {
                items.set(index, target.value)
            }
            contents.clear()
            val size = items.size
            for (position in 0 until size) {
                val item = items[position]
                contents.put(
                    item,
                    ComposableLambdas.remember(
                        -934471669,
                        CrossfadeItemLambda(transition, animationSpec, item, content),
                        composerImpl,
                    ),
                )
            }
            composerImpl.endGroup(false)
        } else {
            composerImpl.startReplaceGroup(322279296)
            composerImpl.endGroup(false)
        }
        val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
        val boxHash = composerImpl.compoundKeyHash
        val boxKey = (boxHash xor (boxHash ushr 32)).toInt()
        val boxLocals = composerImpl.currentLocals()
        val boxModifier = ModifierUtils.materialize(composerImpl, modifier)
        val nodeConstructor = NodeOps.constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        ComposeOps.set(composerImpl, boxPolicy, NodeOps.setMeasurePolicy)
        ComposeOps.set(composerImpl, boxLocals, NodeOps.setLocals)
        ComposeOps.setKeyHash(composerImpl, boxKey, NodeOps.setKeyHash)
        ComposeOps.applyUpdate(composerImpl, NodeOps.applyUpdate)
        ComposeOps.set(composerImpl, boxModifier, NodeOps.setModifier)
        composerImpl.startReplaceGroup(-1312707512)
        val count = items.size
        for (position in 0 until count) {
            val item = items[position]
            // Keying by selectKey lets the runtime move an item's state along with it when the
            // list changes.
            composerImpl.startMovableGroup(1171574969, selectKey.invoke(item))
            val itemContent = contents.get(item) as Function2<Any?, Any?, Any?>?
            if (itemContent == null) {
                composerImpl.startReplaceGroup(1959122128)
            } else {
                composerImpl.startReplaceGroup(1171576145)
                itemContent.invoke(composerImpl, 0)
            }
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)
        }
        composerImpl.endGroup(false)
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
        keyOf = contentKey
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = CrossfadeRecomposeLambda(transition, modifier, animationSpec, keyOf, content, changed)
    }
}

/**
 * Crossfade with defaults. Bits 2, 4 and 8 of defaults mark the modifier, the animation spec and
 * the label as unset. Unset values become the empty modifier, tween(0, 0, null, 7) and
 * "Crossfade".
 */
fun Crossfade(
    targetState: Any?,
    modifier: Modifier?,
    animationSpec: AnimSpec?,
    label: String?,
    content: ComposableBlock,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(-513216493)
    var dirty = if ((changed and 6) == 0) {
        val stateChanged = if ((changed and 8) == 0) {
            composerImpl.changed(targetState)
        } else {
            composerImpl.changedInstance(targetState)
        }
        (if (stateChanged) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    val specDefault = defaults and 4
    var resolvedSpec = animationSpec
    if (specDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(animationSpec)) 256 else 128)
    }
    val labelDefault = defaults and 8
    var resolvedLabel = label
    if (labelDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(label)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 16384 else 8192)
    }
    val resolvedModifier: Modifier?
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        resolvedModifier = if (modifierDefault != 0) EmptyModifier.instance else modifier
        if (specDefault != 0) {
            resolvedSpec = ModifierFactories.tween(0, 0, null, 7)
        }
        if (labelDefault != 0) {
            resolvedLabel = "Crossfade"
        }
        // Forwards the target state's change bits, and the label bits shifted into the second
        // slot, to Transitions.update. TabRow then receives only the modifier, spec and content
        // slots of dirty.
        TabRow(
            Transitions.update(targetState, resolvedLabel, composerImpl, (dirty and 0xe) or ((dirty shr 6) and 0x70)),
            resolvedModifier,
            resolvedSpec,
            null,
            content,
            composerImpl,
            dirty and 0xe3f0,
        )
    } else {
        composerImpl.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = CrossfadeDefaultsRecomposeLambda(
            targetState,
            resolvedModifier,
            resolvedSpec,
            resolvedLabel,
            content,
            changed,
            defaults,
            1,
        )
    }
}

/**
 * Shows content through a crossfade keyed on whether every entry in items is not null. The content
 * receives only the entries that are not null.
 */
fun NonNullList(items: Array<Any?>, content: ComposableBlock, composer: UiComposer, changed: Int) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(1884669861)
    // The per-element checks sit in a movable group keyed by the array size, so a change in length
    // does not mix up the slots they store.
    composerImpl.startMovableGroup(-1308461864, items.size)
    val sizeChanged = composerImpl.changedInt(items.size)
    val fallback = false
    var dirty = (if (sizeChanged) 4 else 0) or changed
    for (element in items) {
        dirty = dirty or (if (composerImpl.changedInstance(element)) 4 else 0)
    }
    composerImpl.endGroup(false)
    // When no element has changed, the slot is set to 2 (unchanged) so the body can be skipped.
    if ((dirty and 0xe) == 0) {
        dirty = dirty or 2
    }
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val nonNullItems = ArrayList<Any>()
        for (element in items) {
            if (element != null) {
                nonNullItems.add(element)
            }
        }
        Crossfade(
            if (nonNullItems.size == items.size) true else fallback,
            null,
            null,
            null,
            ComposableLambdas.remember(845313030, ListContentLambda(9, content, nonNullItems), composerImpl),
            composerImpl,
            24576,
            14,
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ArrayRecomposeLambda(changed, 18, items, content)
    }
}

/**
 * Vertical lazy list wrapper. Bits 2, 4 and 0x10 of defaults stand for an unset state, padding and
 * arrangement. Alignment, fling behaviour, overscroll and scrolling are always given default
 * values when the defaults are computed.
 */
fun SearchField(
    modifier: Modifier?,
    state: ListScrollState?,
    contentPadding: PaddingSpec?,
    verticalArrangement: VerticalArrangement?,
    horizontalAlignment: HorizontalAlignment?,
    flingBehavior: FlingHandler?,
    userScrollEnabled: Boolean,
    overscroll: OverscrollHandler?,
    content: Function1<*, *>,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(53695811)
    val modifierFlags = if ((changed and 6) == 0) {
        (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    var resolvedState = state
    val stateFlag = if ((defaults and 2) == 0) {
        if (composerImpl.changed(state)) 32 else 16
    } else {
        16
    }
    var dirty = modifierFlags or stateFlag
    val paddingDefault = defaults and 4
    var resolvedPadding = contentPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
    }
    dirty = dirty or 0xc00
    var resolvedArrangement = verticalArrangement
    if ((changed and 0x6000) == 0) {
        val arrangementFlag = if ((defaults and 0x10) == 0) {
            if (composerImpl.changed(verticalArrangement)) 16384 else 8192
        } else {
            8192
        }
        dirty = dirty or arrangementFlag
    }
    dirty = dirty or 0x2cb0000 or (if (composerImpl.changedInstance(content)) 536870912 else 268435456)
    val resolvedFling: FlingHandler?
    val resolvedOverscroll: OverscrollHandler?
    val resolvedAlignment: HorizontalAlignment?
    var scrollEnabled = userScrollEnabled
    if (composerImpl.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        composerImpl.startDefaults()
        val flags: Int
        // If the defaults were already computed on an earlier pass and are still valid, the
        // previous argument values are kept and no state is created again.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            // Masking with 0xf1c7ffff clears the change bits for the alignment, fling and
            // overscroll slots, because their values come from this function and not from the
            // caller.
            flags = (if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty) and 0xf1c7ffff.toInt()
            resolvedAlignment = horizontalAlignment
            resolvedFling = flingBehavior
            resolvedOverscroll = overscroll
        } else {
            if ((defaults and 2) != 0) {
                resolvedState = ListStates.remember(composerImpl)
                dirty = dirty and 0x70.inv()
            }
            if (paddingDefault != 0) {
                resolvedPadding = Padding(0.0f, 0.0f, 0.0f, 0.0f)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
                resolvedArrangement = Arrangements.top
            }
            val startAlignment = Alignments.start
            val decay = DecayFactories.rememberDecay(composerImpl)
            val decayChanged = composerImpl.changed(decay)
            var fling = composerImpl.rememberedValue()
            // The fling behaviour is rebuilt only when the remembered decay changes.
            if (decayChanged || fling === ComposerDefaults.empty) {
                fling = DecayFlingBehavior(decay)
                composerImpl.updateRememberedValue(fling)
            }
            val decayFling = fling as DecayFlingBehavior
            resolvedOverscroll = OverscrollFactories.remember(composerImpl)
            flags = dirty and 0xf1c7ffff.toInt()
            resolvedAlignment = startAlignment
            resolvedFling = decayFling
            scrollEnabled = true
        }
        composerImpl.endDefaults()
        LazyLists.lazyList(
            modifier,
            resolvedState,
            resolvedPadding,
            true,
            resolvedFling,
            scrollEnabled,
            resolvedOverscroll,
            resolvedAlignment,
            resolvedArrangement,
            null,
            null,
            content,
            composerImpl,
            (flags and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380) or 0x30180c00,
            ((flags shr 12) and 0xe) or ((flags shr 18) and 0x1c00),
            6400,
        )
    } else {
        composerImpl.skipToGroupEnd()
        resolvedFling = flingBehavior
        resolvedOverscroll = overscroll
        resolvedAlignment = horizontalAlignment
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ColumnListRecomposeLambda(
            modifier,
            resolvedState,
            resolvedPadding,
            resolvedArrangement,
            resolvedAlignment,
            resolvedFling,
            scrollEnabled,
            resolvedOverscroll,
            content,
            changed,
            defaults,
        )
    }
}

/**
 * Horizontal lazy list wrapper. When defaults are computed, it always supplies the state, zero
 * padding, top alignment, a decay fling, overscroll, and scrolling turned on.
 */
fun SearchBar(
    modifier: Modifier?,
    state: ListScrollState?,
    contentPadding: PaddingSpec?,
    horizontalArrangement: HorizontalArrangement?,
    verticalAlignment: VerticalAlignment?,
    flingBehavior: FlingHandler?,
    userScrollEnabled: Boolean,
    overscroll: OverscrollHandler?,
    content: Function1<*, *>,
    composer: UiComposer,
    changed: Int,
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(-1884325601)
    val dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2) or 0x2cb0d90 or
        (if (composerImpl.changedInstance(content)) 536870912 else 268435456)
    val resolvedOverscroll: OverscrollHandler?
    val resolvedAlignment: VerticalAlignment?
    val resolvedState: ListScrollState?
    val resolvedFling: FlingHandler?
    val resolvedPadding: PaddingSpec?
    var scrollEnabled = userScrollEnabled
    if (composerImpl.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        composerImpl.startDefaults()
        val flags: Int
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            resolvedPadding = contentPadding
            resolvedAlignment = verticalAlignment
            resolvedFling = flingBehavior
            resolvedOverscroll = overscroll
            flags = dirty and 0xf1c7ff8f.toInt()
            resolvedState = state
        } else {
            resolvedState = ListStates.remember(composerImpl)
            val noPadding = Padding(0.0f, 0.0f, 0.0f, 0.0f)
            val topAlignment = Alignments.top
            val decay = DecayFactories.rememberDecay(composerImpl)
            val decayChanged = composerImpl.changed(decay)
            var fling = composerImpl.rememberedValue()
            if (decayChanged || fling === ComposerDefaults.empty) {
                fling = DecayFlingBehavior(decay)
                composerImpl.updateRememberedValue(fling)
            }
            val decayFling = fling as DecayFlingBehavior
            resolvedOverscroll = OverscrollFactories.remember(composerImpl)
            flags = dirty and 0xf1c7ff8f.toInt()
            resolvedPadding = noPadding
            resolvedAlignment = topAlignment
            scrollEnabled = true
            resolvedFling = decayFling
        }
        composerImpl.endDefaults()
        LazyLists.lazyList(
            modifier,
            resolvedState,
            resolvedPadding,
            false,
            resolvedFling,
            scrollEnabled,
            resolvedOverscroll,
            null,
            null,
            resolvedAlignment,
            horizontalArrangement,
            content,
            composerImpl,
            (flags and 0xe) or 0x186d80,
            0x1b0 or ((flags shr 18) and 0x1c00),
            1792,
        )
    } else {
        composerImpl.skipToGroupEnd()
        resolvedState = state
        resolvedPadding = contentPadding
        resolvedAlignment = verticalAlignment
        resolvedFling = flingBehavior
        resolvedOverscroll = overscroll
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RowListRecomposeLambda(
            modifier,
            resolvedState,
            resolvedPadding,
            horizontalArrangement,
            resolvedAlignment,
            resolvedFling,
            scrollEnabled,
            resolvedOverscroll,
            content,
            changed,
        )
    }
}

/**
 * Collects the five unit preferences (with defaults of km, ca, km/h, hPa and mm) and passes them
 * to NonNullList. The content therefore sees the values that are not null.
 */
fun UnitSettings(viewModel: SettingsViewModel, content: ComposableBlock, composer: UiComposer, changed: Int) {
    val settings: SettingsPreferencesDatabase = viewModel.settings
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(1441681164)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(viewModel)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
    }
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val latestRelease =
            SharedUtils.collectFlowState(settings.observeString(PreferenceKey.DistanceUnit, "km"), null, composerImpl, 48)
        val latestBetaRelease =
            SharedUtils.collectFlowState(settings.observeString(PreferenceKey.TemperatureUnit, "ca"), null, composerImpl, 48)
        val speedUnit =
            SharedUtils.collectFlowState(settings.observeString(PreferenceKey.SpeedUnit, "km/h"), null, composerImpl, 48)
        val pressureUnit =
            SharedUtils.collectFlowState(settings.observeString(PreferenceKey.PressureUnit, "hPa"), null, composerImpl, 48)
        val precipitationUnit =
            SharedUtils.collectFlowState(settings.observeString(PreferenceKey.PrecipitationUnit, "mm"), null, composerImpl, 48)
        NonNullList(
            arrayOf<Any?>(
                latestRelease.value as String?,
                latestBetaRelease.value as String?,
                speedUnit.value as String?,
                pressureUnit.value as String?,
                precipitationUnit.value as String?,
            ),
            ComposableLambdas.remember(-704153059, UnitContentLambda(content, 1), composerImpl),
            composerImpl,
            48,
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RecomposeLambda(changed, 15, viewModel, content)
    }
}

/**
 * Resolves SettingsViewModel from the nearest ViewModelStoreOwner, using the owner's default
 * creation extras when it provides them. It then shows the unit settings with the back callback.
 */
fun SettingsScreen(viewModel: SettingsViewModel?, onBackClick: Function0<*>, composer: UiComposer, changed: Int) {
    var resolvedViewModel = viewModel
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(1751535698)
    // The view model slot is always marked unchanged (2), because it is resolved here and not
    // compared.
    var dirty = changed or 2
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onBackClick)) 32 else 16)
    }
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
        } else {
            val owner = ViewModelOwners.current(composerImpl)
            // With no owner this reports an error and returns early, before endRestartGroup is
            // reached.
            if (owner == null) {
                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val factory = ViewModelFactories.create(owner, composerImpl)
            val extras = if (owner is HasDefaultFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                ModelExtrasDefaults.empty
            }
            resolvedViewModel = ViewModelLookup.get(
                KClasses.of(SettingsViewModel::class.java),
                owner,
                null,
                factory,
                extras,
                composerImpl,
            ) as SettingsViewModel
        }
        composerImpl.endDefaults()
        val context = composerImpl.consume(AndroidLocals.context) as Context
        UnitSettings(
            resolvedViewModel!!,
            ComposableLambdas.remember(
                -742708092,
                SettingsContentLambda(12, onBackClick, resolvedViewModel, context),
                composerImpl,
            ),
            composerImpl,
            48,
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RecomposeLambda(changed, 14, resolvedViewModel, onBackClick)
    }
}

/**
 * Column with a header and a scrolling list of locations. Clicking an item runs a lambda built
 * from the view model, the item and the latest back callback; the item equal to current is shown
 * as selected.
 */
fun LocationsList(
    modifier: Modifier,
    current: LocationItem,
    viewModel: LocationsViewModel,
    onBack: Function0<*>,
    composer: UiComposer,
    changed: Int,
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(636227098)
    val dirty = changed or (if (composerImpl.changedInstance(current)) 32 else 16) or
        (if (composerImpl.changedInstance(viewModel)) 256 else 128) or
        (if (composerImpl.changedInstance(onBack)) 2048 else 1024)
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val locations = (SharedUtils.collectState(viewModel.locationsState, composerImpl).value as LocationsUiState).locations
        // rememberUpdated lets the click lambdas read the newest onBack without being rebuilt.
        val latestOnBack = StateUtils.rememberUpdated(onBack, composerImpl)
        val emptyModifier = EmptyModifier.instance
        val outerModifier = DrawModifiers.insetsPadding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)).then(modifier)
        val spacing = SpacedArrangement(16.0f, true, SpacingLambda(0))
        val startAlignment = Alignments.start
        val outerPolicy = ColumnPolicies.measurePolicy(spacing, startAlignment, composerImpl, 6)
        val outerHash = composerImpl.compoundKeyHash
        val outerKey = (outerHash xor (outerHash ushr 32)).toInt()
        val outerLocals = composerImpl.currentLocals()
        val materializedOuter = ModifierUtils.materialize(composerImpl, outerModifier)
        val nodeConstructor = NodeOps.constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        ComposeOps.set(composerImpl, outerPolicy, setMeasurePolicy)
        val setLocals = NodeOps.setLocals
        ComposeOps.set(composerImpl, outerLocals, setLocals)
        val setKeyHash = NodeOps.setKeyHash
        ComposeOps.setKeyHash(composerImpl, outerKey, setKeyHash)
        val applyUpdate = NodeOps.applyUpdate
        ComposeOps.applyUpdate(composerImpl, applyUpdate)
        val setModifier = NodeOps.setModifier
        ComposeOps.set(composerImpl, materializedOuter, setModifier)
        SectionHeaders.header(
            null,
            ResourceStrings.stringResource(composerImpl, R.string.other_locations),
            (composerImpl.consume(ThemeLocals.typography) as TextStyleSet).titleStyle,
            latestOnBack.value as Function0<*>,
            composerImpl,
            0,
            1,
        )
        val scrollModifier = Scrolling.verticalScroll(emptyModifier, Scrolling.rememberState(composerImpl), 14)
        val innerPolicy = ColumnPolicies.measurePolicy(
            SpacedArrangement(16.0f, true, SpacingLambda(0)),
            startAlignment,
            composerImpl,
            6,
        )
        val innerHash = composerImpl.compoundKeyHash
        val innerKey = (innerHash xor (innerHash ushr 32)).toInt()
        val innerLocals = composerImpl.currentLocals()
        val materializedInner = ModifierUtils.materialize(composerImpl, scrollModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        ComposeOps.set(composerImpl, innerPolicy, setMeasurePolicy)
        ComposeOps.set(composerImpl, innerLocals, setLocals)
        NodeHelpers.setKeyHashAndApply(innerKey, composerImpl, setKeyHash, composerImpl, applyUpdate)
        ComposeOps.set(composerImpl, materializedInner, setModifier)
        composerImpl.startReplaceGroup(-339600667)
        for (item in locations as Iterable<LocationItem>) {
            var source = composerImpl.rememberedValue()
            val empty = ComposerDefaults.empty
            if (source === empty) {
                // The new source is stored in the slot so later passes reuse it.
                source = NodeHelpers.newInteractionSource(composerImpl)
                composerImpl.updateRememberedValue(source)
            }
            val interactionSource = source as InteractionSource
            val clickChanged = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(item) or
                composerImpl.changed(latestOnBack)
            var onClick = composerImpl.rememberedValue()
            if (clickChanged || onClick === empty) {
                onClick = LocationClickLambda(viewModel, item, latestOnBack, 21)
                composerImpl.updateRememberedValue(onClick)
            }
            ComposableLambdas.locationItem(
                Clickables.clickableWithSource(emptyModifier, interactionSource, null, false, onClick as Function0<*>, 28),
                item,
                item == current,
                false,
                null,
                composerImpl,
                0,
                24,
            )
        }
        // Closes the inner column, the outer column and the replace group opened above.
        GroupEnds.endGroups(composerImpl, false, true, true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = LocationsRecomposeLambda(modifier, current, viewModel, onBack, changed, 10)
    }
}

/**
 * Runs a decay animation that scrolls by each step. It returns how much of value was not used,
 * together with the final animation state.
 */
suspend fun animateScrollTo(
    scrollTarget: ScrollTarget,
    value: Float,
    self: AnimState,
    animationSpec: DecaySpec,
    density: Function1<*, *>,
): AnimationOutcome {
    val consumed = FloatHolder()
    val hasVelocity = !((self.velocity() as Number).toFloat() == 0.0f)
    val step = ScrollStepLambda(value, consumed, scrollTarget, density, 0)
    Animations.animateDecay(self, animationSpec, hasVelocity, step)
    val remaining = value - consumed.value
    return AnimationOutcome(remaining, self)
}

suspend fun animateFling(
    scrollTarget: ScrollTarget,
    targetOffset: Float,
    cancelOffset: Float,
    state: AnimState,
    animationSpec: AnimationSpecBase,
    onScroll: Function1<*, *>,
): AnimationOutcome {
    val consumed = FloatHolder()
    val initialVelocity = (state.velocity() as Number).toFloat()
    val hasVelocity = !((state.velocity() as Number).toFloat() == 0.0f)
    val step = ScrollStepLambda(cancelOffset, consumed, scrollTarget, onScroll, 1)
    Animations.animateTo(state, targetOffset, animationSpec, hasVelocity, step)
    // Caps the final velocity at the starting velocity, in the same direction. A start velocity of
    // zero gives zero.
    val finalVelocity = clampFloat((state.velocity() as Number).toFloat(), initialVelocity)
    val remaining = targetOffset - consumed.value
    return AnimationOutcome(remaining, ComposeOps.copyAnimState(state, 0.0f, finalVelocity, 29))
}

/**
 * Compares the key code held in the upper 32 bits of the packed key value.
 */
fun isKeyOfCode(code: Int, event: KeyEvent): Boolean = (KeyEvents.keyOf(event) shr 32).toInt() == code

/**
 * Scrolls by one animation step and reports how much was used. The animation is cancelled if the
 * scroll is cancelled, or if the amount used differs from the request by more than 0.5, for
 * example when the scroll hits an edge.
 */
fun updateProgress(progressJob: AnimScope, progress: ScrollTarget, density: Function1<Float, *>, it: Float) {
    val consumed = try {
        progress.scrollBy(it)
    } catch (e: CancellationException) {
        progressJob.cancel()
        0.0f
    }
    density.invoke(consumed)
    if (abs(it - consumed) > 0.5f) {
        progressJob.cancel()
    }
}

fun rememberSpeedAnimation(
    initialProgress: AnimationClip,
    iterations: Int,
    composer: UiComposer,
    changed: Int,
): ProgressAnimatable? {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startReplaceableGroup(683659508)
    val restart: Boolean = true
    val cancelBehavior = CancelBehavior.Immediately
    // Iterations must be at least 1; otherwise an error is reported and null is returned.
    if (iterations > 0) {
        if (1.0f.isInfinite() || 1.0f.isNaN()) {
            val message = StringBuilder("Speed must be a finite number. It is ").append(1.0f).append(".")
                .toString()
            throw IllegalArgumentException(message)
        }
        composerImpl.startReplaceableGroup(2024497114)
        composerImpl.startReplaceableGroup(-610207850)
        var animatableValue = composerImpl.rememberedValue()
        val empty = ComposerDefaults.empty
        if (animatableValue === empty) {
            animatableValue = ProgressAnimatable()
            composerImpl.updateRememberedValue(animatableValue)
        }
        val animatable = animatableValue as ProgressAnimatable
        composerImpl.endGroup(false)
        composerImpl.endGroup(false)
        composerImpl.startReplaceableGroup(-180606964)
        var playingValue = composerImpl.rememberedValue()
        if (playingValue === empty) {
            playingValue = StateUtils.createState(restart)
            composerImpl.updateRememberedValue(playingValue)
        }
        val isPlaying = playingValue as MutableStateValue
        composerImpl.endGroup(false)
        composerImpl.startReplaceableGroup(-180606834)
        val context = composerImpl.consume(AndroidLocals.context) as Context
        val identityMatrix: Matrix = Matrices.identity
        // Playback speed is scaled by the inverse of the system animator duration scale. For
        // example, a scale of 2.0 gives a speed of 0.5. A scale of 0 gives a speed of infinity.
        val speedScale = 1.0f / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
        composerImpl.endGroup(false)
        // The effect restarts whenever the clip, the speed scale or the iteration count changes.
        UiFactories.launchedEffect(
            arrayOf<Any?>(initialProgress, restart, null, speedScale, iterations),
            PlaybackEffectLambda(true, true, animatable, initialProgress, iterations, false, speedScale, isPlaying, null),
            composerImpl,
        )
        composerImpl.endGroup(false)
        return animatable
    }
    Errors.illegalArgument(StringConcat.join("Iterations must be a positive number (", iterations, ")."))
    return null
}

// Keeps awaiting events while any pointer is still pressed.
suspend fun dispatchEvents(handler: PointerInputHandler, pass: EventPass) {
    // Returns once no change in the current event is pressed. The current event is checked first,
    // so the function returns at once if nothing is pressed.
    var changes: List<*> = handler.owner.currentEvent.changes
    while (true) {
        val size = changes.size
        var index = 0
        while (true) {
            if (index >= size) {
                return
            }
            if ((changes[index] as PointerChange).pressed) {
                break
            }
            index++
        }
        changes = (handler.awaitEvent(pass) as PointerEventData).changes
    }
}

suspend fun runInScope(scope: InputScope, block: Function2<*, *, *>) {
    val context: CoroutineContext = coroutineContext
    val eventBlock = EventScopeBlock(context, block, null, 1)
    (scope as InputNode).runEventScope(eventBlock)
}

/**
 * Keeps value from going past limit in the direction of limit's sign. For example, (5, 3) gives 3,
 * (-5, -3) gives -3, (2, 3) gives 2, and any value with limit 0 gives 0.
 */
fun clampFloat(value: Float, limit: Float): Float {
    if (limit == 0.0f) {
        return 0.0f
    }
    if (if (limit > 0.0f) value > limit else value < limit) {
        return limit
    }
    return value
}

fun createDefaultFactory(): FactoryProvider {
    // A new PrimaryFactory is created only while no instance exists; otherwise FallbackFactory(6)
    // is returned.
    if (PrimaryFactory.instance == null) {
        return PrimaryFactory()
    }
    return FallbackFactory(6)
}

fun isSameLong(first: Long, second: Long): Boolean {
    return first == second
}

fun conditionalModifier(modifier: Modifier, enabled: Boolean): Modifier {
    return modifier.then(if (enabled) MarkerElement() else EmptyModifier.instance)
}

// Runs the block after each gesture until the coroutine is no longer active.
suspend fun repeatWhileActive(scope: InputScope, block: suspend (InputScope) -> Unit) {
    val context: CoroutineContext = coroutineContext
    while (ModifierUtils.isActive(context)) {
        try {
            block(scope)
            (scope as InputNode).runEventScope(AwaitReleaseLambda(2, null))
        } catch (e: CancellationException) {
            // A cancellation while the coroutine is still active only ends the current gesture.
            // The loop waits for release and starts again, and only a real cancellation of the
            // coroutine is rethrown.
            if (!ModifierUtils.isActive(context)) {
                throw e
            }
            (scope as InputNode).runEventScope(AwaitReleaseLambda(2, null))
        }
    }
}

fun hasInputType(editText: EditText): Boolean {
    return editText.inputType != 0
}

/**
 * Creates the node's observer scope on first use and stores it on the node. Reads in block are
 * then tracked under that scope.
 */
fun observeSnapshots(node: ObservedNode, block: Function0<*>) {
    var scope = node.observerScope
    if (scope == null) {
        scope = ObserverScope(node as ObserverOwner)
        node.observerScope = scope
    }
    val snapshotObserver = (ComponentUtils.requireOwner(node) as OwnerView).snapshotObserver
    val onChanged = ObserverCallbacks.onChanged
    snapshotObserver.observer.observeReads(scope, onChanged, block)
}

fun scaleUniformly(modifier: Modifier, scale: Float): Modifier {
    // A scale of 1 returns the modifier unchanged, so no graphics layer is added.
    if (scale == 1.0f && scale == 1.0f) {
        return modifier
    }
    return GraphicsLayers.layer(modifier, scale, scale, 0.0f, 0.0f, null, 524284)
}

fun pointerIdToString(value: Long): String {
    return "PointerId(value=$value)"
}
