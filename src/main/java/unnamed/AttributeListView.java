/*
 * Rebuilds an annotated string at construction by copying every span that a transform returns for
 * each annotation. During composition it walks the string's ranges and emits one clickable,
 * pointer-aware region for each non-empty range. When a range's item carries at least one style,
 * the current interaction bits and the styles go to Render, which restarts a keyed effect whenever
 * any of them changes. Interaction sources, callbacks and toggle state are kept in composer slots
 * across recompositions, so the group keys and the order of remembered reads must stay the same.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds annotated text and composes an interactive region for each non-empty annotated range.
 **/
public final class AttributeListView {

    public final ActionCache actions;

    public final MutableValue render = IconResolver2.mutableValueOf(null);
    /**
     * The constructor replaces this with the rebuilt string, and Content reads it again on each
     * composition.
     */
    public AnnotatedString source;

    public AttributeListView(AnnotatedString source) {
        super();
        // The transform is applied to each annotation's span list, and every element it returns is
        // cast to RangeItem below.
        LambdaDispatcher2 transform = new LambdaDispatcher2(11);
        source.getClass();
        AnnotatedBuilder builder = new AnnotatedBuilder(source);
        ArrayList annotations = builder.annotations;

        ArrayList mapped = new ArrayList(annotations.size());
        int index = 0;
        for (int count = annotations.size(); index < count; index++) {
            List spans = (List) transform.invoke(((Annotation) annotations.get(index)).getSpans(Integer.MIN_VALUE));
            ArrayList copies = new ArrayList(spans.size());
            int spanIndex = 0;
            for (int spanCount = spans.size(); spanIndex < spanCount; spanIndex++) {
                RangeItem span = (RangeItem) spans.get(spanIndex);
                // Each returned range is copied into a new Annotation with the same tag, bounds
                // and item, so the rebuilt list holds only transformed spans.
                copies.add(new Annotation(span.tag, span.start, span.end, span.item));
            }

            CollectionHelpers.addAll(mapped, copies);
        }

        // The builder's own list is cleared and refilled in place before build, because build
        // reads that list; an annotation whose transform returns no spans drops out.
        annotations.clear();
        annotations.addAll(mapped);
        this.source = builder.build();
        this.actions = new ActionCache();
    }

    /**
     * Clamps a range to the end offset of the layout's last line. With that end at 40, a range
     * 35..50 becomes a copy ending at 40, while 45..50 returns null because it starts past the
     * laid-out text.
     */
    public static RangeItem trimToBounds(RangeItem item, TextLayoutInfo limit) {
        LineLayout layoutInput = limit.layout;
        int offsetFromRight = layoutInput.getLineEnd(layoutInput.lineCount - 1, false);
        if (item.start < offsetFromRight)
            return RangeItem.copy(item, null, Math.min(item.end, offsetFromRight), 11);
        return null;
    }

    /**
     * Composes the interactive regions for the annotated ranges.
     */
    public final void Content(ComposerBox changed, int flags) {
        Composer value = (Composer) changed;
        value.startGroup(1154651354);
        // 4 marks this view as changed and 2 as unchanged, and the caller's flag bits are ORed in
        // on top.
        int dirty = (value.changed(this) ? 4 : 2) | flags;
        // Composition runs unless bit 1 is clear and the view is marked unchanged, that is unless
        // the low two bits read exactly 2.
        if (value.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ViewContext ctx = (ViewContext) value.consume(CompositionLocals.LocalViewContext);
            AnnotatedString source = this.source;
            List ranges = source.getRanges(source.text.length());
            int index = 0;
            for (int count = ranges.size(); index < count; index += 1) {
                RangeItem target = (RangeItem) ranges.get(index);
                int start = target.start;
                Object holder = target.item;
                // A zero-length range gets no region, but it still opens and closes an empty
                // replace group under the key the other empty branches use, so the group structure
                // stays aligned between compositions.
                if (start != target.end) {
                    value.startReplaceGroup(725478935);
                    Object remembered = value.rememberedValue();
                    CacheMarker empty = ComposeCacheKeys.EMPTY;
                    // EMPTY marks a slot that was never written, so an interaction source is
                    // created when the slot holds nothing.
                    if (remembered == empty) {
                        remembered = FontLoader.remember(value);
                    }

                    InteractionSource interactionSource = (InteractionSource) remembered;
                    ItemLambda render = new ItemLambda(9, this, target);
                    Modifier base = BaseModifier.INSTANCE;
                    base = ModifierHelpers.wrap(base, render);

                    remembered = value.rememberedValue();
                    // The pointer lambda is remembered once and then reused, so the pointer
                    // modifier gets the same function object on every recomposition.
                    if (remembered == empty) {
                        remembered = new LambdaDispatcher2(12);
                        value.updateRememberedValue(remembered);
                    }
                    // Pointer handling goes on first, then the click lambda, then the interaction
                    // source, and the pointer style is added last.
                    Modifier adjusted = ModifierUtils.combine(PointerModifier.attach(base, false, (Function1) remembered).then(
                            new ClickLambda(new ClickCallback(0, this, target))),
                            interactionSource);
                    SurfaceDefaults.INSTANCE.getClass();
                    adjusted = ClickAreaFactory.withPointer(adjusted, UiHelpersKt.timeoutHigh);

                    // The non-short-circuit | makes all three changed checks run, which keeps the
                    // composer's slot reads in step; the cleanup callback is rebuilt when the
                    // view, the range or the context changes.
                    boolean invalid = value.changed(this) | value.changedValue(target) | value.changed(ctx);
                    remembered = value.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new CallbackCleanup(this, target, ctx);
                        value.updateRememberedValue(remembered);
                    }

                    Modifier enhanced = AppHelpers.clickable(adjusted, interactionSource, (Function0) remembered);
                    ComposableHelpers.emit(enhanced, value, 0);

                    // The item of every non-empty range must be an ItemHolder, or this cast
                    // throws.
                    ItemHolder link = (ItemHolder) holder;
                    QuadHolder quad = link.getStyles();
                    if (quad != null) {
                        // The styled branch runs only when at least one of the four style slots is
                        // set; a null style holder or four null slots leads to the empty group.
                        if (quad.first != null || quad.second != null || quad.third != null || quad.fourth != null) {
                            value.startReplaceGroup(726303039);
                            remembered = value.rememberedValue();
                            if (remembered == empty) {
                                remembered = new ToggleState(interactionSource);
                                value.updateRememberedValue(remembered);
                            }
                            ToggleState holder2 = (ToggleState) remembered;
                            Unit unit = Unit.INSTANCE;
                            remembered = value.rememberedValue();
                            if (remembered == empty) {
                                remembered = new EffectLambda(holder2, null, 23);
                                value.updateRememberedValue(remembered);
                            }
                            // The effect's only key is Unit, and Unit stays the same across
                            // recompositions.
                            CoroutineHelpers.runEffect(value, unit, (Function2) remembered);


                            ViewFlags flags2 = holder2.flags;
                            ViewFlags flags3 = holder2.flags;
                            // The three flag bits are sampled on each recomposition and passed to
                            // Render as effect keys, so a change in any one of them restarts
                            // Render's effect.
                            Boolean hasBit2 = (flags2.intValue() & 2) != 0;
                            Boolean hasBit1 = (flags3.intValue() & 1) != 0;
                            Boolean hasBit4 = (flags3.intValue() & 4) != 0;
                            // Styles are re-read for each slot, and a null holder gives null for
                            // that slot instead of throwing.
                            quad = link.getStyles();
                            Resource first = quad != null ? quad.first : null;
                            quad = link.getStyles();
                            Resource second = quad != null ? quad.second : null;

                            quad = link.getStyles();
                            Resource third = quad != null ? quad.third : null;

                            quad = link.getStyles();
                            Resource fourth = quad != null ? quad.fourth : null;
                            invalid = value.changed(this) | value.changedValue(target);
                            remembered = value.rememberedValue();
                            if (invalid || remembered == empty) {
                                remembered = new ItemLambda(this, target, holder2);
                                value.updateRememberedValue(remembered);
                            }
                            // dirty << 6 & 0x380 moves this view's change bits into Render's slot:
                            // 4 becomes 256, which Render reads as changed, and 2 becomes 128,
                            // which it reads as unchanged.
                            this.Render(new Object[] {hasBit2, hasBit1, hasBit4, first, second, third, fourth}, (Function1) remembered, value, dirty << 6 & 0x380);
                            value.endGroup(false);
                        } else {
                            value.startReplaceGroup(716130110);
                            value.endGroup(false);
                        }
                    } else {
                        value.startReplaceGroup(716130110);
                        value.endGroup(false);
                    }

                    value.endGroup(false);
                } else {
                    value.startReplaceGroup(716130110);
                    value.endGroup(false);
                }
            }
        } else {
            // When nothing changed, the previously composed content is kept as it is.
            value.skipToGroupEnd();
        }

        // A restartable scope stores a lambda with the same flags, so this method can recompose on
        // its own.
        RecomposeScope scope = value.endRestartGroup();
        if (scope != null)
            scope.block = new SwitchingLambda(flags, 28, this);
    }

    /**
     * Runs an effect keyed on the block and the given values.
     */
    public final void Render(Object[] values, Function1 block, ComposerBox composerBox, int changed) {
        Composer composer = (Composer) composerBox;
        composer.startGroup(-2083052099);
        int dirty = changed;
        // Bits 0x30 describe block, 32 for changed and 16 for unchanged; the check is skipped when
        // the caller already set either bit.
        if ((changed & 0x30) == 0) {
            dirty = (composer.changed(block) ? 32 : 16) | changed;
        }

        // Bits 0x180 do the same for this view, 256 for changed and 128 for unchanged.
        dirty |= (changed & 0x180) == 0 ? (composer.changed(this) ? 256 : 128) : 0;

        // The values are compared inside a movable group keyed by their count, so arrays of
        // different lengths use separate slots; a changed length or any changed value sets bit 4.
        composer.startMovableGroup(-358306546, values.length);
        boolean lengthChanged = composer.changed(values.length);
        dirty |= lengthChanged ? 4 : 0;
        for (Object value : values) {
            dirty |= composer.changed(value) ? 4 : 0;
        }
        composer.endGroup(false);
        // If no value bit is set, 2 records that every value is unchanged.
        if ((dirty & 14) == 0) {
            dirty |= 2;
        }
        // 147 masks the value, block and view slots plus bit 1, and work is skipped only when they
        // read 146, which is 2 + 16 + 128, each slot unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            ArgsBuilder argBuilder = new ArgsBuilder(2);
            List<Object> args = argBuilder.list;

            args.add(block);
            // The keys are block followed by every value, so the seven values from Content give
            // eight keys and a change in any of them restarts the effect.
            argBuilder.addSpread(values);
            Object[] keys = args.toArray(new Object[args.size()]);

            // (dirty & 0x70) == 32 means block changed, and in that case, or when this view
            // changed, the remembered lambda is rebuilt.
            boolean changed1 = composer.changed(this) | ((dirty & 0x70) == 32 ? true : false);
            Object rememberedValue = composer.rememberedValue();
            if (changed1 || rememberedValue == ComposeCacheKeys.EMPTY) {
                rememberedValue = new ChangeLambda(this, block, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            CoroutineHelpers.runEffectWithKeys(keys, (Function1) rememberedValue, composer);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the original changed argument rather than dirty, so a
            // restart works out the change bits again.
            scope.block = new RecomposeLambda(this, values, block, changed, 21);
        }
    }
}
