/*
 * Packs several unrelated callbacks into one Function1, chosen by kind, with subject, argument and
 * limit holding what each callback captures. Kind 0 adds the widget-selection and
 * battery-optimization items to a lazy list. Kind 1 drops a tracked scope's stale observations
 * from a tracking composition. Kind 2 places a scrolled child at an offset clamped to limit, and
 * any other kind places a text-field child so its cursor stays visible. The caller must pass the
 * value type the chosen branch casts to, or invoke throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import widget.dd.com.overdrop.activity.AppWidgetConfigureActivity

class WeatherLambda(
    val limit: Int,
    val kind: Int,
    val subject: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    /**
     * For kind 0 the widget id is kept in limit and later passed to WidgetSelectionItem.
     */
    constructor(
        appWidgetId: Int,
        activity: AppWidgetConfigureActivity,
        prompt: BatteryOptimizationPrompt
    ) : this(appWidgetId, 0, activity, prompt)

    /**
     * Builds kind 3, which the else branch handles; limit is handed to scroller.update together
     * with the cursor rectangle.
     */
    constructor(
        textScroll: TextScrollLayout,
        item: PlacedItem,
        limit: Int
    ) : this(limit, 3, textScroll, item)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = subject as AppWidgetConfigureActivity
                val prompt = argument as BatteryOptimizationPrompt
                val listScope = value as LazyListScope
                listScope.item(key = "widgetSelection") { WidgetSelectionItem(limit, activity) }
                listScope.item(key = "batteryOptimization") { BatteryOptimizationItem(prompt) }
                return Unit
            }
            1 -> {
                val scope = subject as TrackedScope
                val instances = argument as ObjectIntTable
                val composition = value as CompositionHandle
                // Removal happens only while the scope still holds this same token and instance
                // table and the composition is a TrackingComposition; otherwise nothing changes.
                if (scope.currentToken == limit && instances == scope.trackedInstances && composition is TrackingComposition) {
                    val metadata = instances.metadata
                    // Each metadata long holds the control bytes of eight slots, and the last
                    // group scanned is metadata.size - 2.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // Skip groups whose eight slots are all empty or deleted
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Every group scans 8 slots except the last, which scans 7: with
                                // lastIndex 5 and group 2, (2 - 5).inv() is 2 and ushr 31 gives 0,
                                // so count is 8; at group 5, 0.inv() is -1 and ushr 31 gives 1, so
                                // count is 7.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A control byte below 128 marks an occupied slot, and the low
                                    // byte of slots always belongs to the current slot.
                                    if ((slots and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val instance = instances.keys[index]
                                        // An instance recorded under a token other than limit is
                                        // treated as stale and removed from every structure below.
                                        val stale = instances.values[index] != limit
                                        if (stale) {
                                            val observations = composition.observations
                                            ScopeMaps.removeScope(observations, instance, scope)
                                            if (instance is DerivedValue) {
                                                // The derived-state mapping is cleared only once no
                                                // scope in observations still refers to the
                                                // instance.
                                                if (!observations.contains(instance)) {
                                                    ScopeMaps.removeAll(composition.derivedStates, instance)
                                                }
                                                scope.trackedDependencies?.remove(instance)
                                            }
                                            instances.removeValueAt(index)
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                // Only the last group scans fewer than 8 slots, so a short group
                                // ends the scan.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val node = subject as ScrollNode
                val item = argument as PlacedItem
                val area = value as PlacementArea
                var offset = node.scrollState.offset.getIntValue()
                // The offset is clamped to 0..limit; with limit 100 and offset 30 the shift is
                // -30, or 30 - 100 = -70 when reverseScrolling is set.
                if (offset < 0) {
                    offset = 0
                }
                if (offset > limit) {
                    offset = limit
                }
                val shift = if (node.reverseScrolling) offset - limit else -offset
                val vertical = node.vertical
                val x = if (vertical) 0 else shift
                val y = if (vertical) shift else 0
                // scrollPlacement is true only for the duration of this one placement and is reset
                // right after it.
                area.scrollPlacement = true
                PlacementArea.placeWithLayer(area, item, x, y)
                area.scrollPlacement = false
                return Unit
            }
            else -> {
                val textScroll = subject as TextScrollLayout
                val item = argument as PlacedItem
                val area = value as PlacementArea
                val cursorOffset = textScroll.cursorOffset
                val scroller = textScroll.scroller
                val transformation = textScroll.transformation
                // The provider may yield null, in which case the cursor rectangle is computed
                // without a layout result.
                val layout = textScroll.layoutProvider.invoke() as LayoutHolder?
                val cursorRect = CursorGeometry.cursorRect(area, cursorOffset, transformation, layout?.result, false, item.width)
                // The scroller is updated from the cursor rectangle, limit and child height before
                // its offset is read, so the child is shifted up by the new rounded offset.
                scroller.update(Axis.Vertical, cursorRect, limit, item.height)
                PlacementArea.place(area, item, 0, Math.round(-scroller.offset.getFloatValue()))
                return Unit
            }
        }
    }
}
