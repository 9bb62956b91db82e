/*
 * Renders the forecast chart section of a Compose column. The section has a header with the chart
 * title and the forecast hour count, a horizontally scrolling row of selectable chips for each
 * ChartType, and a scrolling row holding the chart itself at height 200. The variant picks one of
 * three near-identical branches. They differ only in the trailing flags passed to the section
 * header, the replace-group key and the variant number given to each ChartTypeClick. Each branch
 * emits its two row nodes by hand: it creates or reuses a node, then applies the measure policy,
 * locals, key hash and modifier before the children.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import widget.dd.com.overdrop.free.R;

public final class ForecastChartContent implements SuspendFloatFunction {
    /**
     * Picks the branch in invoke: 0, 1, or any other value for the last branch.
     */
    public final int variant;
    public final ForecastChartData chartData;
    public final HomeUiState uiState;
    public final ChartTypeHandler handler;

    public ForecastChartContent(ForecastChartData chartData, HomeUiState homeUiState, ChartTypeHandler handler, int i) {
        this.variant = i;
        this.chartData = chartData;
        this.uiState = homeUiState;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object ownerToken, Object grid, Object caption) {
        int i = this.variant;
        HorizontalArrangement arrangement = Arrangements.start;
        CacheMarker cacheMarker = ComposeCacheKeys.empty;
        // These shared values are read once before the switch. They are the start arrangement for
        // the chart row, the empty-slot marker compared in the click cache, and the base modifier.
        ModifierDefaults modifierDefaults = ModifierDefaults.instance;
        switch (i) {
            case 0: {
                ColumnScope col = (ColumnScope) ownerToken;
                ComposerBox c = (ComposerBox) grid;
                int l = (Integer) caption;
                col.getClass();
                Composer c2 = (Composer) c;
                // Two bits of the change int feed this check. For 16 the arguments are 0 and
                // false, for 17 they are 1 and true, and for 0 they are 0 and true. When the check
                // returns false, the else branch skips to the group's end instead of emitting
                // anything.
                if (c2.shouldExecute(l & 1, (l & 17) != 16)) {
                    String title = Delay.string(c2, R.string.title_chart);
                    ForecastChartData data = this.chartData;
                    // The hour count is the only format argument for the subtitle string.
                    String subtitle = Delay.formattedString(R.string.x_hour_forecast, new Object[]{data.hours}, c2);
                    PlaceholderKey spacingKey = CompositionLocals.localSpacing;
                    // The header is padded by the spacing's horizontal value and 0. This branch
                    // passes 0 and 24 as its trailing ints, while the other two pass 24576 and 8.
                    SectionHeaders.sectionHeader(title, subtitle, CoroutineHelpers.paddingWithDefaults(modifierDefaults, ((Spacing) c2.consume(spacingKey)).horizontal, 0.0f, 2), null, c2, 0, 24);
                    // The chip row scrolls horizontally and is padded by the spacing's horizontal
                    // value and 16, read again from the same spacing local.
                    Modifier rowModifier = CoroutineHelpers.padding(ScrollModifiers.horizontalScroll(ScrollModifiers.rememberScrollState(c2)), ((Spacing) c2.consume(spacingKey)).horizontal, 16.0f);
                    // Chips are arranged with an 8-unit CardShape value and centered vertically.
                    MeasurePolicy rowPolicy = StylePairs.rowPolicy(new CardShape(8.0f, true, new CardBorder(0)), Alignment.centerVertically, c2, 6);
                    long rowHash = c2.compoundKeyHash;
                    // Folds the 64-bit compound key into an int by xoring its halves. A hash of
                    // 0x0000000500000003 gives 5 xor 3 = 6.
                    int rowKeyHash = (int) (rowHash ^ rowHash >>> 32);
                    Density rowLocals = c2.currentLocals();
                    Modifier rowMaterialized = JobInvoker.materialize(c2, rowModifier);
                    ComposeNodeFactory.instance.getClass();
                    ComposeNodeUpdater rowFactory = ComposeNodeAppliers.constructor;
                    // Opens the row node. When the composer is inserting, a new node is built from
                    // the factory; otherwise the existing node is reused. Either way, the setters
                    // below must run before any child is emitted.
                    c2.startReusableNode();
                    if (c2.inserting) {
                        c2.createNode(rowFactory);
                    } else {
                        c2.useNode();
                    }
                    // The measure policy, locals, key hash, init step and modifier are applied to
                    // the row node in this fixed order.
                    ComposeNodeSetters.set(c2, rowPolicy, ComposeNodeAppliers.setMeasurePolicy);
                    ComposeNodeSetters.set(c2, rowLocals, ComposeNodeAppliers.setLocals);
                    ComposeNodeSetters.setInt(c2, rowKeyHash, ComposeNodeAppliers.setKeyHash);
                    ComposeNodeSetters.init(c2, ComposeNodeAppliers.initNode);
                    ComposeNodeSetters.set(c2, rowMaterialized, ComposeNodeAppliers.setModifier);
                    // Wraps the chip loop in its own group, which end(false) closes after the
                    // loop. Each branch uses its own key here.
                    c2.startReplaceGroup(833230226);
                    // One chip is emitted for each ChartType.all entry, in iteration order.
                    Iterator it = ChartType.all.iterator();
                    while (it.hasNext()) {
                        ChartType chartType = (ChartType) it.next();
                        // A chip is selected when its type is the same object as the type held in
                        // the UI state.
                        boolean selected = this.uiState.selectedChartType == chartType;
                        IconPainter icon = KClassUtils.painter(((Number) chartType.icon.invoke(c2, 0)).intValue(), c2, 0);
                        String label = Delay.string(c2, chartType.labelRes);
                        // The enabled flag comes from the contact-info local, so every chip shares
                        // it.
                        boolean enabled = ((ContactInfo) c2.consume(CompositionLocals.localContactInfo)).enabled;
                        ChartTypeHandler handler = this.handler;
                        // Uses | rather than || so both change checks run on every pass.
                        // Short-circuiting would skip the ordinal check whenever the handler
                        // changed, and the composer's remembered reads would then fall out of
                        // step.
                        boolean changed = c2.changed(handler) | c2.changedInt(chartType.ordinal());
                        Object onClick = c2.rememberedValue();
                        // A new click lambda is built when the handler or chart type changed, or
                        // when nothing was remembered yet and the slot holds the empty marker.
                        // Otherwise the remembered lambda is reused.
                        if (changed || onClick == cacheMarker) {
                            // This branch passes variant number 1; the other branches pass 0 and
                            // 2.
                            onClick = new ChartTypeClick(handler, chartType, 1);
                            c2.updateRememberedValue(onClick);
                        }
                        ChartTypeChips.chip(selected, icon, label, enabled, (Function0) onClick, c2, 64);
                    }
                    // end(false) closes the replace group, and end(true) closes the row node
                    // opened by startReusableNode.
                    c2.end(false);
                    c2.end(true);
                    // The chart row scrolls horizontally without extra padding, packs content at
                    // the start and aligns it to the bottom.
                    Modifier chartModifier = ScrollModifiers.horizontalScroll(ScrollModifiers.rememberScrollState(c2));
                    MeasurePolicy chartPolicy = StylePairs.rowPolicy(arrangement, Alignment.bottom, c2, 48);
                    long chartHash = c2.compoundKeyHash;
                    int chartKeyHash = (int) (chartHash ^ chartHash >>> 32);
                    Density chartLocals = c2.currentLocals();
                    Modifier chartMaterialized = JobInvoker.materialize(c2, chartModifier);
                    ComposeNodeFactory.instance.getClass();
                    ComposeNodeUpdater chartFactory = ComposeNodeAppliers.constructor;
                    c2.startReusableNode();
                    // Same create-or-reuse step as the chip row, now for the chart row node.
                    if (c2.inserting) {
                        c2.createNode(chartFactory);
                    } else {
                        c2.useNode();
                    }
                    ComposeNodeSetters.set(c2, chartPolicy, ComposeNodeAppliers.setMeasurePolicy);
                    ComposeNodeSetters.set(c2, chartLocals, ComposeNodeAppliers.setLocals);
                    ComposeNodeSetters.setInt(c2, chartKeyHash, ComposeNodeAppliers.setKeyHash);
                    ComposeNodeSetters.init(c2, ComposeNodeAppliers.initNode);
                    ComposeNodeSetters.set(c2, chartMaterialized, ComposeNodeAppliers.setModifier);
                    // The chart gets a fixed height of 200 and the same data, UI state and handler
                    // used for the chips.
                    ForecastChart.chart(SizeModifiers.height(modifierDefaults, 200.0f), data, this.uiState, this.handler, c2, 6);
                    // Closes the chart row node.
                    c2.end(true);
                } else {
                    c2.skipToGroupEnd();
                }
                // Returns Unit, since the function interface needs a result.
                return Unit.INSTANCE;
            }
            // Same layout as branch 0. It differs only in the header's trailing ints, the
            // replace-group key and ChartTypeClick variant 0.
            case 1: {
                ColumnScope col2 = (ColumnScope) ownerToken;
                ComposerBox c3 = (ComposerBox) grid;
                int l2 = (Integer) caption;
                col2.getClass();
                Composer c4 = (Composer) c3;
                if (c4.shouldExecute(l2 & 1, (l2 & 17) != 16)) {
                    String title = Delay.string(c4, R.string.title_chart);
                    ForecastChartData data = this.chartData;
                    String subtitle = Delay.formattedString(R.string.x_hour_forecast, new Object[]{data.hours}, c4);
                    PlaceholderKey spacingKey = CompositionLocals.localSpacing;
                    // Header flags 24576 and 8, which the last branch shares.
                    SectionHeaders.sectionHeader(title, subtitle, CoroutineHelpers.paddingWithDefaults(modifierDefaults, ((Spacing) c4.consume(spacingKey)).horizontal, 0.0f, 2), null, c4, 24576, 8);
                    Modifier rowModifier = CoroutineHelpers.padding(ScrollModifiers.horizontalScroll(ScrollModifiers.rememberScrollState(c4)), ((Spacing) c4.consume(spacingKey)).horizontal, 16.0f);
                    MeasurePolicy rowPolicy = StylePairs.rowPolicy(new CardShape(8.0f, true, new CardBorder(0)), Alignment.centerVertically, c4, 6);
                    long rowHash = c4.compoundKeyHash;
                    int rowKeyHash = (int) (rowHash ^ rowHash >>> 32);
                    Density rowLocals = c4.currentLocals();
                    Modifier rowMaterialized = JobInvoker.materialize(c4, rowModifier);
                    ComposeNodeFactory.instance.getClass();
                    ComposeNodeUpdater rowFactory = ComposeNodeAppliers.constructor;
                    c4.startReusableNode();
                    if (c4.inserting) {
                        c4.createNode(rowFactory);
                    } else {
                        c4.useNode();
                    }
                    ComposeNodeSetters.set(c4, rowPolicy, ComposeNodeAppliers.setMeasurePolicy);
                    ComposeNodeSetters.set(c4, rowLocals, ComposeNodeAppliers.setLocals);
                    ComposeNodeSetters.setInt(c4, rowKeyHash, ComposeNodeAppliers.setKeyHash);
                    ComposeNodeSetters.init(c4, ComposeNodeAppliers.initNode);
                    ComposeNodeSetters.set(c4, rowMaterialized, ComposeNodeAppliers.setModifier);
                    // This branch's chip loop gets its own group key.
                    c4.startReplaceGroup(1932082474);
                    Iterator it2 = ChartType.all.iterator();
                    while (it2.hasNext()) {
                        ChartType chartType = (ChartType) it2.next();
                        boolean selected = this.uiState.selectedChartType == chartType;
                        IconPainter icon = KClassUtils.painter(((Number) chartType.icon.invoke(c4, 0)).intValue(), c4, 0);
                        String label = Delay.string(c4, chartType.labelRes);
                        boolean enabled = ((ContactInfo) c4.consume(CompositionLocals.localContactInfo)).enabled;
                        ChartTypeHandler handler = this.handler;
                        boolean changed = c4.changed(handler) | c4.changedInt(chartType.ordinal());
                        Object onClick = c4.rememberedValue();
                        if (changed || onClick == cacheMarker) {
                            // Chips built in this branch carry variant 0.
                            onClick = new ChartTypeClick(handler, chartType, 0);
                            c4.updateRememberedValue(onClick);
                        }
                        ChartTypeChips.chip(selected, icon, label, enabled, (Function0) onClick, c4, 64);
                    }
                    // Closes the chip group, then the row node, matching the opens above.
                    c4.end(false);
                    c4.end(true);
                    Modifier chartModifier = ScrollModifiers.horizontalScroll(ScrollModifiers.rememberScrollState(c4));
                    MeasurePolicy chartPolicy = StylePairs.rowPolicy(arrangement, Alignment.bottom, c4, 48);
                    long chartHash = c4.compoundKeyHash;
                    int chartKeyHash = (int) (chartHash ^ chartHash >>> 32);
                    Density chartLocals = c4.currentLocals();
                    Modifier chartMaterialized = JobInvoker.materialize(c4, chartModifier);
                    ComposeNodeFactory.instance.getClass();
                    ComposeNodeUpdater chartFactory = ComposeNodeAppliers.constructor;
                    c4.startReusableNode();
                    if (c4.inserting) {
                        c4.createNode(chartFactory);
                    } else {
                        c4.useNode();
                    }
                    ComposeNodeSetters.set(c4, chartPolicy, ComposeNodeAppliers.setMeasurePolicy);
                    ComposeNodeSetters.set(c4, chartLocals, ComposeNodeAppliers.setLocals);
                    ComposeNodeSetters.setInt(c4, chartKeyHash, ComposeNodeAppliers.setKeyHash);
                    ComposeNodeSetters.init(c4, ComposeNodeAppliers.initNode);
                    ComposeNodeSetters.set(c4, chartMaterialized, ComposeNodeAppliers.setModifier);
                    ForecastChart.chart(SizeModifiers.height(modifierDefaults, 200.0f), data, this.uiState, this.handler, c4, 6);
                    c4.end(true);
                } else {
                    // Taken when shouldExecute returns false.
                    c4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for any variant other than 0 and 1. It matches branch 1 except for the
            // replace-group key and ChartTypeClick variant 2.
            default: {
                ColumnScope col3 = (ColumnScope) ownerToken;
                ComposerBox c5 = (ComposerBox) grid;
                int l3 = (Integer) caption;
                col3.getClass();
                Composer c6 = (Composer) c5;
                if (c6.shouldExecute(l3 & 1, (l3 & 17) != 16)) {
                    String title = Delay.string(c6, R.string.title_chart);
                    ForecastChartData data = this.chartData;
                    String subtitle = Delay.formattedString(R.string.x_hour_forecast, new Object[]{data.hours}, c6);
                    PlaceholderKey spacingKey = CompositionLocals.localSpacing;
                    // Same header flags as branch 1.
                    SectionHeaders.sectionHeader(title, subtitle, CoroutineHelpers.paddingWithDefaults(modifierDefaults, ((Spacing) c6.consume(spacingKey)).horizontal, 0.0f, 2), null, c6, 24576, 8);
                    Modifier rowModifier = CoroutineHelpers.padding(ScrollModifiers.horizontalScroll(ScrollModifiers.rememberScrollState(c6)), ((Spacing) c6.consume(spacingKey)).horizontal, 16.0f);
                    MeasurePolicy rowPolicy = StylePairs.rowPolicy(new CardShape(8.0f, true, new CardBorder(0)), Alignment.centerVertically, c6, 6);
                    long rowHash = c6.compoundKeyHash;
                    int rowKeyHash = (int) (rowHash ^ rowHash >>> 32);
                    Density rowLocals = c6.currentLocals();
                    Modifier rowMaterialized = JobInvoker.materialize(c6, rowModifier);
                    ComposeNodeFactory.instance.getClass();
                    ComposeNodeUpdater rowFactory = ComposeNodeAppliers.constructor;
                    c6.startReusableNode();
                    if (c6.inserting) {
                        c6.createNode(rowFactory);
                    } else {
                        c6.useNode();
                    }
                    ComposeNodeSetters.set(c6, rowPolicy, ComposeNodeAppliers.setMeasurePolicy);
                    ComposeNodeSetters.set(c6, rowLocals, ComposeNodeAppliers.setLocals);
                    ComposeNodeSetters.setInt(c6, rowKeyHash, ComposeNodeAppliers.setKeyHash);
                    ComposeNodeSetters.init(c6, ComposeNodeAppliers.initNode);
                    ComposeNodeSetters.set(c6, rowMaterialized, ComposeNodeAppliers.setModifier);
                    // Key for the chip group of this last branch.
                    c6.startReplaceGroup(1736372398);
                    Iterator it3 = ChartType.all.iterator();
                    while (it3.hasNext()) {
                        ChartType chartType = (ChartType) it3.next();
                        boolean selected = this.uiState.selectedChartType == chartType;
                        IconPainter icon = KClassUtils.painter(((Number) chartType.icon.invoke(c6, 0)).intValue(), c6, 0);
                        String label = Delay.string(c6, chartType.labelRes);
                        boolean enabled = ((ContactInfo) c6.consume(CompositionLocals.localContactInfo)).enabled;
                        ChartTypeHandler handler = this.handler;
                        boolean changed = c6.changed(handler) | c6.changedInt(chartType.ordinal());
                        Object onClick = c6.rememberedValue();
                        if (changed || onClick == cacheMarker) {
                            // Chips from this branch carry variant 2.
                            onClick = new ChartTypeClick(handler, chartType, 2);
                            c6.updateRememberedValue(onClick);
                        }
                        ChartTypeChips.chip(selected, icon, label, enabled, (Function0) onClick, c6, 64);
                    }
                    c6.end(false);
                    c6.end(true);
                    Modifier chartModifier = ScrollModifiers.horizontalScroll(ScrollModifiers.rememberScrollState(c6));
                    MeasurePolicy chartPolicy = StylePairs.rowPolicy(arrangement, Alignment.bottom, c6, 48);
                    long chartHash = c6.compoundKeyHash;
                    int chartKeyHash = (int) (chartHash ^ chartHash >>> 32);
                    Density chartLocals = c6.currentLocals();
                    Modifier chartMaterialized = JobInvoker.materialize(c6, chartModifier);
                    ComposeNodeFactory.instance.getClass();
                    ComposeNodeUpdater chartFactory = ComposeNodeAppliers.constructor;
                    c6.startReusableNode();
                    if (c6.inserting) {
                        c6.createNode(chartFactory);
                    } else {
                        c6.useNode();
                    }
                    ComposeNodeSetters.set(c6, chartPolicy, ComposeNodeAppliers.setMeasurePolicy);
                    ComposeNodeSetters.set(c6, chartLocals, ComposeNodeAppliers.setLocals);
                    ComposeNodeSetters.setInt(c6, chartKeyHash, ComposeNodeAppliers.setKeyHash);
                    ComposeNodeSetters.init(c6, ComposeNodeAppliers.initNode);
                    ComposeNodeSetters.set(c6, chartMaterialized, ComposeNodeAppliers.setModifier);
                    // The chart is 200 high in a bottom-aligned scrolling row, as in the branches
                    // above.
                    ForecastChart.chart(SizeModifiers.height(modifierDefaults, 200.0f), data, this.uiState, this.handler, c6, 6);
                    c6.end(true);
                } else {
                    c6.skipToGroupEnd();
                }
                // Unit is returned on both the executed and the skipped path.
                return Unit.INSTANCE;
            }
        }
    }
}
