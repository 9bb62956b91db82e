/*
 * Acts as one of two lambdas, chosen by the constructor used. The IconSelectionViewModel
 * constructor sets mode 0, which fills a lazy list, and the FloatCache constructor sets mode 1,
 * which computes an ItemPair for a transition. The same fields carry different objects in each
 * mode, and invoke casts them back to the types that mode's constructor took, so a field's name
 * does not describe what it holds in both modes. In mode 1, cache is state shared across calls:
 * each call reads the weight stored for the initial id and writes a new weight under the target
 * id.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

public class ItemListLambda : Function1<Any?, Any?> {
    /**
     * 0 runs the list-building branch and any other value runs the transition branch; the two
     * constructors only ever set 0 or 1.
     */
    @JvmField public val mode: Int
    @JvmField public val source: Any?
    @JvmField public val scope: Any?
    @JvmField public val mapper: Function1<Any?, Any?>
    @JvmField public val leftProvider: Any?
    @JvmField public val rightProvider: Any?
    @JvmField public val watchedState: ListStateFlow
    @JvmField public val enabled: MutableValue

    public constructor(
        source: FloatCache,
        scope: FlagState,
        mapper: Function1<Any?, Any?>,
        leftProvider: Function1<Any?, Any?>,
        rightProvider: Function1<Any?, Any?>,
        watchedState: ListStateFlow,
        enabled: MutableValue
    ) {
        mode = 1
        this.source = source
        this.scope = scope
        this.mapper = mapper
        this.leftProvider = leftProvider
        this.rightProvider = rightProvider
        this.watchedState = watchedState
        this.enabled = enabled
    }

    public constructor(
        source: IconSelectionViewModel,
        watchedState: MutableValue,
        mapper: Function1<Any?, Any?>,
        enabled: MutableValue,
        leftProvider: MutableValue,
        rightProvider: MutableValue,
        scope: MutableValue
    ) {
        mode = 0
        this.source = source
        this.watchedState = watchedState
        this.mapper = mapper
        this.enabled = enabled
        this.leftProvider = leftProvider
        this.rightProvider = rightProvider
        this.scope = scope
    }

    override fun invoke(context: Any?): Any? {
        when (mode) {
            0 -> {
                val model = source as IconSelectionViewModel
                val toggleKey = leftProvider as MutableValue
                val toggleValue = rightProvider as MutableValue
                val selectionState = scope as ListStateFlow
                // List order is two headers, one row per pack, a middle item, one row per icon,
                // then a last item; 3 packs and 5 icons give 12 entries.
                val column = context as LazyListBuilder
                ListSections.addHeader(column, ListContent.FIRST_HEADER)
                ListSections.addHeader(column, ListContent.SECOND_HEADER)
                val packIds = model.packs
                val count = packIds.size
                // ListItemBlock gets the id list with selector 1 here and 2 for icons; pack rows
                // also receive selectionState, icon rows do not.
                column.items(count, null, ListItemBlock(1, packIds), ComposableBlock(ListItemRowBlock(packIds, watchedState, mapper, enabled, toggleKey, toggleValue, selectionState), true, 2039820996))
                column.item(ListContent.MIDDLE_ITEM)
                val iconIds = model.icons
                val iconCount = iconIds.size
                column.items(iconCount, null, ListItemBlock(2, iconIds), ComposableBlock(ListItemRowBlock2(iconIds, mapper, enabled, watchedState, toggleKey, toggleValue), true, 2039820996))
                column.item(ListContent.LAST_ITEM)
                return Unit
            }
            else -> {
                val cache = source as FloatCache
                val toggle = scope as FlagState
                val selected = leftProvider as Function1<Any?, Any?>
                val disabled = rightProvider as Function1<Any?, Any?>
                val item = context as TransitionScope
                val selections = watchedState
                val selectedIds = selections.value as List<*>
                // An initial state that is not in the selected list gets the NONE and DEFAULT
                // specs with weight 0, and the cache is left untouched.
                if (!selectedIds.contains(item.initialState())) {
                    val key = ItemPairSpec.NONE
                    val info = ItemPairSpec2.NONE
                    val state = LazyKey.DEFAULT
                    val selectionValue = SizeSpec(state)
                    return ItemPair(key, info, 0.0f, selectionValue)
                }
                val itemId = (item.initialState() as NavBackStack).id
                val currentWeight = cache.indexOf(itemId)
                val stableCurrentWeight: Float
                // A missing id starts at weight 0 and is stored at once, so later lookups find it.
                if (currentWeight >= 0) {
                    stableCurrentWeight = cache.values[currentWeight]
                } else {
                    stableCurrentWeight = 0.0f
                    cache.put(itemId, stableCurrentWeight)
                }
                val deselected = !Intrinsics.areEqual((item.targetState() as NavBackStack).id, (item.initialState() as NavBackStack).id)
                var weight = stableCurrentWeight
                // Weight changes only when the target id differs from the initial id. It rises by
                // 1 when both toggle.flag and enabled are false and falls by 1 otherwise; a cached
                // 2.0 for id A, moving to B with both false, stores 3.0 under B.
                if (deselected) {
                    val confirmed = toggle.flag.value as Boolean
                    val isDisabled = enabled.value as Boolean
                    if (!confirmed && !isDisabled) {
                        weight += 1.0f
                    } else {
                        weight -= 1.0f
                    }
                }
                // The weight is written under the target id even when unchanged, so the next
                // transition from that id starts from it.
                cache.put((item.targetState() as NavBackStack).id, weight)
                // The three specs come from applying the three functions to the transition itself.
                val key = mapper.invoke(item) as ItemPairSpec
                val info = selected.invoke(item) as ItemPairSpec2
                val state = disabled.invoke(item) as SizeSpec
                return ItemPair(key, info, weight, state)
            }
        }
    }
}
