/*
 * Packs many small callbacks into one object whose invoke(first, second, third) switches on kind.
 * Each case treats target and argument as values captured at construction, and the three call
 * arguments as values supplied on each call. Most cases are composable bodies: they cast second to
 * the app composer, read a changed-bit mask from third, skip when allowed, and otherwise build UI
 * from remembered lambdas and resource strings. Case 13 instead computes a float snap target,
 * cases 10 and 19 return a remembered object or a Modifier, and the default case loads a typeface
 * into a span. Because rememberedValue takes no key, every body reads its remembered slots purely
 * by call order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import widget.dd.com.overdrop.free.R;

// Shared three-argument lambda body; kind selects which composable block runs.
public final class ComposeBlockLambda2 implements SuspendFloatFunction {
    /**
     * Selects the branch in invoke. The values 0 through 19 pick a numbered case, and any other
     * value falls through to the span-typeface default.
     */
    public final int kind;
    /**
     * First captured value. Its runtime type must match what the chosen case casts it to, for
     * example a ConsentManager for kind 0 or a Spannable for the default case.
     */
    public final Object target;
    /**
     * Second captured value, paired with target. For example it is the Activity for kind 0 and the
     * TypefaceHolder for the default case.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them. Whether the kind, target and argument fit
     * together is only tested when invoke casts them.
     */
    public ComposeBlockLambda2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Returns Unit.INSTANCE from every case except three: case 10 returns an IndicationState, case
     * 13 returns the boxed float snap target, and case 19 returns the Modifier built by the
     * captured function. A caller must know which kind it holds before using the result.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Stays null unless case 8 finds highlighted contact info. Passing null to the image
        // leaves the icon with no tint filter.
        ColorFilterHolder colorFilter = null;
        // Result slot for case 13. Every path through that case assigns it before the return,
        // because direction only ever holds 0, 1 or 2 there.
        float snapTarget = 0.0F;
        // Base modifier that cases chain size, padding and click modifiers onto. Case 6 also
        // materializes it directly as each row's modifier.
        ModifierDefaults modifierDefaults = ModifierDefaults.instance;
        // Bit value OR-ed into the changed mask in case 9 when the boolean argument compares equal
        // to its value on the previous pass.
        int notChanged = 2;
        // Sentinel that rememberedValue returns for a slot never written. Each remember block
        // compares against it by identity to decide whether to create and store a new value.
        EmptySentinel empty = ComposeCacheKeys.EMPTY;
        // Case 13 stores the fling direction here: 0 for slow, 1 for positive, 2 for negative.
        // Cases 14 and 15 and the default case read its initial 0 as a plain zero, for example as
        // the font weight when none is requested.
        int direction = 0;
        Object argument = this.argument;
        Object target = this.target;
        // Each case reinterprets target, argument and the call arguments with unchecked casts. A
        // kind paired with values of the wrong types fails with ClassCastException inside that
        // case.
        switch (this.kind) {
            // Builds the privacy-choices settings row, with a title and a summary string. Its
            // click handler is a ClickLambda that captures the consent manager and the activity.
            case 0:
                {
                    ConsentManager consentManager = (ConsentManager) target;
                    Activity activity = (Activity) argument;
                    ComposeScopeHolder composeScopeHolder = (ComposeScopeHolder) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    int intValue = (Integer) third;
                    // Calling getClass on the scope throws NullPointerException for a null scope
                    // before any UI work. The scope is not read otherwise.
                    composeScopeHolder.getClass();
                    // The mask keeps bits 0 and 4. With third = 16 the masked value is 16, so
                    // shouldRun is false and the body may be skipped. With third = 17 the value is
                    // 17 and the body runs.
                    boolean shouldRun = (intValue & 0x11) != 16;
                    AppComposer composer = (AppComposer) composerBox;
                    if (composer.shouldExecute(intValue & 1, shouldRun)) {
                        String stringResource = Delay.stringResource(composer, R.string.privacy_choices);
                        String stringResource2 = Delay.stringResource(composer, R.string.privacy_choices_summary);
                        // Using | rather than || evaluates both changedInstance calls on every
                        // pass, so the composer sees the same sequence of comparisons whichever
                        // instance changed.
                        boolean changedInstance = composer.changedInstance(consentManager) | composer.changedInstance(activity);
                        Object rememberedValue = composer.rememberedValue();
                        // The lambda is rebuilt only on the first pass or when either captured
                        // instance changes. Otherwise the row receives the same Function0 object
                        // again.
                        if (changedInstance || rememberedValue == empty) {
                            rememberedValue = new ClickLambda(0, consentManager, activity);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        SettingsRowComposable.settingsRow(stringResource, null, null, stringResource2, (Function0) rememberedValue, null, false, null, null, null, composer, 0, 998);
                    } else {
                        // Taken when the body is skipped; it moves the composer past this group's
                        // contents.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Draws the line chart from chartState.header and the captured list, with a vertical
            // offset of 8 applied to the base modifier. No changed-mask check is made, so it
            // composes on every invocation.
            case 1:
                {
                    ChartState chartState = (ChartState) target;
                    List list = (List) argument;
                    ContentScope contentScope = (ContentScope) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    ((Integer) third).getClass();
                    contentScope.getClass();
                    LineChartKt.lineChart(chartState.header, list, CoroutineHelpers.paddingOffset(modifierDefaults, 0.0F, 8.0F, 1), composerBox, 384);
                    return Unit.INSTANCE;
                }
            // Paywall button row. Unlike most cases, it receives its click handler as the first
            // call argument instead of capturing it.
            case 2:
                {
                    PaywallConfig paywallConfig = (PaywallConfig) target;
                    PaywallViewModel paywallViewModel = (PaywallViewModel) argument;
                    Function0 onClick = (Function0) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    int intValue = (Integer) third;
                    onClick.getClass();
                    // When the caller left bits 1 and 2 clear, the body works out changedness
                    // itself: it ORs in 4 if onClick differs from the last pass and 2 if it does
                    // not.
                    if ((intValue & 6) == 0) {
                        intValue |= ((AppComposer) composerBox).changedInstance(onClick) ? 4 : 2;
                    }
                    // Worked cases: caller passes 16 with onClick unchanged, giving 16|2 = 18;
                    // masked with 0x13 that is 18, so shouldRun is false. If onClick changed, 16|4
                    // = 20, and masking gives 16, so shouldRun is true.
                    boolean shouldRun = (intValue & 0x13) != 18;
                    int skipFlag = intValue & 1;
                    AppComposer composer = (AppComposer) composerBox;
                    if (composer.shouldExecute(skipFlag, shouldRun)) {
                        // The shift moves bits 1 to 3 up to bits 4 to 6. For example, a changed
                        // onClick sets 4, which shifts to 32 and survives the 0x70 mask. The
                        // constant 0x180 then adds fixed higher bits.
                        FlowBuilder.buttonRow(paywallConfig.label, onClick, true, paywallViewModel, composer, intValue << 3 & 0x70 | 0x180);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Shows a full-width clickable box only while the boolean call argument is true. Each
            // branch opens a replaceable group with its own key and closes it, so the composer can
            // tell the two shapes apart across passes.
            case 3:
                {
                    // Same role as notChanged: the bit OR-ed in when the flag compares equal to
                    // the previous pass.
                    int unchangedBits = 2;
                    Function0 function0 = (Function0) target;
                    LoadingState loadingState = (LoadingState) argument;
                    boolean booleanValue = (Boolean) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    int intValue = (Integer) third;
                    // Same self-check as case 2, but applied to the boolean flag through
                    // changedBoolean.
                    if ((intValue & 6) == 0) {
                        intValue |= ((AppComposer) composerBox).changedBoolean(booleanValue) ? 4 : unchangedBits;
                    }
                    boolean shouldRun = (intValue & 0x13) != 18;
                    AppComposer composer = (AppComposer) composerBox;
                    if (composer.shouldExecute(intValue & 1, shouldRun)) {
                        if (booleanValue) {
                            composer.startReplaceableGroup(-1211466162);
                            BoxAlignment contentAlignment = Alignments.CENTER;
                            Modifier fillMaxWidth = SizeModifiers.fillMaxWidth(modifierDefaults, 1.0F);
                            Object rememberedValue = composer.rememberedValue();
                            // The modifier is built inside-out. First fillMaxWidth, then a click
                            // with function0, then a background of onSurface at 20% alpha in
                            // SectionHeaders.SHAPE, then padding arguments 40 and 20, then two
                            // clips. The interaction source is taken from the slot if present,
                            // otherwise from FontLoader.rememberInteractionSource.
                            Modifier composed = BaseEmitter.clipOuter(BaseEmitter.clipInner(CoroutineHelpers.paddingHV(DelayUtils.background(AppHelpers.clickableWithIndication(fillMaxWidth,
                                    (InteractionSourceState) (rememberedValue == empty ? FontLoader.rememberInteractionSource(composer) : rememberedValue), null, false, function0, 28),
                                    ColorValue.withAlpha(0.2F, ((AppColors) composer.consume(CompositionLocals.LocalColorScheme)).onSurface), SectionHeaders.SHAPE), 40.0F, 20.0F)));
                            // Box policy with centered content alignment. The false argument is
                            // passed through to BoxLayouts.boxMeasure.
                            BoxMeasurePolicy boxMeasure = BoxLayouts.boxMeasure(contentAlignment, false);
                            long keyHash = composer.compositeKeyHash;
                            // Folds the 64-bit key hash into an int by XOR-ing its high and low
                            // halves. For example, 0x0000000100000002 gives 2 ^ 1 = 3.
                            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                            DensityInfo local = composer.density();
                            Modifier materializedModifier = JobInvoker.materialize(composer, composed);
                            ComposeNodeFactory.factory.getClass();
                            ComposeNodeUpdater composeNodeUpdater = ComposeNodeAppliers.CONSTRUCTOR;
                            // Emitting a node follows a fixed order: startNode; createNode on
                            // first insertion or useNode to reuse the existing node; then the
                            // setters for measure policy, density, key, update block and modifier.
                            // A later endGroup(true) closes the node.
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(composeNodeUpdater);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetters.set(composer, boxMeasure, ComposeNodeAppliers.SET_MEASURE_POLICY);
                            ComposeNodeSetters.set(composer, local, ComposeNodeAppliers.SET_DENSITY);
                            ComposeNodeSetters.setInt(composer, compositeKey, ComposeNodeAppliers.SET_CONFIG_INT);
                            ComposeNodeSetters.setUpdate(composer, ComposeNodeAppliers.SET_BLOCK);
                            ComposeNodeSetters.set(composer, materializedModifier, ComposeNodeAppliers.SET_MODIFIER);
                            // Composed between the node setup and its closing endGroup(true), so
                            // it becomes the box's child. It is given 500L, the click lambda and
                            // the captured loading state.
                            Animations.delayedAction(500L, null, function0, loadingState, composer, 0);
                            // endGroup(true) closes the box node; the following endGroup(false)
                            // closes the replaceable group opened at the start of this branch.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            // The hidden state still opens and closes an empty group, so the group
                            // structure stays balanced when the flag flips.
                            composer.startReplaceableGroup(-1210624977);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Banner shown while the captured state is true. It has a full-height background image
            // tinted with the text color at 20% alpha, and a row containing a fixed title, a
            // weighted spacer, and a button whose click calls function02.
            case 4:
                {
                    ListStateFlow listStateFlow = (BooleanState2) target;
                    Function0 function02 = (Function0) argument;
                    LayoutScope layoutScope = (LayoutScope) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    int intValue = (Integer) third;
                    layoutScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16;
                    AppComposer composer = (AppComposer) composerBox;
                    if (composer.shouldExecute(intValue & 1, shouldRun)) {
                        // The state is read during composition. When it reads false, only an empty
                        // replaceable group with a different key is emitted.
                        if ((Boolean) listStateFlow.getValue()) {
                            composer.startReplaceableGroup(798260897);
                            PainterResource painterResource = KClassUtils.painterResource(R.drawable.changelog_background, composer, 0);
                            ModifierDefaults companion = ModifierDefaults.instance;
                            Modifier fillMaxHeight = SizeModifiers.fillMaxHeight(companion, 1.0F);
                            PlaceholderKey colorSchemeKey = CompositionLocals.LocalColorScheme;
                            long withAlpha = ColorValue.withAlpha(0.2F, ((AppColors) composer.consume(colorSchemeKey)).text);
                            // The translucent text color is wrapped in a ColorFilterHolder and
                            // applied to the background image.
                            FlowBuilder.image(painterResource, null, fillMaxHeight, null, null, 0.0F, new ColorFilterHolder(5, withAlpha), composer, 440, 56);
                            VerticalAlignment verticalAlignment = Alignments.CENTER_START;
                            Modifier mOffset = CoroutineHelpers.paddingOffset(companion, 16.0F, 0.0F, 2);
                            // Row policy using the header arrangement and centered-start vertical
                            // alignment. The row node below is emitted with the same sequence as
                            // the box in case 3.
                            RowMeasurePolicy rowMeasure = RowLayouts.rowMeasure(Arrangements.HEADER, verticalAlignment, composer, 48);
                            long keyHash = composer.compositeKeyHash;
                            // Same XOR fold of the 64-bit key hash into an int as in case 3.
                            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                            DensityInfo local = composer.density();
                            Modifier materializedModifier = JobInvoker.materialize(composer, mOffset);
                            ComposeNodeFactory.factory.getClass();
                            ComposeNodeUpdater composeNodeUpdater = ComposeNodeAppliers.CONSTRUCTOR;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(composeNodeUpdater);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetters.set(composer, rowMeasure, ComposeNodeAppliers.SET_MEASURE_POLICY);
                            ComposeNodeSetters.set(composer, local, ComposeNodeAppliers.SET_DENSITY);
                            ComposeNodeSetters.setInt(composer, compositeKey, ComposeNodeAppliers.SET_CONFIG_INT);
                            ComposeNodeSetters.setUpdate(composer, ComposeNodeAppliers.SET_BLOCK);
                            ComposeNodeSetters.set(composer, materializedModifier, ComposeNodeAppliers.SET_MODIFIER);
                            // Typography and color scheme are read from composition locals each
                            // pass, so a theme change is picked up without recreating anything
                            // remembered here.
                            HashableValue titleStyle = ((AppTypography) composer.consume(CompositionLocals.LocalTypography)).titleStyle;
                            long text = ((AppColors) composer.consume(colorSchemeKey)).text;
                            TextComposables.text("Overdrop 2.5.2", CoroutineHelpers.paddingEdges(companion, 0.0F, 64.0F, 0.0F, 0.0F, 13), text, 0L, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65528);
                            // The spacer chains a WeightElement with weight 1 and fill false onto
                            // its padding, so the title and the button sit on either side of it.
                            Animations.spacer(CoroutineHelpers.paddingEdges(companion, 0.0F, 16.0F, 0.0F, 0.0F, 13).then(new WeightElement(1.0F, false)), composer, 48);
                            String stringResource3 = Delay.stringResource(composer, R.string.got_it_button_text);
                            long textColor = ColorValue.UNSPECIFIED;
                            long text2 = ((AppColors) composer.consume(colorSchemeKey)).text;
                            // Button text color is ColorValue.UNSPECIFIED; the scheme's text color
                            // fills two other color parameters, with 24 passed as a size argument.
                            ResultUtils.textButton(stringResource3, null, textColor, ((AppColors) composer.consume(colorSchemeKey)).text, text2, 24.0F, CoroutineHelpers.paddingEdges(companion, 0.0F, 24.0F, 0.0F, 20.0F, 5),
                                    function02, composer, 14158848, 6);
                            // endGroup(true) closes the row node; endGroup(false) closes this
                            // branch's replaceable group.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(800294373);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Builds content through a ContentBuilder that is remembered once and reused on every
            // pass. It is then filled by function1 and rendered into the captured slot.
            case 5:
                {
                    Function1 function1 = (Function1) target;
                    ContentSlot contentSlot = (ContentSlot) argument;
                    ColumnScope columnScope = (ColumnScope) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    int intValue = (Integer) third;
                    boolean shouldRun = (intValue & 0x11) != 16;
                    AppComposer composer = (AppComposer) composerBox;
                    if (composer.shouldExecute(intValue & 1, shouldRun)) {
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new ContentBuilder();
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ContentBuilder contentBuilder = (ContentBuilder) rememberedValue;
                        // The builder is clearing its entries before function1 runs. Without this
                        // step the reused builder would still hold the previous pass's entries
                        // when build runs.
                        contentBuilder.entries.clear();
                        function1.invoke(contentBuilder);
                        contentBuilder.build(contentSlot, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Weather details section. It shows a header, then rows taken from
            // CollectionsKt.T(arrayList, 2), which are always shown. When detailsExpanded is true,
            // it also shows rows from CollectionsKt.U(arrayList.size() - 2, arrayList), whose
            // cells fade and scale in.
            case 6:
                {
                    HomeUiState homeUiState = (HomeUiState) target;
                    ArrayList arrayList = (ArrayList) argument;
                    ColumnScope columnScope = (ColumnScope) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    int intValue = (Integer) third;
                    columnScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int skipFlag = intValue & 1;
                    AppComposer composer = (AppComposer) composerBox;
                    if (composer.shouldExecute(skipFlag, shouldRun)) {
                        // The header receives detailsExpanded so it can reflect the current
                        // expanded state alongside the two title strings.
                        SectionHeaders.header(Delay.stringResource(composer, R.string.details), Delay.stringResource(composer, R.string.weather_now), null, homeUiState.detailsExpanded, composer, 24576, 4);
                        composer.startReplaceableGroup(-1628899561);
                        Iterator iterator = CollectionsKt.T(arrayList, 2).iterator();
                        HorizontalArrangement horizontalArrangement;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            // Assigned before the exit test, so after the loop it holds
                            // Arrangements.ITEMS even when no rows were produced. The expanded
                            // section below reuses it.
                            horizontalArrangement = Arrangements.ITEMS;
                            if (!hasNext) {
                                break;
                            }
                            // Each element the iterator yields is treated as a list of RowItem and
                            // becomes one row node.
                            Iterable rowItems = (List) iterator.next();
                            RowPolicy rowPolicy = StylePairs.rememberStyle(horizontalArrangement, Alignments.TOP_START, composer, 48);
                            long keyHash = composer.compositeKeyHash;
                            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                            DensityInfo local = composer.density();
                            Modifier materializedModifier = JobInvoker.materialize(composer, modifierDefaults);
                            ComposeNodeFactory.factory.getClass();
                            ComposeNodeUpdater composeNodeUpdater = ComposeNodeAppliers.CONSTRUCTOR;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(composeNodeUpdater);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetters.set(composer, rowPolicy, ComposeNodeAppliers.SET_MEASURE_POLICY);
                            ComposeNodeSetters.set(composer, local, ComposeNodeAppliers.SET_DENSITY);
                            ComposeNodeSetters.setInt(composer, compositeKey, ComposeNodeAppliers.SET_CONFIG_INT);
                            ComposeNodeSetters.setUpdate(composer, ComposeNodeAppliers.SET_BLOCK);
                            ComposeNodeSetters.set(composer, materializedModifier, ComposeNodeAppliers.SET_MODIFIER);
                            composer.startReplaceableGroup(-629374920);
                            // Each item becomes a forecast cell with its icon, title and value,
                            // and is given WeightElement(1.0F, true).
                            for (RowItem rowItem : (Iterable<RowItem>) rowItems) {
                                String title = rowItem.title;
                                String value = rowItem.value;
                                ComposeHelpers.forecastItem(512, composer, KClassUtils.painterResource(rowItem.iconRes, composer, 0), new WeightElement(1.0F, true), title, value);
                            }
                            // Closes the item group; the next call closes the row node. Reversing
                            // them would close the node before its own child group.
                            composer.endGroup(false);
                            composer.endGroup(true);
                        }
                        // Closes the replaceable group opened before the first loop, whether or
                        // not any rows were emitted.
                        composer.endGroup(false);
                        if (homeUiState.detailsExpanded) {
                            composer.startReplaceableGroup(1044242490);
                            Iterator remainingRows = CollectionsKt.U(arrayList.size() - 2, arrayList).iterator();
                            int rowIndex = 0;
                            while (remainingRows.hasNext()) {
                                Object row = remainingRows.next();
                                int nextRowIndex = rowIndex + 1;
                                // rowIndex only turns negative if the increment wraps past
                                // Integer.MAX_VALUE; in that case ListUtils.throwIndexOverflow is
                                // called.
                                if (rowIndex < 0) {
                                    ListUtils.throwIndexOverflow();
                                    throw null;
                                }
                                Iterable rowItems = (List) row;
                                // Expanded rows use the same arrangement as the upper rows but
                                // align with TOP_CENTER.
                                RowPolicy rowPolicy = StylePairs.rememberStyle(horizontalArrangement, Alignments.TOP_CENTER, composer, 0);
                                long keyHash = composer.compositeKeyHash;
                                int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                                DensityInfo local = composer.density();
                                Modifier materializedModifier = JobInvoker.materialize(composer, modifierDefaults);
                                ComposeNodeFactory.factory.getClass();
                                ComposeNodeUpdater composeNodeUpdater = ComposeNodeAppliers.CONSTRUCTOR;
                                composer.startNode();
                                if (composer.inserting) {
                                    composer.createNode(composeNodeUpdater);
                                } else {
                                    composer.useNode();
                                }
                                ComposeNodeSetters.set(composer, rowPolicy, ComposeNodeAppliers.SET_MEASURE_POLICY);
                                ComposeNodeSetters.set(composer, local, ComposeNodeAppliers.SET_DENSITY);
                                ComposeNodeSetters.setInt(composer, compositeKey, ComposeNodeAppliers.SET_CONFIG_INT);
                                ComposeNodeSetters.setUpdate(composer, ComposeNodeAppliers.SET_BLOCK);
                                ComposeNodeSetters.set(composer, materializedModifier, ComposeNodeAppliers.SET_MODIFIER);
                                composer.startReplaceableGroup(-1458955132);
                                int itemIndex = 0;
                                for (Object item : rowItems) {
                                    int nextItemIndex = itemIndex + 1;
                                    // Same wrap-around guard as for rowIndex, applied to the
                                    // per-row item counter.
                                    if (itemIndex < 0) {
                                        ListUtils.throwIndexOverflow();
                                        throw null;
                                    }
                                    RowItem rowItem = (RowItem) item;
                                    Object rememberedValue = composer.rememberedValue();
                                    if (rememberedValue == empty) {
                                        // The animatable starts at 0 when
                                        // dailyForecastAnimationsRequired is true, otherwise at 1.
                                        // With 1 the cell is drawn at full scale and opacity
                                        // without waiting on the effect.
                                        rememberedValue = AnimatableFactory.create(homeUiState.dailyForecastAnimationsRequired ? 0.0F : 1.0F);
                                        composer.updateRememberedValue(rememberedValue);
                                    }
                                    AnimatableValue animatable = (AnimatableValue) rememberedValue;
                                    Unit unit = Unit.INSTANCE;
                                    // The effect is rebuilt when the state instance, the row
                                    // index, the item index or the animatable changes. Comparing
                                    // the indices keeps each cell's effect tied to its own
                                    // position.
                                    boolean changedInstance = composer.changedInstance(homeUiState) | composer.changedInt(rowIndex) | composer.changedInt(itemIndex) | composer.changedInstance(animatable);
                                    Object rememberedEffect = composer.rememberedValue();
                                    if (changedInstance || rememberedEffect == empty) {
                                        rememberedEffect = new AnimationEffect(homeUiState, rowIndex, itemIndex, animatable, null, 1);
                                        composer.updateRememberedValue(rememberedEffect);
                                    }
                                    // Passes the constant Unit as the effect key, together with
                                    // the remembered AnimationEffect lambda.
                                    CoroutineHelpers.launchedEffect(composer, unit, (Function2) rememberedEffect);
                                    String title = rowItem.title;
                                    String value = rowItem.value;
                                    // Scale is 1 - (1 - a)·0.2 and alpha is a. For a = 0 this
                                    // gives scale 0.8 and alpha 0; a = 0.5 gives 0.9 and 0.5; a =
                                    // 1 gives full size and full opacity. The weight is chained
                                    // last.
                                    ComposeHelpers.forecastItem(512, composer, KClassUtils.painterResource(rowItem.iconRes, composer, 0),
                                            ModifierEffects.alpha(ScaleModifiers.scale(modifierDefaults, 1.0F - (1.0F - ((Number) animatable.currentValue()).floatValue()) * 0.2F),
                                            ((Number) animatable.currentValue()).floatValue()).then(new WeightElement(1.0F, true)), title, value);
                                    itemIndex = nextItemIndex;
                                }
                                composer.endGroup(false);
                                composer.endGroup(true);
                                rowIndex = nextRowIndex;
                            }
                            composer.endGroup(false);
                        } else {
                            // The collapsed state emits an empty group under its own key, so
                            // expanding and collapsing swap cleanly between the two group shapes.
                            composer.startReplaceableGroup(1045530230);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Two settings rows: themes and settings. Each takes its icon from the contact-info
            // local and its click handler from a ThemeAction built with mode 0 or mode 1.
            case 7:
                {
                    ThemeState themeState = (ThemeState) target;
                    Function1 function12 = (Function1) argument;
                    ColumnScope columnScope = (ColumnScope) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    int intValue = (Integer) third;
                    columnScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int skipFlag = intValue & 1;
                    AppComposer composer = (AppComposer) composerBox;
                    if (composer.shouldExecute(skipFlag, shouldRun)) {
                        PlaceholderKey contactInfoKey = CompositionLocals.LocalContactInfo;
                        PainterResource painterResource = KClassUtils.painterResource(((ContactInfo) composer.consume(contactInfoKey)).themesIcon, composer, 0);
                        String stringResource = Delay.stringResource(composer, R.string.themes_title);
                        // Uses equality-based changed on both themeState and function12, with | so
                        // that both comparisons always run.
                        boolean changed = composer.changed(themeState) | composer.changed(function12);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new ThemeAction(themeState, function12, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        SettingsRow.row(painterResource, stringResource, (Function0) rememberedValue, composer, 8);
                        PainterResource painterResource2 = KClassUtils.painterResource(((ContactInfo) composer.consume(contactInfoKey)).settingsIcon, composer, 0);
                        String stringResource2 = Delay.stringResource(composer, R.string.settings);
                        // The second remembered action repeats the same key check, because each
                        // remember slot is compared independently of the first.
                        boolean changed2 = composer.changed(themeState) | composer.changed(function12);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new ThemeAction(themeState, function12, 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        SettingsRow.row(painterResource2, stringResource2, (Function0) rememberedValue2, composer, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // An icon of size 24 followed by body-style text in onSurface color, with a leading
            // padding argument of 12. The icon gets an accent tint only when the contact info is
            // highlighted.
            case 8:
                {
                    PainterResource painterX8 = (PainterResource) target;
                    String stringX8 = (String) argument;
                    RowScope rowScope = (RowScope) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    int intValue = (Integer) third;
                    rowScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int skipFlag = intValue & 1;
                    AppComposer composer = (AppComposer) composerBox;
                    if (composer.shouldExecute(skipFlag, shouldRun)) {
                        // Both branches open and close a replaceable group under distinct keys.
                        // Only the highlighted branch fills colorFilter, with the scheme's accent
                        // color.
                        if (((ContactInfo) composer.consume(CompositionLocals.LocalContactInfo)).highlighted) {
                            composer.startReplaceableGroup(-1918819657);
                            long accent = ((AppColors) composer.consume(CompositionLocals.LocalColorScheme)).accent;
                            colorFilter = new ColorFilterHolder(5, accent);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-1918688620);
                            composer.endGroup(false);
                        }
                        ModifierDefaults companion = ModifierDefaults.instance;
                        FlowBuilder.image(painterX8, null, SizeModifiers.size(companion, 24.0F), null, null, 0.0F, colorFilter, composer, 440, 56);
                        HashableValue bodyStyle = ((AppTypography) composer.consume(CompositionLocals.LocalTypography)).bodyStyle;
                        long onSurface = ((AppColors) composer.consume(CompositionLocals.LocalColorScheme)).onSurface;
                        TextComposables.text(stringX8, CoroutineHelpers.paddingEdges(companion, 12.0F, 0.0F, 0.0F, 0.0F, 14), onSurface, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, bodyStyle, composer, 48, 0, 65528);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Runs the captured composable block with arrayList only while the boolean argument is
            // true, passing 0 as the block's changed mask.
            case 9:
                {
                    ComposableBlock composableBlock = (ComposableBlock) target;
                    ArrayList arrayList = (ArrayList) argument;
                    boolean booleanValue = (Boolean) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    int intValue = (Integer) third;
                    // Same self-check as case 2: 4 when the flag changed, 2 when it did not.
                    // Masking with 0x13 and comparing against 18 then decides whether to run.
                    if ((intValue & 6) == 0) {
                        intValue |= ((AppComposer) composerBox).changedBoolean(booleanValue) ? 4 : notChanged;
                    }
                    boolean shouldRun = (intValue & 0x13) != 18;
                    int skipFlag = intValue & 1;
                    AppComposer composer = (AppComposer) composerBox;
                    if (composer.shouldExecute(skipFlag, shouldRun)) {
                        if (booleanValue) {
                            composer.startReplaceableGroup(597003484);
                            composableBlock.invoke(arrayList, composer, Integer.valueOf(0));
                        } else {
                            composer.startReplaceableGroup(1327259964);
                        }
                        // This single endGroup closes whichever of the two groups the branch
                        // opened, so both branches need it.
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Produces an IndicationState inside a replaceable group instead of UI. It has no skip
            // check, because a value must be returned on every call.
            case 10:
                {
                    IndicationFactory indicationFactory = (IndicationFactory) target;
                    InteractionSourceState interactionSource = (InteractionSourceState) argument;
                    Modifier modifier = (Modifier) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    ((Integer) third).getClass();
                    AppComposer composer = (AppComposer) composerBox;
                    composer.startReplaceableGroup(-353972293);
                    IndicationHandle create = indicationFactory.create(interactionSource, composer);
                    // The state is recreated only when the handle from indicationFactory.create
                    // compares unequal to the previous handle. Otherwise the stored
                    // IndicationState is returned.
                    boolean changed = composer.changed(create);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new IndicationState(create);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    IndicationState indicationState = (IndicationState) rememberedValue;
                    composer.endGroup(false);
                    return indicationState;
                }
            // Delete icon for a location. It is 24 in size and clickable through ClickLambda(25,
            // gpsLocation, function04). Its tint is the scheme's error color when the location is
            // selected, and otherwise a fixed color from colorOf.
            case 11:
                {
                    GpsLocation gpsLocation = (GpsLocation) target;
                    Function0 function04 = (Function0) argument;
                    ContentScope contentScope = (ContentScope) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    ((Integer) third).getClass();
                    contentScope.getClass();
                    Modifier size = SizeModifiers.size(modifierDefaults, 24.0F);
                    AppComposer composer = (AppComposer) composerBox;
                    Object rememberedValue = composer.rememberedValue();
                    // The interaction source is taken from the slot when present, otherwise from
                    // FontLoader.rememberInteractionSource.
                    InteractionSourceState interactionSource = (InteractionSourceState) (rememberedValue == empty ? FontLoader.rememberInteractionSource(composer) : rememberedValue);
                    // The click lambda is keyed on both the location instance and the equality of
                    // function04, combined with | so both checks run.
                    boolean changedInstance = composer.changedInstance(gpsLocation) | composer.changed(function04);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance || rememberedValue2 == empty) {
                        rememberedValue2 = new ClickLambda(25, gpsLocation, function04);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Modifier composed = AppHelpers.clickableWithIndication(size, interactionSource, null, false, (Function0) rememberedValue2, 28);
                    ((ContactInfo) composer.consume(CompositionLocals.LocalContactInfo)).getClass();
                    PainterResource painterResource = KClassUtils.painterResource(R.drawable.ic_location_delete, composer, 0);
                    long tint;
                    // Each tint branch opens and closes its own keyed group; the unselected branch
                    // closes its group before computing the constant color.
                    if (gpsLocation.selected) {
                        composer.startReplaceableGroup(1599740119);
                        tint = ((AppColors) composer.consume(CompositionLocals.LocalColorScheme)).error;
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1599740545);
                        composer.endGroup(false);
                        tint = ComposeNodeSetters.colorOf(4290386458L);
                    }
                    IconComposables.icon(painterResource, "Triggers locations removal", composed, tint, composer, 56, 0);
                    return Unit.INSTANCE;
                }
            // Permission dialog with title, message, confirm and deny strings. Confirm runs
            // PermissionCallback(context, callback) and deny runs PermissionDenyAction(1,
            // callback).
            case 12:
                {
                    Context context = (Context) target;
                    NotificationHolder callback = (NotificationHolder) argument;
                    ContentScope contentScope = (ContentScope) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    ((Integer) third).getClass();
                    contentScope.getClass();
                    // The strings are read through composerBox before it is cast, since
                    // stringResource accepts the composer box type.
                    String stringResource = Delay.stringResource(composerBox, R.string.alarms_reminders_permission_dialog_title);
                    String stringResource2 = Delay.stringResource(composerBox, R.string.alarms_reminders_permission_dialog_message);
                    String stringResource3 = Delay.stringResource(composerBox, R.string.background_location_disclosure_button);
                    String stringResource4 = Delay.stringResource(composerBox, R.string.deny);
                    AppComposer composer = (AppComposer) composerBox;
                    boolean changedInstance = composer.changedInstance(context) | composer.changedInstance(callback);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == empty) {
                        rememberedValue = new PermissionCallback(context, callback);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onConfirm = (Function0) rememberedValue;
                    // The deny action depends only on callback, so only that instance is compared.
                    boolean changedInstance2 = composer.changedInstance(callback);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == empty) {
                        rememberedValue2 = new PermissionDenyAction(1, callback);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    PermissionDialog.show(stringResource, stringResource2, stringResource3, stringResource4, null, onConfirm, (Function0) rememberedValue2, composer, 0, 16);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    // Chooses the snap target from the fling velocity and the current page offset.
                    SnapState snapState = (SnapState) target;
                    // Layout direction; it only matters for non-vertical layouts, where a non-Ltr
                    // value flips reversed.
                    DirectionMode layoutDirection = (DirectionMode) argument;
                    float velocity = (Float) first;
                    float previousBound = (Float) second;
                    float nextBound = (Float) third;
                    // Starts from SnapMath.isReversed. For a non-vertical layout with any
                    // direction other than Ltr, the flag is inverted, so which bound counts as
                    // forward swaps.
                    boolean reversed = SnapMath.isReversed(snapState, velocity);
                    if (snapState.layoutInfo().orientation != AxisOrientation.Vertical && layoutDirection != DirectionMode.Ltr) {
                        if (!reversed) {
                            reversed = true;
                        } else {
                            reversed = false;
                        }
                    }
                    int pageCount = snapState.layoutInfo().pageCount;
                    float pageOffset;
                    // With zero pages the offset is forced to 0. Dividing by zero would otherwise
                    // give an infinite or NaN offset.
                    if (pageCount == 0) {
                        pageOffset = 0.0F;
                    } else {
                        pageOffset = SnapMath.scrollOffset(snapState) / pageCount;
                    }
                    // The int cast truncates toward zero, so the fraction keeps the offset's sign:
                    // 2.7 gives 0.7 and -2.7 gives -0.7.
                    float fraction = pageOffset - (int) pageOffset;
                    DensityConverter density = snapState.density;
                    // Velocities whose magnitude is below toPx(400) leave direction at 0. For
                    // example, if that threshold is 1050, a velocity of -1200 sets direction 2 and
                    // a velocity of 900 leaves it at 0.
                    if (!(Math.abs(velocity) < density.toPx(400.0F))) {
                        if (velocity > 0.0F) {
                            direction = 1;
                        } else {
                            direction = 2;
                        }
                    }
                    if (direction == 0) {
                        // A slow fling more than half a page past a boundary snaps by direction.
                        // For example, a fraction of 0.7 with reversed false picks nextBound.
                        if (Math.abs(fraction) > 0.5F) {
                            if (reversed) {
                                snapTarget = previousBound;
                            } else {
                                snapTarget = nextBound;
                            }
                        } else {
                            float absOffset = Math.abs(pageOffset);
                            DensityConverter density2 = snapState.density;
                            SnapConfig snapConfig = SnapDefaults.DEFAULT;
                            // Threshold is |min(toPx(56), extent/2) / extent|. With extent 1000
                            // and toPx(56) = 147 that is 0.147. An absolute offset of 0.1 is below
                            // it, so the bound with smaller magnitude wins (previous -30 beats
                            // next 870). At or above the threshold, reversed decides.
                            if (absOffset >= Math.abs(Math.min(density2.toPx(56.0F), snapState.extent() / 2.0F) / snapState.extent()) ? reversed
                                    : Math.abs(previousBound) < Math.abs(nextBound)) {
                                snapTarget = previousBound;
                            } else {
                                snapTarget = nextBound;
                            }
                        }
                    } else if (direction != 1) {
                        if (direction == 2) {
                            snapTarget = previousBound;
                        }
                    } else {
                        snapTarget = nextBound;
                    }
                    // Returned as a boxed Float because invoke returns Object.
                    return snapTarget;
                }
            // General settings page. Four ScopeLambda instances are remembered with no key, so
            // they are created on the first pass and reused afterwards. Only the fifth lambda is
            // rebuilt when function15 or settingsEntry changes.
            case 14:
                {
                    SettingsEntry settingsEntry = (SettingsEntry) target;
                    Function1 function15 = (Function1) argument;
                    LayoutScope layoutScope = (LayoutScope) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    int intValue = (Integer) third;
                    layoutScope.getClass();
                    // direction is still 0 here, so shouldRun is 1 or 0, and it is turned back
                    // into a boolean for shouldExecute.
                    int shouldRun = (intValue & 0x11) != 16 ? 1 : direction;
                    int skipFlag = intValue & 1;
                    AppComposer composer = (AppComposer) composerBox;
                    if (composer.shouldExecute(skipFlag, shouldRun != 0)) {
                        Modifier composed = SizeModifiers.fillMaxWidth(modifierDefaults, 1.0F);
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new ScopeLambda(1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function1 scopeLambda1 = (Function1) rememberedValue;
                        Object rememberedValue2 = composer.rememberedValue();
                        if (rememberedValue2 == empty) {
                            rememberedValue2 = new ScopeLambda(3);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        Function1 scopeLambda3 = (Function1) rememberedValue2;
                        Object rememberedValue3 = composer.rememberedValue();
                        if (rememberedValue3 == empty) {
                            rememberedValue3 = new ScopeLambda(4);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        Function1 scopeLambda4 = (Function1) rememberedValue3;
                        Object rememberedValue4 = composer.rememberedValue();
                        if (rememberedValue4 == empty) {
                            rememberedValue4 = new ScopeLambda(11);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        Function1 scopeLambda11 = (Function1) rememberedValue4;
                        // Equality check on function15 and an instance check on settingsEntry,
                        // combined with | so that both comparisons always run.
                        boolean changed = composer.changed(function15) | composer.changedInstance(settingsEntry);
                        Object rememberedValue5 = composer.rememberedValue();
                        if (changed || rememberedValue5 == empty) {
                            rememberedValue5 = new LambdaDispatcher3(24, function15, settingsEntry);
                            composer.updateRememberedValue(rememberedValue5);
                        }
                        Delay.settingsPage(settingsEntry, "general", composed, null, scopeLambda1, scopeLambda3, scopeLambda4, scopeLambda11, (Function1) rememberedValue5,
                                composer, 115016112);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // App icon settings row, topped with a padding argument of 8. Its trailing content is
            // a keyed composable lambda wrapping SwitchingLambda(17, detailsEnabled), and its
            // click runs SettingsLambda(settingsEntry, 11).
            case 15:
                {
                    SettingsEntry settingsEntry = (SettingsEntry) target;
                    ListStateFlow detailsEnabled = (ListStateFlow) argument;
                    ComposeScopeHolder section = (ComposeScopeHolder) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    int intValue = (Integer) third;
                    section.getClass();
                    int shouldRun = (intValue & 0x11) != 16 ? 1 : direction;
                    int skipFlag = intValue & 1;
                    AppComposer composer = (AppComposer) composerBox;
                    if (composer.shouldExecute(skipFlag, shouldRun != 0)) {
                        String stringResource = Delay.stringResource(composer, R.string.app_icon);
                        Modifier composed = CoroutineHelpers.paddingEdges(ModifierDefaults.instance, 0.0F, 8.0F, 0.0F, 0.0F, 13);
                        // The composable lambda is obtained on every pass with the same fixed key,
                        // wrapping a fresh SwitchingLambda over the captured state.
                        ComposableBlock composableBlock = ContentLayout.composableLambda(408362047, new SwitchingLambda(17, detailsEnabled), composer);
                        // The click lambda is rebuilt only when the entry instance changes.
                        boolean changedInstance = composer.changedInstance(settingsEntry);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == empty) {
                            rememberedValue = new SettingsLambda(settingsEntry, 11);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ResultUtils.iconWithLabel(R.drawable.ic_overdrop_status2, stringResource, composed, null, 0L, false, composableBlock, (Function0) rememberedValue, composer,
                                1573248, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Section title with a padding argument of 80. Its label comes from the element that
            // CollectionsKt.C returns for list, and that element must be a ChoiceItem or the cast
            // fails.
            case 16:
                {
                    List list = (List) target;
                    Function1 callback = (Function1) argument;
                    ContentScope contentScope = (ContentScope) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    ((Integer) third).getClass();
                    contentScope.getClass();
                    SettingsRowComposable.sectionTitle(CoroutineHelpers.padding(modifierDefaults, 0.0F, 80.0F, 0.0F, 0.0F), ((ChoiceItem) CollectionsKt.C(list)).label, callback, composerBox, 6);
                    return Unit.INSTANCE;
                }
            // Radar hint box with a height of 160, made clickable through
            // StateFunction(booleanState, 13). The box shows the radar hint text and the captured
            // radar icon.
            case 17:
                {
                    BooleanState2 booleanState = (BooleanState2) target;
                    RadarIcon radarIcon = (RadarIcon) argument;
                    ContentScope contentScope = (ContentScope) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    ((Integer) third).getClass();
                    contentScope.getClass();
                    Modifier height = SizeModifiers.height(modifierDefaults, 160.0F);
                    AppComposer composer = (AppComposer) composerBox;
                    Object rememberedValue = composer.rememberedValue();
                    InteractionSourceState interactionSource = (InteractionSourceState) (rememberedValue == empty ? FontLoader.rememberInteractionSource(composer) : rememberedValue);
                    // Uses equality-based changed, so a different but equal state object keeps the
                    // remembered click function.
                    boolean changed = composer.changed(booleanState);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed || rememberedValue2 == empty) {
                        rememberedValue2 = new StateFunction(booleanState, 13);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ComposeNodeSetters.hintBox(AppHelpers.clickableWithIndication(height, interactionSource, null, false, (Function0) rememberedValue2, 28), Delay.stringResource(composer, R.string.radar_hint_text),
                            false, radarIcon, composer, 0, 4);
                    return Unit.INSTANCE;
                }
            // Background-location disclosure dialog. Confirm runs CallbackCleanup(11,
            // permissionState, permissionRequest), and deny runs
            // DisclosureDenyAction(permissionRequest, 0).
            case 18:
                {
                    PermissionState permissionState = (PermissionState) target;
                    PermissionRequest permissionRequest = (PermissionRequest) argument;
                    ContentScope contentScope = (ContentScope) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    ((Integer) third).getClass();
                    contentScope.getClass();
                    String stringResource = Delay.stringResource(composerBox, R.string.background_location_disclosure_title);
                    String stringResource2 = Delay.stringResource(composerBox, R.string.background_location_disclosure_body);
                    String stringResource3 = Delay.stringResource(composerBox, R.string.background_location_disclosure_button);
                    String stringResource4 = Delay.stringResource(composerBox, R.string.deny);
                    AppComposer composer = (AppComposer) composerBox;
                    // The confirm action tracks both values, while the deny action below tracks
                    // only the request instance.
                    boolean changed = composer.changed(permissionState) | composer.changedInstance(permissionRequest);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new CallbackCleanup(11, permissionState, permissionRequest);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onConfirm = (Function0) rememberedValue;
                    boolean changedInstance = composer.changedInstance(permissionRequest);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance || rememberedValue2 == empty) {
                        rememberedValue2 = new DisclosureDenyAction(permissionRequest, 0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    PermissionDialog.show(stringResource, stringResource2, stringResource3, stringResource4, null, onConfirm, (Function0) rememberedValue2, composer, 0, 16);
                    return Unit.INSTANCE;
                }
            // Builds an animated color source inside a replaceable group, then returns whatever
            // Modifier function1 builds from a Function0 that reads the animation state.
            case 19:
                {
                    Function0 function05 = (Function0) target;
                    Function1 function1 = (Function1) argument;
                    Modifier modifier = (Modifier) first;
                    ComposerBox composerBox = (ComposerBox) second;
                    ((Integer) third).getClass();
                    AppComposer composer = (AppComposer) composerBox;
                    composer.startReplaceableGroup(759876635);
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == empty) {
                        // The derived state is created from function05 on the first pass only.
                        // Later passes reuse it even if a different function05 is captured.
                        rememberedValue = FlowBuilder.derivedState(function05);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ListStateFlow flow = (ListStateFlow) rememberedValue;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == empty) {
                        // The animatable is seeded from the flow's value at the moment of first
                        // creation. Converter, threshold and 8 are passed alongside that initial
                        // value.
                        long initialValue = ((ColorValueHolder) flow.getValue()).value;
                        ColorValueHolder colorValueHolder = new ColorValueHolder(initialValue);
                        ValueConverter converter = ColorSchemeDefaults.CONVERTER;
                        long threshold = ColorSchemeDefaults.THRESHOLD;
                        ColorValueHolder colorValueHolder2 = new ColorValueHolder(threshold);
                        rememberedValue2 = new AnimatableValue(colorValueHolder, converter, colorValueHolder2, 8);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    AnimatableValue animatable = (AnimatableValue) rememberedValue2;
                    Unit unit = Unit.INSTANCE;
                    boolean changedInstance = composer.changedInstance(animatable);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changedInstance || rememberedValue3 == empty) {
                        // The coroutine task links the flow to the animatable and is rebuilt only
                        // when the animatable instance changes; it is launched with the constant
                        // Unit key.
                        rememberedValue3 = new CoroutineTask2(flow, animatable, null, 19);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    CoroutineHelpers.launchedEffect(composer, unit, (Function2) rememberedValue3);
                    AnimationStateHolder anim = animatable.animationState;
                    boolean changed = composer.changed(anim);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed || rememberedValue4 == empty) {
                        // Wraps the animation state in a LazyValueProvider, so function1 receives
                        // a Function0 rather than a value read at composition time.
                        rememberedValue4 = new LazyValueProvider(anim, 2);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Modifier result = (Modifier) function1.invoke((Function0) rememberedValue4);
                    composer.endGroup(false);
                    // The group is closed before returning, so the caller receives the Modifier
                    // with the group stack balanced.
                    return result;
                }
            // Loads a typeface for the query and applies it to the span range [start, end).
            // Missing options fall back to FontOptions.DEFAULT, a missing weight to 0, and a
            // missing style to 65535.
            default:
                {
                    Spannable spannable = (Spannable) target;
                    TypefaceHolder dynamicTypefaceHolder = (TypefaceHolder) argument;
                    QueryHolder fontQuery = (QueryHolder) first;
                    int start = (Integer) second;
                    int end = (Integer) third;
                    FontFamilyKey family = fontQuery.family;
                    FontOptions requestedOptions = fontQuery.options;
                    FontOptions options = requestedOptions == null ? FontOptions.DEFAULT : requestedOptions;
                    FontWeightValue raw = fontQuery.weight;
                    int weight = raw != null ? raw.value : direction;
                    FontStyleValue fontStyle = fontQuery.style;
                    int fontStyleValue = fontStyle != null ? fontStyle.value : 65535;
                    FontLoaderHolder holders = (FontLoaderHolder) dynamicTypefaceHolder.loaderHolder;
                    // The cached loader is called with the resolved family, options, weight and
                    // style. Its result is either a FontSuccess or another FontResult handled
                    // below.
                    FontResult result = ((CachedFontLoader) holders.loader).loadWithOptions(family, options, weight, fontStyleValue);
                    Typeface loadedTypeface;
                    // Any result other than FontSuccess is chained onto holders.previous through a
                    // new MultiTypeHolder, and that holder's primary value is used as the
                    // typeface.
                    if (!(result instanceof FontSuccess)) {
                        MultiTypeHolder lastLoaded = holders.previous;
                        Object loaded = (holders.previous = new MultiTypeHolder(result, lastLoaded)).primary;
                        // getClass acts as a null check and throws NullPointerException before the
                        // cast if no typeface was produced.
                        loaded.getClass();
                        loadedTypeface = (Typeface) loaded;
                    } else {
                        Object loaded = ((FontSuccess) result).value;
                        loaded.getClass();
                        loadedTypeface = (Typeface) loaded;
                    }
                    // The value 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted
                    // exactly at start or end does not take on this typeface.
                    spannable.setSpan(new TypefaceSpanApplier(1, loadedTypeface), start, end, 33);
                    return Unit.INSTANCE;
                }
        }
    }
}
