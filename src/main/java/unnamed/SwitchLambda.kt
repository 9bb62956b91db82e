/*
 * Packs many two-argument lambdas into one Function2 class. Each instance stores a case number and
 * two captured values, and invoke casts those captures and its own arguments according to that
 * number. Cases 0 to 9, 11 and 12 use p1 as the composer, and several read changed flags from p2
 * to decide whether to skip the group. Case 10 adjusts a float by a transformed delta, and any
 * other number fills a text context menu. The secondary constructors fix the case number.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.ui.Modifier
import androidx.compose.ui.util.fastForEachIndexed
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * Composable and callback lambdas, selected by [switchNum].
 */
class SwitchLambda(
    private val switchNum: Int,
    private val f1: Any?,
    private val f2: Any?
) : Function2<Any?, Any?, Unit> {

    /**
     * The variant argument is ignored, so only switchNum selects the branch.
     */
    constructor(variant: Int, switchNum: Int, f1: Any?, f2: Any?) : this(switchNum, f1, f2)

    /**
     * Fixes case 11 with content in f1 and modifier in f2. The changed argument is not stored.
     */
    constructor(modifier: Modifier, content: ComposableContent, changed: Int) : this(11, content, modifier)

    /**
     * Fixes case 5 with content in f1 and heading in f2, the order case 5 reads them back.
     */
    constructor(heading: Heading, content: ComposableContent) : this(5, content, heading)

    override fun invoke(p1: Any?, p2: Any?) {
        when (switchNum) {
            // Cases 0, 1, 3, 4, 11 and 12 ignore p2 and pass a fixed value through
            // updateChangedFlags instead.
            0 -> {
                val first = f1 as ComposableContent
                val second = f2 as ComposableContent
                val composer = p1 as UiComposer
                TwoPaneLayout(first, second, composer, updateChangedFlags(55))
            }
            1 -> {
                val drawerState = f1 as MapState
                val onNavigationClick = f2 as Function0<*>
                val composer = p1 as UiComposer
                screen(drawerState, onNavigationClick, composer, updateChangedFlags(1))
            }
            2 -> {
                val title = f1 as String
                val message = f2 as String
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val composerImpl = composer as UiComposerImpl
                // The first argument is bit 0 of changed, and the second is false only when the
                // low two bits are exactly 2. For example, changed = 2 gives (0, false) and
                // changed = 3 gives (1, true). When shouldExecute returns false, the group is
                // skipped.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    invokeComposable(title, message, composerImpl)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            3 -> {
                val modifier = f1 as Modifier
                val content = f2 as ToggleLinkLambda
                val composer = p1 as UiComposer
                ToggleLink(modifier, content, composer, updateChangedFlags(1))
            }
            4 -> {
                val modifier = f1 as Modifier
                val onNavigationClick = f2 as ConsumerAdapter
                val composer = p1 as UiComposer
                AdapterContent(modifier, onNavigationClick, composer, updateChangedFlags(1))
            }
            5 -> {
                // Reads f2 as the heading and f1 as the content, matching the secondary
                // constructor's storage order.
                val heading = f2 as Heading
                val content = f1 as ComposableContent
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Provides the heading through HeadingLocals.local to a remembered composable
                    // lambda built from the content.
                    ProvideLocal(
                        HeadingLocals.local.provides(heading),
                        rememberComposableLambda(635223480, ContentLambda(content, 11), composerImpl),
                        composerImpl,
                        56
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            6 -> {
                val position = f1 as LatLng
                val context = f2 as Context
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val markerPosition = MarkerPosition(position)
                    val colorsLocal = ThemeLocals.colors
                    // Both icon colours come from the same theme colours local, and accent and
                    // background are converted to ARGB ints before markerIcon.
                    MapMarker(
                        markerPosition, null, 0.0f, 0L,
                        markerIcon(
                            context,
                            toArgb((composerImpl.consume(colorsLocal) as ThemeColors).accentColor),
                            toArgb((composerImpl.consume(colorsLocal) as ThemeColors).backgroundColor)
                        ),
                        0L, false, null, null, null, null, composerImpl, 0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            7 -> {
                val values = f1 as TransformStep
                val output = f2 as StepInput
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    values.invoke(output.value, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            8 -> {
                val render = f1 as OffsetMapper
                val descriptor = f2 as Function2<*, *, *>
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ProvideLocal(OffsetLocals.local.provides(render), descriptor, composerImpl, 8)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            9 -> {
                val composable = f1 as ComposableContent
                val render = f2 as ContentScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composable.invoke(render, composerImpl, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            10 -> {
                val data = f1 as DeferredFloat
                val output = f2 as FloatTransform
                val newValue = p1 as Float
                val currentValue = data.value
                // Only the difference goes through transform, and the old value is added back.
                // With value 10 and new value 14, a halving transform gives 10 + 2 = 12.
                data.value = output.transform(newValue - currentValue) + currentValue
            }
            11 -> {
                // Modifier is taken from f2 and content from f1, matching how the Modifier
                // constructor stores them.
                val first = f2 as Modifier
                val second = f1 as ComposableContent
                val composer = p1 as UiComposer
                ContentBox(first, second, composer, updateChangedFlags(49))
            }
            12 -> {
                val second = f1 as DrawableRenderer
                val computed = f2 as Drawable
                val composer = p1 as UiComposer
                second.render(computed, composer, updateChangedFlags(49))
            }
            else -> {
                // Any switchNum not matched above, including negatives, builds the text context
                // menu. Here p1 is the menu and p2 the context.
                val state = f1 as TextSelectionState
                val coroutineScope = f2 as CoroutineScope
                val menu = p1 as ContextMenuBuilder
                val context = p2 as Context

                val editable = state.isEditable()
                val text = state.currentText()?.text
                // Selection bounds are mapped through the state's offset mapper. With no selection
                // range, selection stays null and classification is not attempted.
                val selection = state.selectionRange?.let { range ->
                    val mapper = state.offsetMapper
                    val start = mapper.mapOffset(range.start)
                    val end = mapper.mapOffset(range.end)
                    SelectionRange(start, end)
                }
                val classifier = state.classifier

                // Adds the default items of the menu
                val processText = MapCallback(27, state, coroutineScope, context)

                // Classification needs API 28 or later, text, a selection and a ClassifierState
                // classifier. Otherwise only default items are added, plus utility items when text
                // and selection exist.
                if (Build.VERSION.SDK_INT >= 28 &&
                    text != null &&
                    selection != null &&
                    classifier != null &&
                    classifier is ClassifierState
                ) {
                    val key = classifier.key
                    val pending = classifier.pending
                    var classification: TextClassification? = null
                    // A cached result is reused only for exactly this range and text. The pending
                    // marker is then completed with null whether or not the cache matched.
                    if (pending.isPending()) {
                        val cached = classifier.lastResult.value as CachedClassification?
                        classification =
                            if (cached != null && selection == cached.range && text == cached.text) {
                                cached.classification
                            } else {
                                null
                            }
                        pending.complete(null)
                    }

                    // Without a matching classification, only the default items are added.
                    if (classification == null) {
                        processText.invoke(menu)
                    } else {
                        // With actions, the first action goes in as index 0. Without actions, a -1
                        // item is added only when there is an icon or label and an intent or click
                        // listener.
                        if (classification.actions.isNotEmpty()) {
                            menu.items.add(ClassificationMenuItem(key, classification, 0))
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                            (classification.intent != null || classification.onClickListener != null)
                        ) {
                            menu.items.add(ClassificationMenuItem(key, classification, -1))
                        }
                        // Default items land after the primary classification item and before the
                        // remaining actions.
                        processText.invoke(menu)

                        // Index 0 was added above, so only later actions are appended. With three
                        // actions, indices 1 and 2 are added here.
                        classification.actions.fastForEachIndexed { index, _ ->
                            if (index > 0) {
                                menu.items.add(ClassificationMenuItem(key, classification, index))
                            }
                        }
                    }
                    // Runs on both the classified and unclassified paths once the API 28
                    // conditions hold.
                    ClassificationUtil.addTextClassificationItems(menu, context, editable, text, selection)
                } else {
                    processText.invoke(menu)
                    if (text != null && selection != null) {
                        ClassificationUtil.addTextClassificationItems(menu, context, editable, text, selection)
                    }
                }
            }
        }
    }
}
