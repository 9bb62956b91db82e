/*
 * Draws a details section in a Compose column: a header with the details and weather-now titles,
 * then one horizontal row for each inner list of items. The two switch cases are identical except
 * for the replaceable group key they use, so each call site keeps its own group identity. Every
 * row node is built by hand on the composer, and each item becomes a detail row with an icon,
 * label and value.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import widget.dd.com.overdrop.free.R;

/**
 * Composable body taking the column scope, the composer and the changed-flags int, and returning
 * Unit.
 */
public final class DetailsColumnContent implements SuspendFloatFunction {
    /**
     * Selects which of the two identical bodies runs, and so which group key the composer records.
     */
    public final int classId;
    /**
     * Outer list of rows; each element must be a List of DetailsItem, and an empty outer list
     * draws only the header.
     */
    public final ArrayList precipitationItems;

    public DetailsColumnContent(int i, ArrayList arrayList) {
        this.classId = i;
        this.precipitationItems = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                UiComposerImpl composer = (UiComposerImpl) obj2;
                int intValue = ((Number) obj3).intValue();
                columnScope.getClass();
                // The low bits of the changed flags decide whether the body may be skipped; when
                // shouldExecute returns false, skipToGroupEnd keeps the earlier output without
                // rebuilding any rows.
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    SectionHeaderKt.SectionHeader(ResourceText.stringResource(composer, R.string.details), ResourceText.stringResource(composer, R.string.weather_now), null, null, composer, 27648, 4);
                    // Each inner list makes one row node, and an empty inner list still makes an
                    // empty row.
                    Iterator it = this.precipitationItems.iterator();
                    while (it.hasNext()) {
                        List list = (List) it.next();
                        ArrangementSpec horizontalOrVertical = StyleDefaults.nameUtils;
                        EmptyModifier companion = EmptyModifier.INSTANCE;
                        RowPolicy rememberStyle = StylePairs.rememberStyle(horizontalOrVertical, Alignments.rowAlignment, composer, 48);
                        long compositionKey = composer.compositionKey;
                        // Folds the 64-bit composition key into an int by XOR of its high and low
                        // halves, so a key of 0x0000000100000002 gives 3.
                        int i = (int) (compositionKey ^ compositionKey >>> 32);
                        LocalValues currentCompositionLocalMap = composer.currentCompositionLocalMap();
                        Modifier materializeModifier = JobInvoker.modifierFor(composer, companion);
                        NodeDefaults.instance.getClass();
                        NodeConstructor nodeConstructor = NodeSetters.Constructor;
                        composer.startNode();
                        // New nodes are created while the composer is inserting; otherwise the
                        // existing node is reused and only the setters below write changes.
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        // Sets the row's measure policy, composition locals, key hash and modifier
                        // on the node, then applies it, in this fixed order.
                        NodeUpdater.set(composer, rememberStyle, NodeSetters.SetMeasurePolicy);
                        NodeUpdater.set(composer, currentCompositionLocalMap, NodeSetters.SetResolvedCompositionLocals);
                        NodeUpdater.setKeyHash(composer, i, NodeSetters.SetCompositeKeyHash);
                        NodeUpdater.apply(composer, NodeSetters.ApplyNode);
                        NodeUpdater.set(composer, materializeModifier, NodeSetters.SetModifier);
                        composer.startReplaceableGroup(1048203166);
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            DetailsItem detailsItem = (DetailsItem) it2.next();
                            // Each item gets weight 1 with fill on, so the items in one row share
                            // its width equally.
                            EventState.DetailRow(512, composer, KClassUtils.rememberPainter(detailsItem.icon, composer, 0), new WeightElement(1.0f, true), detailsItem.label, detailsItem.value);
                        }
                        // Closes the replaceable group first, then the node group, in the reverse
                        // of their start order; swapping these would unbalance the composer's
                        // groups.
                        composer.endGroup(false);
                        composer.endGroup(true);
                    }
                }
                return Unit.INSTANCE;
            // Same layout as the first case, told apart only by the group key passed to
            // startReplaceableGroup.
            default:
                ColumnScope columnScope2 = (ColumnScope) obj;
                UiComposerImpl composer2 = (UiComposerImpl) obj2;
                int intValue2 = ((Number) obj3).intValue();
                columnScope2.getClass();
                if (!composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    composer2.skipToGroupEnd();
                } else {
                    SectionHeaderKt.SectionHeader(ResourceText.stringResource(composer2, R.string.details), ResourceText.stringResource(composer2, R.string.weather_now), null, null, composer2, 27648, 4);
                    Iterator it3 = this.precipitationItems.iterator();
                    while (it3.hasNext()) {
                        List list2 = (List) it3.next();
                        ArrangementSpec horizontalOrVertical2 = StyleDefaults.nameUtils;
                        EmptyModifier companion2 = EmptyModifier.INSTANCE;
                        RowPolicy rememberStyle2 = StylePairs.rememberStyle(horizontalOrVertical2, Alignments.rowAlignment, composer2, 48);
                        long compositionKey2 = composer2.compositionKey;
                        int i2 = (int) (compositionKey2 ^ compositionKey2 >>> 32);
                        LocalValues currentCompositionLocalMap2 = composer2.currentCompositionLocalMap();
                        Modifier materializeModifier2 = JobInvoker.modifierFor(composer2, companion2);
                        NodeDefaults.instance.getClass();
                        NodeConstructor nodeConstructor2 = NodeSetters.Constructor;
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeConstructor2);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater.set(composer2, rememberStyle2, NodeSetters.SetMeasurePolicy);
                        NodeUpdater.set(composer2, currentCompositionLocalMap2, NodeSetters.SetResolvedCompositionLocals);
                        NodeUpdater.setKeyHash(composer2, i2, NodeSetters.SetCompositeKeyHash);
                        NodeUpdater.apply(composer2, NodeSetters.ApplyNode);
                        NodeUpdater.set(composer2, materializeModifier2, NodeSetters.SetModifier);
                        composer2.startReplaceableGroup(-73330718);
                        Iterator it4 = list2.iterator();
                        while (it4.hasNext()) {
                            DetailsItem detailsItem2 = (DetailsItem) it4.next();
                            EventState.DetailRow(512, composer2, KClassUtils.rememberPainter(detailsItem2.icon, composer2, 0), new WeightElement(1.0f, true), detailsItem2.label, detailsItem2.value);
                        }
                        composer2.endGroup(false);
                        composer2.endGroup(true);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
