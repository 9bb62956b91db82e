/*
 * Emits, for one constraints scope, an animated indicator followed by a column of rows built from
 * itemBackgroundColor, with one indicatorItem per element of each row. The indicator's width, top
 * offset and start offset are animated values derived from the scope's maximum width, height,
 * groups and columnIndex. Each item's title and content come from the contentColor and fontFamily
 * lambdas, its click action is remembered per item, and equality with coinPosition marks it as
 * selected. Composer groups and reusable nodes are opened and closed in strict nesting, so their
 * order must be kept when editing.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * Draws the animated selection indicator and the item grid, one row per group,
 * with dividers between items that fade out next to the selected one.
 */
class IndicatorRowContent(
    @JvmField val height: Int,
    @JvmField val groups: Int,
    @JvmField val columnIndex: Int,
    @JvmField val itemBackgroundColor: ArrayList<Any?>,
    @JvmField val coinPosition: Any?,
    @JvmField val contentColor: ComposableLambda3,
    @JvmField val selectedContentColor: Int,
    @JvmField val fontFamily: ComposableLambda3,
    @JvmField val borderLength: Boolean,
    @JvmField val icon: Function1<Any?, Any?>
) : ComposableLambda3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ConstraintsScope
        val composer = p2 as ComposerApi
        var flags = p3 as Int
        // When the caller supplied no change bits for the scope (bits 1 and 2 both clear), they
        // are computed here: 4 if the scope changed, 2 if it did not.
        if ((flags and 6) == 0) {
            flags = flags or (if ((composer as ComposerEngine).changed(scope)) 4 else 2)
        }
        // The body may be skipped only when flags masked with 0x13 equal 18, that is, with bits 2
        // and 16 set and bit 1 clear; shouldExecute makes the final decision together with
        // skipBit.
        val shouldRun = (flags and 0x13) != 18
        val skipBit = flags and 1
        val engine = composer as ComposerEngine
        if (engine.shouldExecute(skipBit, shouldRun)) {
            val scopeImpl = scope as ConstraintsScopeImpl
            val constraints = scopeImpl.constraints
            val density = scopeImpl.density
            val width = density.toDpValue(ConstraintsUtils.maxWidth(constraints))
            val count = height.toFloat()
            // Each slot is the maximum width divided by height: with 360 dp and a height of 4, the
            // indicator animates to 90 dp wide.
            val widthState = AnimationHelpers.animateDp(width / count, null, "intication_width_animation", engine, 384, 10)
            // The top offset is 32 dp per group, so groups set to 3 gives 96 dp.
            val topState = AnimationHelpers.animateDp(32.0f * groups, null, "indicator_padding_top_animation", engine, 384, 10)
            val columnFactor = columnIndex.toFloat()
            // The start offset spans columnIndex slots: with 360 dp, a height of 4 and a
            // columnIndex of 2, it animates to 180 dp.
            val startState = AnimationHelpers.animateDp(
                density.toDpValue(ConstraintsUtils.maxWidth(constraints)) * columnFactor / count,
                null,
                "indicator_padding_start_animation",
                engine,
                384,
                10
            )
            IndicatorComposables.drawIndicator(
                (widthState.value as DpValue).value,
                (topState.value as DpValue).value,
                (startState.value as DpValue).value,
                engine,
                0
            )
            // The column stacks its rows with a spaced arrangement of 2.0 between them.
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                SpacedArrangement(2.0f, true, SpacingAdjust(0)),
                AlignmentValues.columnAlignment,
                engine,
                6
            )
            val keyHash = engine.compoundKeyHash.hashCode()
            val locals = engine.currentLocalMap()
            val emptyModifier = EmptyModifier.instance
            val columnModifier: Modifier = ModifierUtils.materializeModifier(engine, emptyModifier)
            val columnFactory = NodeSetters.nodeFactory
            // The node is created while the composer is inserting and reused otherwise; the
            // property updates below must follow this call and come before the content groups
            // open.
            engine.startReusableNode()
            if (engine.inserting) {
                engine.createNode(columnFactory)
            } else {
                engine.useNode()
            }
            SharedUtils.updateProperty(engine, columnPolicy, NodeSetters.measurePolicySetter)
            SharedUtils.updateProperty(engine, locals, NodeSetters.localsSetter)
            SharedUtils.updateKeyHash(engine, keyHash, NodeSetters.keyHashSetter)
            SharedUtils.applyInit(engine, NodeSetters.nodeCheck)
            SharedUtils.updateProperty(engine, columnModifier, NodeSetters.modifierSetter)
            engine.startReplaceGroup(-501172272)
            // Every element of itemBackgroundColor is cast to a List, and each one becomes one
            // row.
            val rows = itemBackgroundColor
            val rowResults = ArrayList<Any?>(CollectionHelpers.sizeOrDefault(rows, 10))
            val size = rows.size
            var rowIndex = 0
            while (rowIndex < size) {
                val rowEntry = rows[rowIndex]
                rowIndex++
                val items = rowEntry as List<*>
                val rowAlignment: VerticalAlign = AlignmentValues.rowAlignment
                val rowPolicy = RowPolicies.rowMeasurePolicy(RowArrangements.defaultArrangement, rowAlignment, engine, 48)
                val rowKeyHash = engine.compoundKeyHash.hashCode()
                val rowLocals = engine.currentLocalMap()
                val rowModifier: Modifier = ModifierUtils.materializeModifier(engine, emptyModifier)
                val rowFactory = NodeSetters.nodeFactory
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(rowFactory)
                } else {
                    engine.useNode()
                }
                SharedUtils.updateProperty(engine, rowPolicy, NodeSetters.measurePolicySetter)
                SharedUtils.updateProperty(engine, rowLocals, NodeSetters.localsSetter)
                SharedUtils.updateKeyHash(engine, rowKeyHash, NodeSetters.keyHashSetter)
                SharedUtils.applyInit(engine, NodeSetters.nodeCheck)
                SharedUtils.updateProperty(engine, rowModifier, NodeSetters.modifierSetter)
                engine.startReplaceGroup(-2143784820)
                val itemResults = ArrayList<Any?>(CollectionHelpers.sizeOrDefault(items, 10))
                val iterator = items.iterator()
                var itemIndex = 0
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val nextIndex = itemIndex + 1
                    // itemIndex turns negative only if it overflows past Int.MAX_VALUE, which is
                    // reported through indexOverflow.
                    if (itemIndex < 0) {
                        ListHelpers.indexOverflow()
                        throw NullPointerException()
                    }
                    val selected = item == coinPosition
                    // Moves bit 18 of selectedContentColor down to bit 3 and passes it as the
                    // changed flags of both item lambdas.
                    val changedFlags = (selectedContentColor shr 15) and 8
                    val title = contentColor.invoke(item, engine, changedFlags) as String
                    val content = fontFamily.invoke(item, engine, changedFlags) as Function2<*, *, *>
                    val callback = icon
                    // The click action is rebuilt only when icon or the item changed, or when
                    // nothing is remembered yet; otherwise the stored CallbackAction is reused.
                    val changed = engine.changed(callback) or engine.changedInstance(item)
                    var remembered = engine.rememberedValue()
                    if (changed || remembered === ComposerSentinel.empty) {
                        remembered = CallbackAction(9, callback, item)
                        engine.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    IndicatorComposables.indicatorItem(title, selected, borderLength, content, onClick, engine, 6)
                    // A divider follows every item except the last, so three items get two
                    // dividers; each branch has its own replace group.
                    if (nextIndex < items.size) {
                        engine.startReplaceGroup(-1626558889)
                        // The divider's alpha animates to 1 only when this item is not selected
                        // and the next item is not coinPosition; otherwise it fades to 0, so both
                        // borders of the selected item disappear.
                        IndicatorComposables.divider(
                            ModifierOps.alpha(
                                emptyModifier,
                                (AnimationHelpers.animateFloat(
                                    if (items.getOrNull(nextIndex) != coinPosition && !selected) 1.0f else 0.0f,
                                    null,
                                    "divider_alpha_animation",
                                    engine,
                                    3072,
                                    22
                                ).value as Number).toFloat()
                            ),
                            engine,
                            0
                        )
                        engine.endGroup(false)
                    } else {
                        engine.startReplaceGroup(-1626052442)
                        engine.endGroup(false)
                    }
                    itemResults.add(Unit)
                    itemIndex = nextIndex
                }
                // Closes the items' replace group first, then the row node.
                engine.endGroup(false)
                engine.endGroup(true)
                rowResults.add(Unit)
            }
            // Closes the rows' replace group first, then the column node.
            engine.endGroup(false)
            engine.endGroup(true)
        } else {
            engine.skipToGroupEnd()
        }
        return Unit
    }
}
