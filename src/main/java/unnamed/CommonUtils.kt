package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import androidx.compose.ui.Modifier
import java.math.BigInteger
import java.math.RoundingMode
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.collections.CollectionsKt
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.min

/**
 * Subclasses supply byte, short, int and long reads plus rawValue. Every overload taking a
 * descriptor and index ignores those arguments and calls the matching single-value read, so one
 * instance stands for one value. Boolean, float, double, char and string reads throw through
 * throwUnsupported unless overridden, and kind only affects toString.
 */
abstract class CommonUtils(@JvmField val kind: Int) : ValueReader, ValueSource {

    override fun readByte(ee: DataSource, i: Int): Byte = readByteValue()
    abstract override fun readByteValue(): Byte
    override fun readShort(ee: DataSource, i: Int): Short = readShortValue()
    abstract override fun readShortValue(): Short
    override fun readBoolean(ee: DataSource, i: Int): Boolean = readBooleanValue()
    override fun readBooleanValue(): Boolean = throwUnsupported()
    override fun readLong(p: SerialDescriptor, i: Int): Long = readLongValue()
    abstract override fun readLongValue(): Long
    override fun readFloat(ee: DataSource, i: Int): Float = readFloatValue()
    override fun readFloatValue(): Float = throwUnsupported()
    override fun readDouble(ee: DataSource, i: Int): Double = readDoubleValue()
    override fun readDoubleValue(): Double = throwUnsupported()
    override fun readChar(ee: DataSource, i: Int): Char = readCharValue()
    override fun readCharValue(): Char = throwUnsupported()
    override fun readStringAt(p: SerialDescriptor, i: Int): String = readStringValue()
    override fun readStringValue(): String = throwUnsupported()
    override fun isDefined(): Boolean = true
    /**
     * Structures are not descended into: resolving any descriptor, and readValue, hand back this
     * same instance, and skipField does nothing, so there is no read position to advance.
     */
    override fun resolve(p: SerialDescriptor): ValueReader = this
    override fun skipField(p: SerialDescriptor) {}
    override fun readValue(p: SerialDescriptor): ValueSource = this

    override fun readIntAt(p: SerialDescriptor, i: Int): Int = readIntValue()
    abstract override fun readIntValue(): Int

    /**
     * The default value opt and the position are dropped; the result always comes from mf
     * deserializing this reader.
     */
    override fun readWithDefault(p: SerialDescriptor, i: Int, mf: DataFormat, opt: Any?): Any? = readWith(mf)

    /**
     * isDefined is true unless a subclass overrides it, so the value is normally read even for
     * non-nullable descriptors; null comes back only when a subclass reports undefined and mf's
     * descriptor is not nullable.
     */
    override fun readOrNull(p: SerialDescriptor, i: Int, mf: DataFormat, opt: Any?): Any? {
        if (mf.descriptor().isNullable() || isDefined()) {
            return readWith(mf)
        }
        return null
    }

    /**
     * Looks up the descriptor of element i in ee and resolves it, which in this class yields this
     * instance again.
     */
    override fun readNested(ee: DataSource, i: Int): ValueReader = resolve(ee.elementDescriptor(i))

    /**
     * Deserialization is left entirely to mf, given this reader as its source.
     */
    override fun readWith(mf: DataFormat): Any? = mf.deserialize(this)

    /**
     * Never returns; the message names the runtime class so the subclass that lacks the read can
     * be identified.
     */
    open fun throwUnsupported(): Nothing =
        throw ValidationException("${this::class} can't retrieve untyped values")

    /**
     * Used in this class only by toString, and only when kind is 12.
     */
    abstract fun rawValue(): Any

    // Kind 12 describes itself by its raw value.
    override fun toString(): String = when (kind) {
        12 -> rawValue().toString()
        else -> super.toString()
    }

    companion object {
        const val STABLE_FLAGS = 0

        const val MERGED_STABLE_FLAGS = 0

        /**
         * Written only by getCustomTabsPackage, without a lock. A null value counts as not cached,
         * so a lookup that found no package is repeated on every call.
         */
        @JvmField
        var cachedCustomTabsPackage: String? = null

        /**
         * Filled inside getDeviceId while holding the class lock and never cleared by this class,
         * so the first computed id is returned by every later call.
         */
        @JvmField
        var cachedDeviceId: String? = null

        @JvmField
        val firstContentLambda = RestartableLambda(ContentLambda(17), false, 954879418)

        @JvmField
        val secondContentLambda = RestartableLambda(ContentLambda(18), false, 1918065384)

        @JvmField
        val sharedCallback = SharedCallback(15)

        @JvmField
        val indexedCallback = IndexedCallback(29)

        @JvmField
        val selectorCallback = SelectorCallback(2)

        @JvmField
        val headerBytes = byteArrayOf(-75, 0, 60, 0, 1, 4)

        @JvmField
        val keyedCallback = KeyedCallback(20)

        /**
         * Builds a row holding a 24-size icon and, when selected, a label, inside a pill border.
         * Its icon, border and background colors are chosen by selected. Each argument sets a pair
         * of bits in dirty: the upper bit when the composer reports a change, the lower one when
         * it does not (selected 4/2, icon 32/16, text 256/128, recolorIcon 2048/1024, onClick
         * 16384/8192).
         */
        @JvmStatic
        fun drawSelectableRow(
            selected: Boolean,
            icon: ImagePainter,
            text: String,
            recolorIcon: Boolean,
            onClick: () -> Unit,
            composer: UiComposer,
            changed: Int,
        ) {
            val ui = composer as UiComposerImpl
            ui.startRestartGroup(-662778447)
            // Every argument is compared here regardless of what the caller passed; the caller's
            // bits are simply ORed in.
            val dirty = changed or (if (ui.changedFlag(selected)) 4 else 2) or (if (ui.changedInstance(icon)) 32 else 16) or
                (if (ui.changed(text)) 256 else 128) or (if (ui.changedFlag(recolorIcon)) 2048 else 1024) or
                (if (ui.changedInstance(onClick)) 16384 else 8192)
            // The second argument is false only when every argument is unchanged and bit 0 is
            // clear: 0x2493 keeps bit 0 and each pair's lower bit, and 9362 is 2+16+128+1024+8192.
            if (ui.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val iconColor: Long
                if (selected) {
                    // Each branch opens a replace group with its own key so the slot table records
                    // which color source was used; the single endGroup after the if closes
                    // whichever one was opened.
                    ui.startReplaceGroup(-1274919976)
                    iconColor = (ui.consume(ThemeLocals.palette) as ColorPalette).primary
                } else {
                    ui.startReplaceGroup(-1274918845)
                    iconColor = (ui.consume(ThemeLocals.palette) as ColorPalette).secondary
                }
                ui.endGroup(false)
                // Each of the three colors is later read from its animated state's value, never
                // from the raw target chosen here.
                val iconColorState = ColorAnimations.animateColor(iconColor, null, null, ui, 0, 14)
                val borderColor: Long
                if (selected) {
                    ui.startReplaceGroup(-1274914760)
                    borderColor = (ui.consume(ThemeLocals.palette) as ColorPalette).primary
                } else {
                    ui.startReplaceGroup(-1274913640)
                    borderColor = (ui.consume(ThemeLocals.palette) as ColorPalette).outline
                }
                ui.endGroup(false)
                val borderColorState = ColorAnimations.animateColor(borderColor, null, null, ui, 0, 14)
                val backgroundColor: Long
                if (selected) {
                    ui.startReplaceGroup(-1274909501)
                    // Selected rows get primary at 0.08 alpha behind them and unselected rows get
                    // transparent; the else branch still opens and closes an empty group so both
                    // branches leave the same group structure.
                    backgroundColor = ColorValue.withAlpha(0.08f, (ui.consume(ThemeLocals.palette) as ColorPalette).primary)
                    ui.endGroup(false)
                } else {
                    ui.startReplaceGroup(-1274908548)
                    ui.endGroup(false)
                    backgroundColor = ColorValue.TRANSPARENT
                }
                val backgroundColorState = ColorAnimations.animateColor(backgroundColor, null, null, ui, 0, 14)
                // Children are spaced 6 apart and, through verticalAlignment, centered vertically.
                val arrangement = SpacedArrangement(6.0f, true, ContentLambda(0))
                val verticalAlignment = Alignments.centerVertically
                val border = (borderColorState.value as ColorValue).packed
                val shape = CornerShapes.pill
                val base = BaseModifier.INSTANCE
                // Built inside out: a border on the base modifier, then a clip to the pill shape,
                // then the animated background drawn with a rectangle shape, so the background
                // gets its rounded outline from the clip.
                val rowModifier = ModifierBackgrounds.background(
                    ModifierClips.clip(ModifierBorders.border(base, 1.0f, border, shape), shape),
                    (backgroundColorState.value as ColorValue).packed,
                    RectShapes.rectangle,
                )
                var tint: TintFilter? = null
                // Padding of 6 comes after clickable in the chain, so it sits inside the clickable
                // area; animateSize wraps the whole chain.
                val clickableModifier = SizeAnimations.animateSize(
                    Paddings.padAll(SharedUtils.clickable(15, rowModifier, null, onClick, false), 6.0f),
                    null,
                    3,
                )
                val policy = RowPolicies.rowPolicy(arrangement, verticalAlignment, ui, 54)
                val keyHash = ui.compoundKeyHash
                // Folds the 64-bit compound key into an Int by xoring the high half into the low
                // half before truncating; every builder here folds it the same way.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = ui.currentLocals()
                val materialized = ModifierMaterializer.materialize(ui, clickableModifier)
                val factory = NodeSetters.nodeFactory
                // A new layout node is created only while inserting; on recomposition the existing
                // node is reused and the setters below update it.
                ui.startNode()
                if (ui.inserting) {
                    ui.createNode(factory)
                } else {
                    ui.useNode()
                }
                // The setters run in a fixed order: measure policy, composition locals, key hash,
                // update hook, then the materialized modifier.
                ComposeUtils.updateNode(ui, policy, NodeSetters.setMeasurePolicy)
                ComposeUtils.updateNode(ui, locals, NodeSetters.setLocals)
                ComposeUtils.updateKeyHash(ui, hash, NodeSetters.setKeyHash)
                ComposeUtils.runUpdate(ui, NodeSetters.onUpdate)
                ComposeUtils.updateNode(ui, materialized, NodeSetters.setModifier)
                // tint stays null unless recolorIcon is set, so otherwise the icon keeps its own
                // colors and the animated icon color is not used.
                if (recolorIcon) {
                    val color = (iconColorState.value as ColorValue).packed
                    tint = TintFilter(5, color)
                }
                // (dirty shr 3) and 0xe moves icon's change bits from 32/16 down to 4/2, the slot
                // of the painter argument in the image call's own flags.
                Images.image(icon, null, Sizes.size(base, 24.0f), null, null, 0.0f, tint, ui, 0x1b8 or ((dirty shr 3) and 0xe), 56)
                if (selected) {
                    ui.startReplaceGroup(-1719617759)
                    val labelStyle = (ui.consume(ThemeLocals.typography) as TypeScale).label
                    val textColor = (ui.consume(ThemeLocals.palette) as ColorPalette).primary
                    // (dirty shr 6) and 0xe likewise moves text's bits from 256/128 down to 4/2
                    // for the text call.
                    Texts.text(
                        text, Paddings.padSides(base, 0.0f, 0.0f, 4.0f, 0.0f, 11), textColor, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, labelStyle, ui, ((dirty shr 6) and 0xe) or 0x30, 0, 65528,
                    )
                    ui.endGroup(false)
                } else {
                    ui.startReplaceGroup(-1719404107)
                    ui.endGroup(false)
                }
                // Closes the row node opened by startNode.
                ui.endGroup(true)
            } else {
                ui.skipToGroupEnd()
            }
            // endRestartGroup returns a scope only when this call can be recomposed; the stored
            // block re-invokes the builder with the same arguments and the original changed flags.
            val scope = ui.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SelectableRowRestart(selected, icon, text, recolorIcon, onClick, changed, 0)
            }
        }

        /**
         * Draws a 24-size circle filled with the outline color that shows a centered cross icon
         * and calls onClick when tapped.
         */
        @JvmStatic
        fun drawCloseButton(onClick: () -> Unit, composer: UiComposer, changed: Int) {
            val ui = composer as UiComposerImpl
            ui.startRestartGroup(-569222852)
            // When the caller's bits 1 and 2 are both clear, the caller gives no information about
            // onClick, so the composer is asked; otherwise the caller's bits are used as given.
            val dirty = if ((changed and 6) == 0) {
                (if (ui.changedInstance(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            // The body is skipped only when onClick's bits read unchanged (2) and bit 0 is clear.
            if (ui.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val base = BaseModifier.INSTANCE
                val buttonModifier = ModifierBackgrounds.background(
                    ModifierClips.clip(Sizes.size(base, 24.0f), CornerShapes.pill),
                    (ui.consume(ThemeLocals.palette) as ColorPalette).outline,
                    RectShapes.rectangle,
                )
                // onClick's bits equal 4 only when it changed, and then the remembered wrapper is
                // rebuilt; otherwise the wrapper in the slot is reused, or created on first
                // composition when the slot holds Slots.EMPTY.
                val clickChanged = (dirty and 0xe) == 4
                var remembered = ui.rememberedValue()
                if (clickChanged || remembered === Slots.EMPTY) {
                    remembered = FunctionWrapper(5, onClick)
                    ui.updateRememberedValue(remembered)
                }
                val clickHandler = remembered as () -> Unit
                val clickableModifier = SharedUtils.clickable(15, buttonModifier, null, clickHandler, false)
                val policy = BoxPolicies.boxPolicy(Alignments.center, false)
                val keyHash = ui.compoundKeyHash
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = ui.currentLocals()
                val materialized = ModifierMaterializer.materialize(ui, clickableModifier)
                val factory = NodeSetters.nodeFactory
                ui.startNode()
                if (ui.inserting) {
                    ui.createNode(factory)
                } else {
                    ui.useNode()
                }
                ComposeUtils.updateNode(ui, policy, NodeSetters.setMeasurePolicy)
                ComposeUtils.updateNode(ui, locals, NodeSetters.setLocals)
                ComposeUtils.updateKeyHash(ui, hash, NodeSetters.setKeyHash)
                ComposeUtils.runUpdate(ui, NodeSetters.onUpdate)
                ComposeUtils.updateNode(ui, materialized, NodeSetters.setModifier)
                val iconModifier = Sizes.size(base, 24.0f)
                val painter = ResourceUtils.painter(widget.dd.com.overdrop.free.R.drawable.ic_cross, ui, 0)
                // The icon has the same 24 size as the circle and is centered by the box policy.
                Images.image(painter, "Close bottomsheet button", iconModifier, null, null, 0.0f, null, ui, 440, 120)
                ui.endGroup(true)
            } else {
                ui.skipToGroupEnd()
            }
            val scope = ui.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CloseButtonRestart(onClick, changed, 1)
            }
        }

        /**
         * Shows statusItem in a text card 160 high. The card color comes from the StatusDetails
         * collected from statusItem.state, and the content lambda receives the premium flag read
         * from composition locals, onClick, the item and the collected state.
         */
        @JvmStatic
        fun drawStatusItem(
            statusItem: StatusItem,
            onClick: () -> Unit,
            composer: UiComposer,
            changed: Int,
        ) {
            val ui = composer as UiComposerImpl
            ui.startRestartGroup(335892078)
            // statusItem uses bits 4/2 and onClick uses 32/16; each is compared only when the
            // caller left its bits clear.
            var dirty = if ((changed and 6) == 0) {
                (if (ui.changedInstance(statusItem)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (ui.changedInstance(onClick)) 32 else 16)
            }
            // 0x13 keeps bit 0 plus each argument's lower bit; 18 is 2+16, the pattern when both
            // arguments are unchanged.
            if (ui.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val statusDetails = ResourceUtils.collectState(statusItem.state, ui)
                val isPremium = ui.consume(PremiumLocals.isPremium) as Boolean
                Cards.textCard(
                    (statusDetails.value as StatusDetails).cardColor,
                    statusItem.textColor,
                    160.0f,
                    Paddings.padSides(BaseModifier.INSTANCE, 0.0f, 16.0f, 0.0f, 0.0f, 13),
                    true,
                    Lambdas.rememberLambda(-1295077711, StatusContent(isPremium, onClick, statusItem, statusDetails, 0), ui),
                    ui,
                    224640,
                )
            } else {
                ui.skipToGroupEnd()
            }
            val scope = ui.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StatusItemRestart(statusItem, onClick, changed, 1)
            }
        }

        /**
         * Renders the widget built by desc.factory into a bitmap and shows it over a tinted cover
         * image, in a full-width card 180 high with corners of 25. A premium badge is added when
         * isPremium is set, and a click calls onClick.
         */
        @JvmStatic
        fun drawWidgetCard(
            desc: WidgetDescriptor,
            isPremium: Boolean,
            themeMode: ThemeMode,
            onClick: () -> Unit,
            composer: UiComposer,
            changed: Int,
        ) {
            val ui = composer as UiComposerImpl
            ui.startRestartGroup(1702180417)
            // desc (4/2) and isPremium (32/16) are always compared; themeMode (256/128, compared
            // by ordinal) and onClick (2048/1024) are compared only when the caller left their
            // bits clear.
            var dirty = (if (ui.changed(desc)) 4 else 2) or changed or (if (ui.changedFlag(isPremium)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (ui.changedInt(themeMode.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (ui.changedInstance(onClick)) 2048 else 1024)
            }
            // 0x493 keeps bit 0 and each argument's lower bit; 1170 is 2+16+128+1024, the pattern
            // when everything is unchanged.
            if (ui.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val context = ui.consume(AndroidLocals.context) as Context
                // themeDirty keeps themeMode's three bits (0x380). It equals 256 only when the
                // theme is known to have changed, which is the one case besides an empty slot in
                // which the four remembered values below are rebuilt.
                val themeDirty = dirty and 0x380
                var renderer = ui.rememberedValue()
                val empty = Slots.EMPTY
                // The four remembered values (renderer, rendered bitmap, background, tint) use
                // consecutive slots read in this fixed order, so each rememberedValue call must
                // stay unconditional and in the same place.
                if (themeDirty == 256 || renderer === empty) {
                    // A new renderer is created from desc.factory only on first composition or
                    // after a theme change.
                    renderer = desc.factory.invoke() as WidgetRenderer
                    ui.updateRememberedValue(renderer)
                }
                val widgetRenderer = renderer as WidgetRenderer
                var rendered = ui.rememberedValue()
                // The theme is set before the widget is measured at its own width and height. Its
                // bitmap is cleared to transparent and drawn with the context, and only then
                // wrapped for the image.
                if (themeDirty == 256 || rendered === empty) {
                    (widgetRenderer as BaseWidget).currentThemeMode = themeMode
                    val widget = widgetRenderer as BaseWidget
                    widget.measure(widget.width, widget.height)
                    widget.bitmap?.eraseColor(0)
                    widget.draw(context)
                    rendered = BitmapHolder(widget.bitmap)
                    ui.updateRememberedValue(rendered)
                }
                val widgetImage = rendered as BitmapImage
                var background = ui.rememberedValue()
                if (themeDirty == 256 || background === empty) {
                    // The White theme picks one fixed background and tint pair; every other theme
                    // picks the other pair.
                    val color = if (themeMode == ThemeMode.White) ComposeUtils.color(4281150765L) else ComposeUtils.color(4293519849L)
                    background = ColorValue(color)
                    ui.updateRememberedValue(background)
                }
                val backgroundColor = (background as ColorValue).packed
                var tintValue = ui.rememberedValue()
                if (themeDirty == 256 || tintValue === empty) {
                    val color = if (themeMode == ThemeMode.White) ComposeUtils.color(4281611316L) else ComposeUtils.color(4291940817L)
                    tintValue = ColorValue(color)
                    ui.updateRememberedValue(tintValue)
                }
                val tintColor = (tintValue as ColorValue).packed
                val base = BaseModifier.INSTANCE
                // The card fills the width at height 180 and is clipped to corners of 25; click
                // handling is added after the clip.
                val cardModifier = ModifierClips.clip(Sizes.height(Sizes.fillWidth(base, 1.0f), 180.0f), CornerShapes.rounded(25.0f))
                // 0x1c00 keeps onClick's three bits; a value of 2048 means it changed, so the
                // click wrapper is rebuilt.
                val clickChanged = (dirty and 0x1c00) == 2048
                var clickHandler = ui.rememberedValue()
                if (clickChanged || clickHandler === empty) {
                    clickHandler = FunctionWrapper(18, onClick)
                    ui.updateRememberedValue(clickHandler)
                }
                val clickableModifier = SharedUtils.clickable(15, cardModifier, null, clickHandler as () -> Unit, false)
                // The outer box aligns its children to bottom center. It holds the inner picture
                // box and, when premium, the badge.
                val outerPolicy = BoxPolicies.boxPolicy(Alignments.bottomCenter, false)
                val keyHash = ui.compoundKeyHash
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = ui.currentLocals()
                val materialized = ModifierMaterializer.materialize(ui, clickableModifier)
                val factory = NodeSetters.nodeFactory
                ui.startNode()
                if (ui.inserting) {
                    ui.createNode(factory)
                } else {
                    ui.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeUtils.updateNode(ui, outerPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setLocals
                ComposeUtils.updateNode(ui, locals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                ComposeUtils.updateKeyHash(ui, hash, setKeyHash)
                val onUpdate = NodeSetters.onUpdate
                ComposeUtils.runUpdate(ui, onUpdate)
                val setModifier = NodeSetters.setModifier
                ComposeUtils.updateNode(ui, materialized, setModifier)
                // The inner box fills the card with the theme background and centers the cover
                // image and the widget bitmap, which is inset by padding 10.
                val backgroundModifier = ModifierBackgrounds.background(Sizes.fillSize(base, 1.0f), backgroundColor, RectShapes.rectangle)
                val innerPolicy = BoxPolicies.boxPolicy(Alignments.center, false)
                val innerKeyHash = ui.compoundKeyHash
                val innerHash = (innerKeyHash xor (innerKeyHash ushr 32)).toInt()
                val innerLocals = ui.currentLocals()
                val innerMaterialized = ModifierMaterializer.materialize(ui, backgroundModifier)
                ui.startNode()
                if (ui.inserting) {
                    ui.createNode(factory)
                } else {
                    ui.useNode()
                }
                ComposeUtils.updateNode(ui, innerPolicy, setMeasurePolicy)
                ComposeUtils.updateNode(ui, innerLocals, setLocals)
                NodeUpdates.updateHash(innerHash, ui, setKeyHash, ui, onUpdate)
                ComposeUtils.updateNode(ui, innerMaterialized, setModifier)
                val coverModifier = Sizes.fillSize(base, 1.0f)
                val cover = ResourceUtils.painter(widget.dd.com.overdrop.free.R.drawable.cover_widgets, ui, 0)
                // Only the cover is recolored with the theme tint; the widget bitmap drawn on top
                // gets no tint.
                val tint = TintFilter(5, tintColor)
                Images.image(cover, "Background Image", coverModifier, null, ContentScales.fit, 0.0f, tint, ui, 25016, 40)
                Images.bitmapImage(
                    widgetImage, "Background Image", Sizes.fillSize(Paddings.padAll(base, 10.0f), 1.0f), null, null, null,
                    ui, 432, 248,
                )
                // Closes the inner node, so the badge below becomes a child of the outer box.
                ui.endGroup(true)
                // Both branches open a replace group with its own key, so adding or removing the
                // badge keeps the slot table aligned.
                if (isPremium) {
                    ui.startReplaceGroup(1926089557)
                    Images.image(
                        ResourceUtils.painter(widget.dd.com.overdrop.free.R.drawable.ic_premium, ui, 0),
                        "Premium badge",
                        Sizes.size(Paddings.padEach(base, 0.0f, 10.0f, 10.0f, 0.0f), 24.0f),
                        null, null, 0.0f, null, ui, 440, 120,
                    )
                    ui.endGroup(false)
                } else {
                    ui.startReplaceGroup(1926372091)
                    ui.endGroup(false)
                }
                // Closes the outer card node.
                ui.endGroup(true)
            } else {
                ui.skipToGroupEnd()
            }
            val scope = ui.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = WidgetCardRestart(desc, isPremium, themeMode, onClick, changed, 3)
            }
        }

        /**
         * Shows a lazy list driven by spec. When the caller asks for defaults, remembered values
         * fill in the scroll state, fling and overscroll. content's change bits are kept in a
         * separate word, contentDirty.
         */
        @JvmStatic
        fun drawCarousel(
            spec: CarouselSpec,
            modifier: Modifier,
            scrollState: ListScrollState,
            contentPadding: ContentPadding,
            horizontalArrangement: HorizontalArrangement,
            verticalArrangement: VerticalArrangement,
            fling: FlingSpec,
            userScrollEnabled: Boolean,
            overscroll: OverscrollSpec,
            content: (Any?) -> Unit,
            composer: UiComposer,
            changed: Int,
        ) {
            var scrollEnabled = userScrollEnabled
            val ui = composer as UiComposerImpl
            ui.startRestartGroup(-2072102870)
            // Only spec (4/2) and contentPadding (2048/1024) are compared; the constant bits fill
            // the other arguments' slots without asking the composer.
            val dirty = changed or (if (ui.changed(spec)) 4 else 2) or 0x80 or
                (if (ui.changed(contentPadding)) 2048 else 1024) or 0x16406000
            val contentDirty = if (ui.changedInstance(content)) 4 else 2
            val resolvedState: ListScrollState
            val resolvedOverscroll: OverscrollSpec
            val resolvedFling: FlingSpec
            // The body runs if the masked dirty word differs from its all-unchanged pattern
            // 306783378, or if content changed (contentDirty 4 gives (4 and 3) = 0, not 2).
            if (ui.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (contentDirty and 3) != 2)) {
                ui.startDefaults()
                val empty = Slots.EMPTY
                val defaultsDirty: Int
                // Bit 0 of changed marks a call whose defaults were already resolved; if the
                // composer still accepts them, the passed state, fling and overscroll are kept as
                // given.
                if ((changed and 1) != 0 && !ui.defaultsInvalid()) {
                    ui.skipToGroupEnd()
                    resolvedState = scrollState
                    resolvedFling = fling
                    defaultsDirty = dirty and 0x8e3ffc7f.toInt()
                    resolvedOverscroll = overscroll
                } else {
                    // The keys are constant zeros, so the state factory is kept in its slot and
                    // reused rather than recreated.
                    val keysChanged = ui.changedInt(0) or ui.changedInt(0)
                    var stateFactory = ui.rememberedValue()
                    if (keysChanged || stateFactory === empty) {
                        stateFactory = StateFactory(28)
                        ui.updateRememberedValue(stateFactory)
                    }
                    // rememberSaved uses ListScrollState.SAVER, so the scroll state can be saved
                    // and restored with the surrounding saved state, not only remembered.
                    resolvedState = SavedStates.rememberSaved(
                        arrayOf<Any?>(), ListScrollState.SAVER, stateFactory as () -> Any?, ui, 0,
                    ) as ListScrollState
                    val decay = Decays.rememberDecay(ui)
                    // The default fling is rebuilt whenever the remembered decay instance changes.
                    val decayChanged = ui.changed(decay)
                    var defaultFling = ui.rememberedValue()
                    if (decayChanged || defaultFling === empty) {
                        defaultFling = DecayFling(decay)
                        ui.updateRememberedValue(defaultFling)
                    }
                    val decayFling = defaultFling as DecayFling
                    resolvedOverscroll = Overscrolls.rememberOverscroll(ui)
                    resolvedFling = decayFling
                    defaultsDirty = dirty and 0x8e3ffc7f.toInt()
                    // In the defaults branch, userScrollEnabled is replaced with true along with
                    // the other defaulted arguments.
                    scrollEnabled = true
                }
                ui.endDefaults()
                val specDirty = (defaultsDirty and 0xe) or 0x30
                // Worked cases for spec's bits: 0 (unknown) gives 0 xor 6 = 6, above 4, so the
                // composer is asked; 2 (unchanged) gives 4, not above 4, and fails the second
                // test; 4 (changed) gives 2 but passes the second test.
                val specChanged = (((specDirty and 0xe) xor 6) > 4 && ui.changed(spec)) || (specDirty and 6) == 4
                var provider = ui.rememberedValue()
                if (specChanged || provider === empty) {
                    // The item provider is rebuilt only when spec changes; it captures both spec
                    // and verticalArrangement.
                    provider = ItemProviderHolder(ProviderLambda(19, spec, verticalArrangement))
                    ui.updateRememberedValue(provider)
                }
                LazyLists.lazyList(
                    modifier, resolvedState, provider as ItemProviderHolder, contentPadding, resolvedFling, scrollEnabled,
                    resolvedOverscroll, horizontalArrangement, verticalArrangement, content, ui,
                    (defaultsDirty and 0x1c00) or 0x30c36006, 6 or ((contentDirty shl 3) and 0x70),
                )
            } else {
                ui.skipToGroupEnd()
                resolvedState = scrollState
                resolvedFling = fling
                resolvedOverscroll = overscroll
            }
            // The restart block receives the resolved state, fling, overscroll and scroll flag
            // rather than the raw arguments, so a restart reuses them.
            val scope = ui.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CarouselRestart(
                    spec, modifier, resolvedState, contentPadding, horizontalArrangement, verticalArrangement,
                    resolvedFling, scrollEnabled, resolvedOverscroll, content, changed,
                )
            }
        }

        /**
         * Splits total into count sizes with spacing between neighbours, giving one extra unit
         * each to the leading items. Example: total 10, count 3, spacing 1 gives available 8, base
         * 2 and remainder 2, so [3, 3, 2]. count must be positive, because zero makes the integer
         * division throw ArithmeticException.
         */
        @JvmStatic
        fun splitEvenly(total: Int, count: Int, spacing: Int): ArrayList<Int> {
            val available = total - (count - 1) * spacing
            val base = available / count
            val remainder = available % count
            val sizes = ArrayList<Int>(count)
            for (index in 0 until count) {
                sizes.add((if (index < remainder) 1 else 0) + base)
            }
            return sizes
        }

        /**
         * Returns a caret rectangle, 2 wide after density rounding, at the layout position of
         * offset once it is mapped through the text transformation. With no layout it starts from
         * Bounds.ZERO. In RTL the caret is mirrored across width: width 100, left 30 and thickness
         * 2 give 68 to 70 instead of 30 to 32.
         */
        @JvmStatic
        fun cursorRect(
            density: PixelDensity,
            offset: Int,
            transformed: TransformedText,
            layout: TextLayout?,
            rtl: Boolean,
            width: Int,
        ): Bounds {
            val rect: Bounds
            if (layout != null) {
                val transformedOffset = transformed.offsetMapping.originalToTransformed(offset)
                rect = layout.cursorRect(transformedOffset)
            } else {
                rect = Bounds.ZERO
            }
            val left = rect.left
            val thickness = DensityUtils.roundToPx(density, 2.0f)
            val start = if (rtl) width - left - thickness else left
            val end = if (rtl) width - left else thickness + left
            val top = rect.top
            val bottom = rect.bottom
            return Bounds(start, top, end, bottom)
        }

        // Removes the entries from the first one at or after start up to end.
        @JvmStatic
        fun removeRange(start: Int, end: Int, entries: MutableList<Any?>) {
            // entries must be sorted by location. On a miss, findLocation's -(insertion point + 1)
            // is turned back into the insertion point. Example: locations [2, 5, 8] with start 4
            // and end 8 give a search result of -2 and index 1; 5 is removed and the loop stops at
            // 8, leaving [2, 8].
            var index = findLocation(start, entries)
            if (index < 0) {
                index = -(index + 1)
            }
            while (index < entries.size && (entries[index] as IntervalEntry).location < end) {
                entries.removeAt(index)
            }
        }

        /**
         * Draws the drawable at its intrinsic size into one bitmap, then copies that into a second
         * bitmap through a SRC_IN color filter, so each pixel takes color while keeping its own
         * alpha. The drawable must exist, or the !! throws, and its intrinsic width and height
         * must be positive, since Bitmap.createBitmap rejects zero or negative sizes.
         */
        @JvmStatic
        fun tintedBitmap(resId: Int, color: ColorValue, composer: UiComposer): Bitmap {
            val ui = composer as UiComposerImpl
            ui.startReplaceGroup(-68325883)
            val drawable = (ui.consume(AndroidLocals.context) as Context).getDrawable(resId)!!
            val intrinsicWidth = drawable.intrinsicWidth
            val intrinsicHeight = drawable.intrinsicHeight
            val config = Bitmap.Config.ARGB_8888
            val source = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, config)
            val canvas = Canvas(source)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            val tinted = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, config)
            val tintCanvas = Canvas(tinted)
            val paint = Paint()
            paint.colorFilter = PorterDuffColorFilter(ComposeUtils.toArgb(color.packed), PorterDuff.Mode.SRC_IN)
            tintCanvas.drawBitmap(source, 0.0f, 0.0f, paint)
            ui.endGroup(false)
            return tinted
        }

        @JvmStatic
        fun checkedAdd(a: Long, b: Long): Long {
            val result = a + b
            // Overflow is possible only when a and b share a sign and result's sign differs, and
            // the test is written without branches. Example: Long.MAX_VALUE + 1 wraps negative, so
            // a xor b is non-negative while a xor result is negative, and ArithmeticException is
            // thrown with both operands in its message.
            if (!(((a xor b) < 0L) or ((a xor result) >= 0L))) {
                throw ArithmeticException(TextJoiner.join(b, ")", TextPrefixer.wrap(a, "overflow: checkedAdd(", ", ")))
            }
            return result
        }

        /**
         * groups holds five ints per group, with the group's size (the group itself plus its
         * descendants) at offset 3. A node group is collected and not descended into, so only the
         * outermost nodes under group are gathered, in slot order. Children are visited by jumping
         * over each child's size.
         */
        @JvmStatic
        fun collectNodes(reader: SlotReader, nodes: ArrayList<Any?>, group: Int) {
            val isNode = reader.isNode(group)
            val groups = reader.groups
            if (isNode) {
                nodes.add(reader.node(group))
                return
            }
            val end = groups[group * 5 + 3] + group
            var child = group + 1
            while (child < end) {
                collectNodes(reader, nodes, child)
                child += groups[child * 5 + 3]
            }
        }

        /**
         * Bit 1 of defaults replaces primary with the palette's current primary, and bit 2
         * replaces secondary with onSurface at 0.6 alpha. The disabled color is always onSurface
         * at 0.38 alpha. One ColorSet is remembered and rebuilt when any of the three colors
         * changes.
         */
        @JvmStatic
        fun rememberColors(primary: Long, secondary: Long, composer: UiComposer, changed: Int, defaults: Int): ColorSet {
            var resolvedPrimary = primary
            var resolvedSecondary = secondary
            if ((defaults and 1) != 0) {
                val palette = PaletteLocals.palette
                resolvedPrimary = (((composer as UiComposerImpl).consume(palette) as Palette).primaryState.value as ColorValue).packed
            }
            if ((defaults and 2) != 0) {
                val palette = PaletteLocals.palette
                resolvedSecondary = ColorValue.withAlpha(0.6f, ((composer as UiComposerImpl).consume(palette) as Palette).onSurface())
            }
            val palette = PaletteLocals.palette
            val ui = composer as UiComposerImpl
            val onSurface = (ui.consume(palette) as Palette).onSurface()
            val contentColor = (ui.consume(ContentLocals.contentColor) as ColorValue).packed
            if ((ui.consume(palette) as Palette).isLight()) {
                ComposeUtils.luminance(contentColor)
            } else {
                ComposeUtils.luminance(contentColor)
            }
            val disabled = ColorValue.withAlpha(0.38f, onSurface)
            // primary's bits in changed work as in the builders above: 0 makes the composer
            // compare, 4 forces a rebuild and 2 skips the comparison. secondary and disabled are
            // always compared.
            val changedAny = ((((changed and 0xe) xor 6) > 4 && ui.changedLong(resolvedPrimary)) || (changed and 6) == 4) or
                ui.changedLong(resolvedSecondary) or ui.changedLong(disabled)
            var remembered = ui.rememberedValue()
            if (changedAny || remembered === Slots.EMPTY) {
                val colors = ColorSet(resolvedPrimary, resolvedSecondary, disabled)
                ui.updateRememberedValue(colors)
                remembered = colors
            }
            return remembered as ColorSet
        }

        /**
         * Divides p by q with the rounding given by mode; a q of zero makes p / q throw
         * ArithmeticException. Example: p 7, q 2 give div 3 and rem 1, and the halves tie (1 - (2
         * - 1) = 0). HALF_UP gives 4, HALF_EVEN gives 4 because 3 is odd, and HALF_DOWN stays at
         * 3.
         */
        @JvmStatic
        fun divide(p: Long, q: Long, mode: RoundingMode): Long {
            val div = p / q
            val rem = p - q * div
            if (rem == 0L) {
                return div
            }
            // signum is 1 when p and q share a sign and -1 otherwise: the xor's sign bit shifted
            // right gives 0 or -1, and OR 1 turns those into 1 or -1. Example: p -7, q 2 give div
            // -3 and signum -1, so FLOOR adds -1 to give -4.
            val signum = ((p xor q) shr 63).toInt() or 1
            val increment: Boolean
            when (mode) {
                RoundingMode.UNNECESSARY -> {
                    // rem is non-zero on this path, so the check always receives false.
                    MathChecks.checkRoundingUnnecessary(rem == 0L)
                    return div
                }
                RoundingMode.DOWN -> return div
                RoundingMode.FLOOR -> increment = signum < 0
                RoundingMode.UP -> increment = true
                RoundingMode.CEILING -> increment = signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem = abs(rem)
                    // Compares |rem| with half of |q| without dividing: a positive value means rem
                    // is more than half, and zero means an exact tie.
                    val cmpRemToHalfDivisor = absRem - (abs(q) - absRem)
                    increment = if (cmpRemToHalfDivisor == 0L) {
                        mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L and div) != 0L)
                    } else {
                        cmpRemToHalfDivisor > 0L
                    }
                }
                else -> {
                    MathAssertions.fail()
                    return 0L
                }
            }
            return if (increment) div + signum.toLong() else div
        }

        // Binary search by location; a miss returns -(insertion point + 1).
        @JvmStatic
        fun findLocation(location: Int, entries: List<*>): Int {
            // entries must be sorted by location. Example with locations [2, 5, 8]: searching 5
            // returns 1, while searching 6 ends with low 2 and returns -3, and -(-3 + 1) gives
            // back the insertion point 2.
            var high = entries.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val cmp = (entries[mid] as IntervalEntry).location.compareTo(location)
                if (cmp < 0) {
                    low = mid + 1
                    continue
                }
                if (cmp <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        // Binary (Stein's) greatest common divisor.
        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            // Both arguments must be non-negative, and a zero argument returns the other. Example
            // 12 and 18: the common factor 2 is set aside (the smaller of 2 and 1 trailing zeros),
            // leaving x 3 and y 9. delta -6 makes y 3 and x 6, shifted to 3; the values match, and
            // 3 shl 1 gives 6.
            MathChecks.checkNonNegative(a, "a")
            MathChecks.checkNonNegative(b, "b")
            if (a == 0L) {
                return b
            }
            if (b == 0L) {
                return a
            }
            val aTwos = java.lang.Long.numberOfTrailingZeros(a)
            var x = a shr aTwos
            val bTwos = java.lang.Long.numberOfTrailingZeros(b)
            var y = b shr bTwos
            while (x != y) {
                val delta = x - y
                // Branch-free step: minDeltaOrZero is delta when negative and 0 otherwise, so y
                // becomes min(x, y) and absDelta is |x - y|, which is even because both are odd
                // and is stripped of its factors of two.
                val minDeltaOrZero = (delta shr 63) and delta
                val absDelta = delta - minDeltaOrZero - minDeltaOrZero
                y += minDeltaOrZero
                x = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
            }
            return x shl min(aTwos, bTwos)
        }

        /**
         * Requires the thread's current snapshot to be a non-null MutableSnapshot; otherwise the
         * cast throws.
         */
        @JvmStatic
        fun currentSnapshot(): MutableSnapshot = SnapshotKt.threadSnapshot.current() as MutableSnapshot

        /**
         * Looks the clock up by its key in context. When none is present, it reports through
         * throwIllegalState with a message telling callers to supply one with withContext.
         */
        @JvmStatic
        fun getMonotonicFrameClock(context: CoroutineContext): FrameClock? {
            val clock = context[FrameClockKeys.KEY] as FrameClock?
            if (clock != null) {
                return clock
            }
            Preconditions.throwIllegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.")
            return null
        }

        /**
         * Pairs with restoreSnapshot. A transparent snapshot already owned by this thread is
         * reused with its read observer cleared; anything else gets a new transparent snapshot on
         * top, entered here and later disposed by restoreSnapshot.
         */
        @JvmStatic
        fun takeNestedSnapshot(snapshot: MutableSnapshot?): MutableSnapshot {
            if (snapshot is TransparentMutableSnapshot) {
                if (snapshot.threadId == ThreadIds.current()) {
                    snapshot.readObserver = null
                    return snapshot
                }
            }
            if (snapshot is TransparentSnapshot) {
                if (snapshot.threadId == ThreadIds.current()) {
                    snapshot.readObserver = null
                    return snapshot
                }
            }
            val created = SnapshotKt.createTransparent(snapshot, null, false)
            created.enter()
            return created
        }

        @JvmStatic
        fun observeReads(observer: StateObserver, block: () -> Any?): Any? {
            // Fast path: for a transparent mutable snapshot owned by this thread, observer is
            // merged into its read observer while block runs. Both observers are put back in
            // finally, even if block throws.
            val current = SnapshotKt.threadSnapshot.current() as MutableSnapshot?
            if (current is TransparentMutableSnapshot) {
                if (current.threadId == ThreadIds.current()) {
                    val previousRead = current.readObserver
                    val previousWrite = current.writeObserver
                    try {
                        current.readObserver = SnapshotKt.mergeObservers(observer, previousRead, true)
                        current.writeObserver = previousWrite
                        return block()
                    } finally {
                        current.readObserver = previousRead
                        current.writeObserver = previousWrite
                    }
                }
            }
            // Otherwise a nested snapshot carrying observer is entered. The previous snapshot is
            // restored before the nested one is disposed, in that order, both from finally blocks.
            val nested = if (current != null && current !is WritableSnapshot) {
                current.takeNested(observer)
            } else {
                TransparentMutableSnapshot(current as? WritableSnapshot, observer, null, true, false)
            }
            try {
                val previous = nested.enter()
                try {
                    return block()
                } finally {
                    MutableSnapshot.restore(previous)
                }
            } finally {
                nested.dispose()
            }
        }

        /**
         * Reads every remaining row of statement into WorkerRow values. Column indexes are
         * resolved by name once, before stepping, and id and seq are read as longs and narrowed to
         * Int.
         */
        @JvmStatic
        fun readWorkerRows(statement: SqlStatement): List<*> {
            val idCol = SharedUtils.columnIndexOf(statement, "id")
            val seqCol = SharedUtils.columnIndexOf(statement, "seq")
            val fromCol = SharedUtils.columnIndexOf(statement, "from")
            val toCol = SharedUtils.columnIndexOf(statement, "to")
            val rows = ListBuilders.newBuilder()
            while (statement.step()) {
                val id = statement.getLong(idCol).toInt()
                val seq = statement.getLong(seqCol).toInt()
                val from = statement.getText(fromCol)
                val to = statement.getText(toCol)
                rows.add(WorkerRow(from, to, id, seq))
            }
            return CollectionsKt.R(ListBuilders.build(rows))
        }

        @JvmStatic
        fun readIndexInfo(connection: SqlConnection, name: String, unique: Boolean): IndexInfo? {
            val statement = connection.prepare("PRAGMA index_xinfo(`$name`)")
            var failure: Throwable? = null
            try {
                val sequenceCol = SharedUtils.columnIndexOf(statement, "seqno")
                val columnIdCol = SharedUtils.columnIndexOf(statement, "cid")
                val nameCol = SharedUtils.columnIndexOf(statement, "name")
                val sortOrderCol = SharedUtils.columnIndexOf(statement, "desc")
                if (sequenceCol == -1 || columnIdCol == -1 || nameCol == -1 || sortOrderCol == -1) {
                    return null
                }

                // (seqNo, column) pairs of columns that participate in this index.
                val columnMap = LinkedHashMap<Int, String>()
                // (seqNo, order) pairs for the sort order of each participating column.
                val orderMap = LinkedHashMap<Int, String>()
                while (statement.step()) {
                    // A negative column id marks an entry that is not a table column, such as the
                    // rowid, and that entry is skipped.
                    if (statement.getLong(columnIdCol).toInt() < 0) {
                        continue
                    }
                    val seqNo = statement.getLong(sequenceCol).toInt()
                    val column = statement.getText(nameCol)
                    // Any desc value above 0 counts as descending.
                    val order = if (statement.getLong(sortOrderCol) > 0L) "DESC" else "ASC"
                    // Both maps are keyed by seqNo, so a repeated seqNo keeps the last row's
                    // column and order.
                    columnMap[seqNo] = column
                    orderMap[seqNo] = order
                }
                // Columns and orders are each sorted with their own EntryComparator and copied
                // into separate lists, which IndexInfo receives side by side.
                val sortedColumns = CollectionsKt.S(columnMap.entries, EntryComparator(20)) as Iterable<Map.Entry<Int, String>>
                val columnNames = ArrayList<String>(CollectionSizes.sizeOrDefault(sortedColumns, 10))
                for (entry in sortedColumns) {
                    columnNames.add(entry.value)
                }
                val columns = CollectionsKt.X(columnNames)
                val sortedOrders = CollectionsKt.S(orderMap.entries, EntryComparator(21)) as Iterable<Map.Entry<Int, String>>
                val orderNames = ArrayList<String>(CollectionSizes.sizeOrDefault(sortedOrders, 10))
                for (entry in sortedOrders) {
                    orderNames.add(entry.value)
                }
                val orders = CollectionsKt.X(orderNames)
                return IndexInfo(name, unique, columns, orders)
            } catch (e: Throwable) {
                // The exception is kept for closeFinally and then rethrown unchanged.
                failure = e
                throw e
            } finally {
                Closeables.closeFinally(statement, failure)
            }
        }

        @JvmStatic
        fun registerGlobalObserver(observer: GlobalObserver): ObserverHandle {
            // The global snapshot is advanced before the observer is added. The observer list is
            // then replaced with a new one under the snapshot lock, and the returned handle
            // carries the observer.
            SnapshotKt.advanceGlobal(SnapshotKt.noOpObserver)
            synchronized(SnapshotKt.lock) {
                SnapshotKt.globalObservers = CollectionsKt.P(SnapshotKt.globalObservers, observer)
            }
            return ObserverHandle(9, observer)
        }

        @JvmStatic
        fun clearSlot(writer: SlotWriter, index: Int, expected: Any?) {
            // The slot is set to Slots.EMPTY before the comparison, so it is cleared even when the
            // check then fails; expected is compared by identity.
            val slotIndex = writer.slotIndex(index)
            val slots = writer.slots
            val actual = slots[slotIndex]
            slots[slotIndex] = Slots.EMPTY
            if (expected === actual) {
                return
            }
            RuntimeErrors.fail("Slot table is out of sync (expected $expected, got $actual)")
        }

        @JvmStatic
        fun restoreSnapshot(current: MutableSnapshot, taken: MutableSnapshot?, readObserver: ((Any) -> Unit)?) {
            // Undoes takeNestedSnapshot. When that call reused current, only the read observer is
            // put back; a reused snapshot of neither transparent kind is reported through
            // failWith.
            if (current === taken) {
                if (current is TransparentMutableSnapshot) {
                    current.readObserver = readObserver
                    return
                }
                if (current is TransparentSnapshot) {
                    current.readObserver = readObserver
                    return
                }
                SnapshotErrors.failWith(current, "Non-transparent snapshot was reused: ")
                return
            }
            // Otherwise taken is the snapshot that takeNestedSnapshot created and must not be
            // null: current is restored first, then taken is disposed.
            val nested = taken!!
            MutableSnapshot.restore(current)
            nested.dispose()
        }

        // Multiplies, clamping to Long.MIN_VALUE or Long.MAX_VALUE on overflow.
        @JvmStatic
        fun saturatedMultiply(a: Long, b: Long): Long {
            // For each operand, the leading zeros of it and of its complement add up to the number
            // of leading bits equal to its sign bit, and a total above 65 guarantees the product
            // fits. Example: 2^31 times 2^31 gives 32 + 32 = 64, so the product 2^62 is computed
            // and checked by division.
            val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(a.inv()) +
                java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv())
            if (leadingZeros > 65) {
                return a * b
            }
            // limit is Long.MAX_VALUE when the signs agree; when they differ, the added 1 wraps it
            // to Long.MIN_VALUE.
            val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
            // A total below 64 always overflows, as does b = Long.MIN_VALUE with a negative a, and
            // both cases return limit. Example: 2^32 times 2^32 gives 31 + 31 = 62, so the result
            // is Long.MAX_VALUE.
            if (!((leadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0L)))) {
                val result = a * b
                if (a == 0L || result / a == b) {
                    return result
                }
            }
            return limit
        }

        @JvmStatic
        fun notifyGlobalChanges() {
            // Only the check runs under the lock; advanceGlobalSnapshot is called after the lock
            // is released, and only when the global snapshot has recorded modifications.
            val hasChanges = synchronized(SnapshotKt.lock) {
                val modified = SnapshotKt.globalSnapshot.modified
                modified != null && modified.hasItems()
            }
            if (hasChanges) {
                SnapshotKt.advanceGlobalSnapshot()
            }
        }

        // Splits the buffer into chunks, each with a 4-bit type and an optional 7-bit-group encoded size.
        @JvmStatic
        fun splitChunks(buffer: ByteBuffer): ArrayList<TypedChunk> {
            // Works on a read-only view, so the caller's buffer keeps its position; each chunk is
            // a duplicate of that view limited to its size. Example header 0x0A: type is (10 shr
            // 3) and 0xf = 1; bit 2 is clear, so no extra byte follows; bit 1 is set, so a size
            // follows. A next byte of 0x05 has its top bit clear, giving size 5.
            val readOnly = buffer.asReadOnlyBuffer()
            val chunks = ArrayList<TypedChunk>()
            while (readOnly.hasRemaining()) {
                var type = 0
                var size = 0
                try {
                    val header = readOnly.get().toInt()
                    type = (header shr 3) and 0xf
                    // Bit 2 marks one extra header byte, which is read and discarded.
                    if (((header shr 2) and 1) != 0) {
                        readOnly.get()
                    }
                    if (((header shr 1) and 1) != 0) {
                        // The size takes up to eight groups of 7 bits, lowest group first, and a
                        // byte with its top bit clear ends it.
                        size = 0
                        for (index in 0 until 8) {
                            val next = readOnly.get().toInt()
                            size = size or ((next and 0x7f) shl (index * 7))
                            if ((next and 0x80) == 0) {
                                break
                            }
                        }
                    } else {
                        // Without bit 1, the chunk runs to the end of the buffer.
                        size = readOnly.remaining()
                    }
                } catch (e: BufferUnderflowException) {
                    // Running out of bytes inside a header returns the chunks parsed so far.
                    return chunks
                }
                // A size reaching past the limit stops parsing, dropping that chunk and everything
                // after it.
                if (readOnly.position() + size > readOnly.limit()) {
                    break
                }
                val chunk = readOnly.duplicate()
                (chunk as Buffer).limit(readOnly.position() + size)
                chunks.add(TypedChunk(type, chunk))
                (readOnly as Buffer).position(readOnly.position() + size)
            }
            return chunks
        }

        @JvmStatic
        fun dispatchOffsetEvent(pointerEvent: PointerEventHolder, offset: Long, block: (MotionEvent) -> Unit, cancel: Boolean) {
            // offset packs two floats, with the bits of x in the high 32 and those of y in the low
            // 32. The event is shifted by (-x, -y), turned into a cancel (action 3) when asked,
            // and passed to block; afterwards the shift is undone and the old action restored. A
            // null MotionEvent is rejected through throwIllegalArgument.
            val event = pointerEvent.motionEvent()
            if (event != null) {
                val action = event.action
                if (cancel) {
                    event.action = 3
                }
                val xBits = (offset shr 32).toInt()
                val x = -Float.fromBits(xBits)
                val yBits = (offset and 0xffffffffL).toInt()
                event.offsetLocation(x, -Float.fromBits(yBits))
                block(event)
                event.offsetLocation(Float.fromBits(xBits), Float.fromBits(yBits))
                event.action = action
                return
            }
            Preconditions.throwIllegalArgument("The PointerEvent receiver cannot have a null MotionEvent.")
        }

        // Moves or shrinks a range after the deleted range was removed from the text.
        @JvmStatic
        fun adjustRange(range: Long, deleted: Long): Long {
            // Examples for range [5, 10): deleted [2, 4) shifts it to [3, 8); deleted [7, 12) cuts
            // it to [5, 7); deleted [3, 7) gives [3, 6); deleted [6, 8) shrinks it to [5, 8);
            // deleted [4, 11) collapses it to [4, 4); deleted [12, 14) leaves it unchanged.
            var start = RangeOps.start(range)
            var end = RangeOps.end(range)
            val deletedStart = RangeOps.start(deleted)
            val rangeEnd = RangeOps.end(range)
            // Overlap requires each range to start before the other ends, so a range that only
            // touches the deleted one falls through to the shifting or unchanged cases.
            if ((deletedStart < rangeEnd) and (RangeOps.start(range) < RangeOps.end(deleted))) {
                if ((RangeOps.start(deleted) <= RangeOps.start(range)) and (RangeOps.end(range) <= RangeOps.end(deleted))) {
                    start = RangeOps.start(deleted)
                    end = start
                } else if ((RangeOps.start(range) <= RangeOps.start(deleted)) and (RangeOps.end(deleted) <= RangeOps.end(range))) {
                    end -= RangeOps.length(deleted)
                } else {
                    val otherStart = RangeOps.start(deleted)
                    if (start >= RangeOps.end(deleted) || otherStart > start) {
                        end = RangeOps.start(deleted)
                    } else {
                        start = RangeOps.start(deleted)
                        end -= RangeOps.length(deleted)
                    }
                }
            } else if (end > RangeOps.start(deleted)) {
                start -= RangeOps.length(deleted)
                end -= RangeOps.length(deleted)
            }
            return RangeFactory.pack(start, end)
        }

        @JvmStatic
        fun getDeviceId(context: Context): String? {
            // The whole lookup runs while holding the class lock, so concurrent first calls
            // compute the id only once.
            synchronized(CommonUtils::class.java) {
                if (cachedDeviceId == null) {
                    val contentResolver = context.contentResolver
                    // A missing resolver, a missing id and an emulator all hash the literal
                    // "emulator", so those devices share one id.
                    var androidId = if (contentResolver == null) null else Settings.Secure.getString(contentResolver, "android_id")
                    if (androidId == null || LongArrayCodec.isEmulator()) {
                        androidId = "emulator"
                    }
                    var md5Hex = ""
                    // A missing MD5 algorithm leads to another attempt, while an
                    // ArithmeticException ends the loop at once. If no digest is produced, md5Hex
                    // keeps its initial value, which is cached and returned from then on.
                    var attempt = 0
                    // Up to three tries when the digest is unavailable.
                    while (attempt < 3) {
                        try {
                            val md = MessageDigest.getInstance("MD5")
                            md.update(androidId.toByteArray(Charset.defaultCharset()))
                            // BigInteger(1, …) reads the digest as a positive number, and %032X
                            // zero-pads it to 32 uppercase hex digits, so leading zero bytes are
                            // kept.
                            md5Hex = String.format("%032X", BigInteger(1, md.digest()))
                            break
                        } catch (e: NoSuchAlgorithmException) {
                            attempt++
                        } catch (e: ArithmeticException) {
                            break
                        }
                    }
                    cachedDeviceId = md5Hex
                }
                return cachedDeviceId
            }
        }

        // Escapes quotes, backslashes and non-printable bytes as C-style sequences.
        @JvmStatic
        fun escapeBytes(bytes: ByteSequence): String {
            // Bytes are compared as signed values, so anything from 128 up is negative and gets an
            // octal escape. Example: byte 0xFF is -1, and its unsigned shifts give the digits 3, 7
            // and 7, written as \377; byte 0 becomes \000 and 127 becomes \177.
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val b = bytes.byteAt(i)
                when (b.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toInt().toChar())
                        } else {
                            builder.append('\\')
                            builder.append((((b.toInt() ushr 6) and 3) + 48).toChar())
                            builder.append((((b.toInt() ushr 3) and 7) + 48).toChar())
                            builder.append(((b.toInt() and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        /**
         * Finds a package that handles an https VIEW intent and also offers the custom tabs
         * service. A single supporting package is used directly. With several, the default handler
         * wins if it supports the service and no handler declares its own data authorities and
         * paths; otherwise the first of three fixed package names present, in listed order, is
         * used.
         */
        @JvmStatic
        fun getCustomTabsPackage(context: Context): String? {
            val cached = cachedCustomTabsPackage
            if (cached != null) {
                return cached
            }
            val packageManager = context.packageManager
            val intent = Intent("android.intent.action.VIEW", Uri.parse("https://www.example.com"))
            // defaultPackage is null when nothing resolves, and TextUtils.isEmpty then skips the
            // default-handler branch.
            val defaultInfo = packageManager.resolveActivity(intent, 0)
            val defaultPackage = if (defaultInfo != null) defaultInfo.activityInfo.packageName else null
            val resolved = packageManager.queryIntentActivities(intent, 0)
            val supporting = ArrayList<String?>()
            for (info in resolved) {
                val serviceIntent = Intent()
                serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                serviceIntent.setPackage(info.activityInfo.packageName)
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    supporting.add(info.activityInfo.packageName)
                }
            }
            if (supporting.isEmpty()) {
                cachedCustomTabsPackage = null
            } else if (supporting.size == 1) {
                cachedCustomTabsPackage = supporting[0]
            } else {
                if (!TextUtils.isEmpty(defaultPackage)) {
                    // A default handler with its own data filters keeps the default from being chosen.
                    var hasSpecializedHandler = false
                    try {
                        // Flag 64 asks the package manager to include each match's resolved
                        // filter, which the loop below inspects.
                        val handlers = context.packageManager.queryIntentActivities(intent, 64)
                        if (handlers != null && handlers.size != 0) {
                            for (handler in handlers) {
                                val filter = handler.filter
                                // A handler counts as specialized only if it has a filter with at
                                // least one data authority and one data path and a non-null
                                // activityInfo; the first such handler ends the search.
                                if (filter == null || filter.countDataAuthorities() == 0 ||
                                    filter.countDataPaths() == 0 || handler.activityInfo == null
                                ) {
                                    continue
                                }
                                hasSpecializedHandler = true
                                break
                            }
                        }
                    } catch (e: RuntimeException) {
                        // A RuntimeException is logged and treated as finding no specialized
                        // handler.
                        Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
                    }
                    if (!hasSpecializedHandler && supporting.contains(defaultPackage)) {
                        cachedCustomTabsPackage = defaultPackage
                        return cachedCustomTabsPackage
                    }
                }
                // When none of the three names is supported, the cache keeps the null it held on
                // entry, so the next call searches again.
                if (supporting.contains("com.android.chrome")) {
                    cachedCustomTabsPackage = "com.android.chrome"
                } else if (supporting.contains("com.chrome.beta")) {
                    cachedCustomTabsPackage = "com.chrome.beta"
                } else if (supporting.contains("com.chrome.dev")) {
                    cachedCustomTabsPackage = "com.chrome.dev"
                }
            }
            return cachedCustomTabsPackage
        }

        /**
         * Ceiling division. mode is fixed to CEILING, so only that branch runs, and it increments
         * when the remainder is non-zero and the signs agree. Example: 7 / 2 gives 3 with rem 1
         * and signum 1, so the result is 4; -7 / 2 gives -3 with rem -1 and signum -1, so it stays
         * -3.
         */
        @JvmStatic
        fun divideCeiling(p: Int, q: Int): Int {
            val mode = RoundingMode.CEILING
            if (q == 0) {
                throw ArithmeticException("/ by zero")
            }
            var div = p / q
            val rem = p - q * div
            if (rem != 0) {
                // signum is 1 for operands of the same sign and -1 otherwise, from the xor's sign
                // bit ORed with 1.
                val signum = ((p xor q) shr 31) or 1
                val increment: Boolean
                when (mode) {
                    RoundingMode.UNNECESSARY -> {
                        IntMathChecks.checkRoundingUnnecessary(false)
                        return div
                    }
                    RoundingMode.DOWN -> return div
                    RoundingMode.FLOOR -> increment = signum < 0
                    RoundingMode.UP -> increment = true
                    RoundingMode.CEILING -> increment = signum > 0
                    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                        val absRem = abs(rem)
                        val cmpRemToHalfDivisor = absRem - (abs(q) - absRem)
                        if (cmpRemToHalfDivisor == 0) {
                            return div
                        }
                        increment = cmpRemToHalfDivisor > 0
                    }
                    else -> {
                        MathAssertions.fail()
                        return 0
                    }
                }
                if (increment) {
                    div += signum
                }
            }
            return div
        }

        // Reads the 33-bit clock reference from the packet's adaptation field,
        // or returns -9223372036854775807 when there is none.
        @JvmStatic
        fun readClockReference(packet: ParsableBytes, position: Int, pid: Int): Long {
            // The header word must have bit 0x800000 clear, pid in bits 8 to 20 and bit 0x20 set.
            // Next comes a length byte of at least 7, with 7 bytes still left, and a flag byte
            // with 0x10 set; only then are six bytes read.
            packet.setPosition(position)
            if (packet.bytesLeft() >= 5) {
                val header = packet.readInt()
                if ((0x800000 and header) == 0 && ((header shr 8) and 0x1fff) == pid && (header and 0x20) != 0 &&
                    packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 && (packet.readUnsignedByte() and 0x10) == 16
                ) {
                    val clockBytes = ByteArray(6)
                    packet.readBytes(clockBytes, 0, 6)
                    val byte0 = clockBytes[0].toLong()
                    val byte1 = clockBytes[1].toLong()
                    val byte2 = clockBytes[2].toLong()
                    val byte3 = clockBytes[3].toLong()
                    val lowBit = (clockBytes[4].toLong() and 0xffL) shr 7
                    val byte3Unsigned = byte3 and 0xffL
                    // Bytes 0 to 3 form the top 32 bits, shifted by 25, 17, 9 and 1 (doubling byte
                    // 3 is the shift by 1), and the top bit of byte 4 becomes bit 0, for 33 bits.
                    // Every result is non-negative, so it cannot equal the negative value returned
                    // when there is no reference.
                    return ((byte0 and 0xffL) shl 25) or ((byte1 and 0xffL) shl 17) or ((byte2 and 0xffL) shl 9) or
                        (byte3Unsigned + byte3Unsigned) or lowBit
                }
            }
            return -9223372036854775807L
        }
    }
}
