/*
 * Implements one three-argument callback whose behaviour is fixed by an integer variant chosen at
 * construction. Each variant emits a different piece of Compose UI through the composer passed as
 * the second argument. Most variants read the changed flags from the third argument to decide
 * whether to run, then either emit content or call skipToGroupEnd. A few variants emit on every
 * call without checking those flags. Variant 0 returns a Modifier built around a remembered color
 * lambda, and the default branch returns a resolved label string. Every other branch returns Unit,
 * except that variant 26 returns null after its DispatchOptions.unreachable() call.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import widget.dd.com.overdrop.free.R;

/**
 * Instances differ only in variant, which is final and is read on every call to invoke, so a given
 * instance always runs the same branch.
 */
public final class ComposeContentLambda implements TriFunction {
    /**
     * Selects the switch branch in invoke. The values 0 to 28 have explicit cases; any other
     * value, including a negative one, falls to the default branch that returns a label string.
     */
    public final int variant;

    /**
     * The constructor does no range check. An out-of-range variant shows up only in invoke, where
     * it takes the default branch.
     */
    public ComposeContentLambda(int variant) {
        this.variant = variant;
    }

    // Each variant is a separate composable lambda; bit 0 of the changed flags forces execution.
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Only variants 15 and 16 read this, as the arrangement passed to
        // rememberBoxMeasurePolicy.
        VerticalArrangement arrangement = Arrangements.DEFAULT_VERTICAL;
        // Stays null unless variant 26 takes its null-receiver path. That branch returns this
        // local, so a null can come back from the other path.
        Unit unit = null;
        // OR-ed into the changed flags when the argument differs from the stored one, while 2 is
        // OR-ed when it matches. So in variants 6, 8, 10, 23, 24, 25 and 26, bits 1 and 2 end up
        // as 2 or 4.
        int changedMask = 4;
        ModifierDefaults modifierBase = ModifierDefaults.INSTANCE;
        // The ternaries below return these two locals. disabled is returned when bit 4 is set and
        // bit 0 is clear; enabled is returned unless the masked flags equal 18.
        boolean enabled = true;
        boolean disabled = false;
        switch (variant) {
            case 0:
                {
                    Modifier modifier = (Modifier) receiver;
                    UiComposer composer = (UiComposer) composerArg;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    // Opens a group with this fixed key. The endGroup(false) below closes it
                    // before the Modifier is returned, and this branch has no path that leaves the
                    // group open.
                    impl.startGroup(-2126899193);
                    // Reads the color as a long from the LOCAL_COLOR composition local.
                    // changedLong then compares it with the value stored for this position.
                    long color = ((ColorValue) impl.consume(ColorLocals.LOCAL_COLOR)).value;
                    boolean colorChanged = impl.changedLong(color);
                    Object remembered = impl.rememberedValue();
                    // Builds a new ColorLambda only when the color differs from the stored one or
                    // the slot still holds the empty sentinel. Otherwise it reuses the stored
                    // instance, so an unchanged color yields the same function object again.
                    if (colorChanged || remembered == RememberSentinel.EMPTY) {
                        remembered = new ColorLambda(0, color);
                        impl.updateRememberedValue(remembered);
                    }
                    // Chains the lambda modifier after the receiver's own elements rather than
                    // replacing them. This is the only numbered branch that returns a Modifier
                    // instead of Unit.
                    Modifier result = modifier.then(KClassUtils.lambdaModifier(modifierBase, (Function1) remembered));
                    impl.endGroup(false);
                    return result;
                }
            case 1:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // shouldRun is false only when bit 4 is set and bit 0 is clear. For example,
                    // changed=16 gives 16&0x11=16, so false; changed=17 gives 17, so true;
                    // changed=0 gives 0, so true. Most variants below repeat this test.
                    boolean shouldRun = (changed & 0x11) != 16 ? true : disabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    // When shouldExecute returns false, the else branch calls skipToGroupEnd
                    // instead of emitting anything.
                    if (impl.shouldExecute(force, shouldRun)) {
                        // Emits a spacer 24 high; variant 21 emits the identical spacer.
                        SpacerComposables.Spacer(impl, Sizing.height(modifierBase, 24.0F));
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16 ? true : disabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // Same title as variant 27, except that this one uses 36 as its first
                        // padding value where variant 27 uses 44.
                        String text = Delay.stringResource(impl, R.string.free);
                        NotificationHeaderComposable.Title(PaddingModifiers.padding(ModifierDefaults.INSTANCE, 36.0F, 0.0F, 0.0F, 0.0F, 14), null, false, text, 0L, impl, 6, 22);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16 ? true : disabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // Gold subtitle: the first two padding values are 36 and 24, and
                        // ColorPalette.GOLD is passed as its color argument.
                        String text = Delay.stringResource(impl, R.string.gold);
                        NotificationHeaderComposable.Subtitle(PaddingModifiers.padding(ModifierDefaults.INSTANCE, 36.0F, 24.0F, 0.0F, 0.0F, 12), text, 0L, ColorPalette.GOLD, impl, 3078, 4);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16 ? true : disabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // Spacer that fills the maximum width; no height is set on it here.
                        SpacerComposables.Spacer(impl, BaseEmitter.fillMaxWidth(modifierBase));
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    // Runs on every call: changedArg is never read, and composerArg is passed
                    // without a cast to UiComposerImpl.
                    String text = Delay.stringResource(composer, R.string.app_icon_gallery_hint);
                    ComposeNodeSetters.Caption(PaddingModifiers.padding(ModifierDefaults.INSTANCE, 72.0F, 0.0F, 0.0F, 12.0F, 6), text, true, null, composer, 390, 8);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Function2 content = (Function2) receiver;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // The receiver is compared only when bits 1 and 2 are both clear; bits the
                    // caller already set are kept. For example, changed=16 with the same content
                    // gives 16|2=18, and a different content gives 16|4=20.
                    if ((changed & 6) == 0) {
                        changed |= !((UiComposerImpl) composer).changedInstance(content) ? 2 : changedMask;
                    }
                    // (changed & 0x13)==18 means bit 1 is set (argument unchanged), bit 4 is set
                    // and bit 0 is clear. Only that combination skips: 18 gives false, while
                    // 20&0x13=16 gives true.
                    boolean shouldRun = (changed & 0x13) == 18 ? false : enabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // Passes only bits 1 to 3 to the inner content as its flags, dropping bits
                        // 0 and 4. For example, 20 becomes 4 and 18 becomes 2.
                        content.invoke(impl, changed & 0xe);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16 ? true : disabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // Uses the platform's OK string from android.R rather than the app's R. It
                        // is drawn in the theme's titleStyle and onSurface color, both read from
                        // composition locals.
                        String text = Delay.stringResource(impl, android.R.string.ok);
                        ThemeTextStyle style = ((ThemeTypography) impl.consume(CompositionLocals.LOCAL_TYPOGRAPHY)).titleStyle;
                        TextComposables.Text(text, null, ((ThemeColors) impl.consume(CompositionLocals.LOCAL_COLOR_SCHEME)).onSurface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, impl,
                                0, 0, 65530);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    ToggleItemData item = (ToggleItemData) receiver;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same flag logic as variant 6, but the item is compared with changed()
                    // instead of changedInstance(). Variants 24 and 25 repeat this branch line for
                    // line.
                    if ((changed & 6) == 0) {
                        changed |= !((UiComposerImpl) composer).changed(item) ? 2 : changedMask;
                    }
                    boolean shouldRun = (changed & 0x13) == 18 ? false : enabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // ToggleRow receives changed & 0xe, which carries the item comparison made
                        // above.
                        BaseEmitter.ToggleRow(item, null, null, impl, changed & 0xe);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same skip rule as the ternary form used elsewhere, written as a plain
                    // comparison.
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // Walks SettingsItems.ITEMS in iteration order and emits one SettingsItem
                        // for each entry.
                        Iterable items = SettingsItems.ITEMS;
                        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
                        for (SettingEntry entry : (Iterable<SettingEntry>) items) {
                            // Gets the icon resource id by invoking the entry's iconProvider with
                            // the composer and 0. The result is unboxed with Number.intValue
                            // before painterResource loads it.
                            IconPainter icon = KClassUtils.painterResource(((Number) entry.iconProvider.invoke(impl, 0)).intValue(), impl, 0);
                            String title = Delay.stringResource(impl, entry.titleRes);
                            Number summary = entry.summaryRes;
                            // The summary lookup gets its own fixed-key group, opened and closed
                            // within each loop pass. Groups therefore stay balanced for any number
                            // of entries, including none.
                            impl.startGroup(-789094618);
                            String summaryText = Delay.stringResource(impl, summary.intValue());
                            impl.endGroup(false);
                            SettingsItems.SettingsItem(64, impl, icon, null, title, summaryText);
                            list.add(Unit.INSTANCE);
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ColorOption option = (ColorOption) receiver;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        // Same comparison as variant 8, applied to the ColorOption receiver.
                        changed |= !((UiComposerImpl) composer).changed(option) ? 2 : changedMask;
                    }
                    boolean shouldRun = (changed & 0x13) != 18;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // The modifier is built from nested calls, innermost first: symmetric
                        // padding of PADDING_SMALL, then width 1, then height PADDING_LARGE, then
                        // a background in option.color with FlatShape. The option's color is the
                        // only value that changes between calls.
                        DividerComposables.Divider(DelayUtils.background(Sizing.height(Sizing.width(PaddingModifiers.paddingSymmetric(modifierBase, 0.0F, Dimens.PADDING_SMALL, 1), 1.0F), Dimens.PADDING_LARGE), option.color, FlatShape.INSTANCE), impl, 0);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16 ? true : disabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // Title with only its text set. Variants 12 and 13 are identical apart
                        // from the string resource.
                        NotificationHeaderComposable.Title(null, null, false, Delay.stringResource(impl, R.string.data), 0L, impl, 0, 23);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16 ? true : disabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        NotificationHeaderComposable.Title(null, null, false, Delay.stringResource(impl, R.string.services), 0L, impl, 0, 23);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16 ? true : disabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        NotificationHeaderComposable.Title(null, null, false, Delay.stringResource(impl, R.string.category_style), 0L, impl, 0, 23);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16 ? true : disabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // Shows the happy_giftbox Lottie composition at size 40 with a fourth
                        // padding value of 4. getValue() reads the current composition from the
                        // state returned by rememberLottieComposition.
                        PainterBase.Image(PaddingModifiers.padding(Sizing.size(modifierBase, 40.0F), 0.0F, 0.0F, 0.0F, 4.0F, 7),
                                Launcher.rememberLottieComposition(new LottieSpec(R.raw.happy_giftbox), impl).getValue(), new FitContentScale(), impl, 6);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // Inline column node: title text between two spacers
                        LayoutPolicy measurePolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(arrangement, Alignments.topStart, impl, 0);
                        // Folds the 64-bit composite key hash into an int by XOR-ing its high half
                        // into its low half. For example, 0x0000000100000002 gives 1 ^ 2 = 3.
                        long keyHash = impl.compositeKeyHash;
                        int hash = (int) (keyHash ^ keyHash >>> 32);
                        // Captures the current composition locals, which the SetDensity applier
                        // stores on the node below.
                        LocalValueMap localMap = impl.currentLocalMap();
                        Modifier modifier = JobInvoker.materialize(impl, modifierBase);
                        NodeFactory factory = ComposeNodeAppliers.Constructor;
                        impl.startNode();
                        // A new node is constructed only while the composer is inserting.
                        // Otherwise the existing node at this position is reused, and the setters
                        // below run in both cases.
                        if (impl.inserting) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        // The setters run in the order written: measure policy, locals, key hash,
                        // reset, then modifier. The children are emitted only after all of them.
                        ComposeNodeSetters.set(impl, measurePolicy, ComposeNodeAppliers.SetMeasurePolicy);
                        ComposeNodeSetters.set(impl, localMap, ComposeNodeAppliers.SetDensity);
                        ComposeNodeSetters.setInt(impl, hash, ComposeNodeAppliers.SetCompositeKeyHash);
                        ComposeNodeSetters.reset(impl, ComposeNodeAppliers.ResetNode);
                        ComposeNodeSetters.set(impl, modifier, ComposeNodeAppliers.SetModifier);
                        SpacerComposables.Spacer(impl, Sizing.height(modifierBase, 32.0F));
                        String text = Delay.stringResource(impl, R.string.map_layers_title);
                        ThemeTextStyle style = ((ThemeTypography) impl.consume(CompositionLocals.LOCAL_TYPOGRAPHY)).bodyStyle;
                        TextComposables.Text(text, null, ((ThemeColors) impl.consume(CompositionLocals.LOCAL_COLOR_SCHEME)).onSurface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, impl,
                                0, 0, 65530);
                        SpacerComposables.Spacer(impl, Sizing.height(modifierBase, 10.0F));
                        // endGroup(true) closes the node opened by startNode, so the two spacers
                        // and the text between them become that node's children.
                        impl.endGroup(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // Inline column node: title text between two spacers
                        LayoutPolicy measurePolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(arrangement, Alignments.topStart, impl, 0);
                        long keyHash = impl.compositeKeyHash;
                        int hash = (int) (keyHash ^ keyHash >>> 32);
                        LocalValueMap localMap = impl.currentLocalMap();
                        Modifier modifier = JobInvoker.materialize(impl, modifierBase);
                        NodeFactory factory = ComposeNodeAppliers.Constructor;
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        ComposeNodeSetters.set(impl, measurePolicy, ComposeNodeAppliers.SetMeasurePolicy);
                        ComposeNodeSetters.set(impl, localMap, ComposeNodeAppliers.SetDensity);
                        ComposeNodeSetters.setInt(impl, hash, ComposeNodeAppliers.SetCompositeKeyHash);
                        ComposeNodeSetters.reset(impl, ComposeNodeAppliers.ResetNode);
                        ComposeNodeSetters.set(impl, modifier, ComposeNodeAppliers.SetModifier);
                        SpacerComposables.Spacer(impl, Sizing.height(modifierBase, 32.0F));
                        // Apart from this string, the branch repeats variant 15: same node setup,
                        // spacers, style and color.
                        String text = Delay.stringResource(impl, R.string.radar_layers_title);
                        ThemeTextStyle style = ((ThemeTypography) impl.consume(CompositionLocals.LOCAL_TYPOGRAPHY)).bodyStyle;
                        TextComposables.Text(text, null, ((ThemeColors) impl.consume(CompositionLocals.LOCAL_COLOR_SCHEME)).onSurface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, impl,
                                0, 0, 65530);
                        SpacerComposables.Spacer(impl, Sizing.height(modifierBase, 10.0F));
                        impl.endGroup(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16 ? true : disabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // Same Lottie image as variant 14, at size 24 and with no padding.
                        PainterBase.Image(Sizing.size(modifierBase, 24.0F), Launcher.rememberLottieComposition(new LottieSpec(R.raw.happy_giftbox), impl).getValue(), new FitContentScale(), impl, 6);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    // Like variant 5, this emits the caption on every call without reading the
                    // changed flags.
                    String text = Delay.stringResource(composer, R.string.enable_to_activate_notification_settings);
                    ComposeNodeSetters.Caption(PaddingModifiers.padding(ModifierDefaults.INSTANCE, 20.0F, 0.0F, 20.0F, 4.0F, 2), text, false, null, composer, 6, 12);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16 ? true : disabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        SpacerComposables.Spacer(impl, Sizing.height(modifierBase, 12.0F));
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16 ? true : disabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // Passes insets of 20, 20, 20 and 16 to Spacing.Spacer.
                        Spacing.Spacer(new InsetValues(20.0F, 20.0F, 20.0F, 16.0F), impl, 6);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16 ? true : disabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        SpacerComposables.Spacer(impl, Sizing.height(modifierBase, 24.0F));
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    // Runs on every call with no changed-flag check. It passes
                    // Sizing.width(modifierBase, 0.5F) together with a separate 0.5F argument.
                    SettingsRowComposable.SettingsRow(Sizing.width(modifierBase, 0.5F), 0.5F, composer, 54);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    // Unboxes the receiver, so a null receiver throws NullPointerException at this
                    // line.
                    boolean checked = (Boolean) receiver;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        // Compares the value with changedBoolean and then ORs in 2 or 4, as in
                        // variant 6.
                        changed |= !((UiComposerImpl) composer).changedBoolean(checked) ? 2 : changedMask;
                    }
                    boolean shouldRun = (changed & 0x13) != 18;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // When checked, shows a 16-size check icon tinted with the theme's outline
                        // color. When unchecked, it still opens and closes an empty group under a
                        // different key, so the two states are told apart by group key.
                        if (checked) {
                            impl.startGroup(-796160539);
                            IconPainter icon = KClassUtils.painterResource(R.drawable.ms_ic_check, impl, 0);
                            long tint = ((ThemeColors) impl.consume(CompositionLocals.LOCAL_COLOR_SCHEME)).outline;
                            IconComposables.Icon(icon, null, Sizing.size(modifierBase, 16.0F), tint, impl, 440, 0);
                            impl.endGroup(false);
                        } else {
                            impl.startGroup(-795896791);
                            impl.endGroup(false);
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    ToggleItemData item = (ToggleItemData) receiver;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= !((UiComposerImpl) composer).changed(item) ? 2 : changedMask;
                    }
                    boolean shouldRun = (changed & 0x13) == 18 ? false : enabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        BaseEmitter.ToggleRow(item, null, null, impl, changed & 0xe);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    ToggleItemData item = (ToggleItemData) receiver;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= !((UiComposerImpl) composer).changed(item) ? 2 : changedMask;
                    }
                    boolean shouldRun = (changed & 0x13) == 18 ? false : enabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        BaseEmitter.ToggleRow(item, null, null, impl, changed & 0xe);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                // Only a null receiver is handled. Any other receiver goes to
                // DispatchOptions.unreachable(), which leaves unit null, and that null is returned
                // if the call comes back.
                if (receiver == null) {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        // Bit 3 picks the comparison: when clear, changed(null) is used; when set,
                        // changedInstance(null). The result then ORs in 2 or 4 as in variant 6.
                        changed |= !((changed & 8) == 0 ? ((UiComposerImpl) composer).changed(null) : ((UiComposerImpl) composer).changedInstance(null)) ? 2 : changedMask;
                    }
                    boolean shouldRun = (changed & 0x13) == 18 ? false : enabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // ClickArea receives only null or zero values, plus changed bits 1 to 3.
                        ClickAreaFactory.ClickArea(null, null, 0L, 0L, 0L, 0.0F, impl, changed & 0xe);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    unit = Unit.INSTANCE;
                } else {
                    DispatchOptions.unreachable();
                }
                return unit;
            case 27:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16 ? true : disabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        String text = Delay.stringResource(impl, R.string.free);
                        NotificationHeaderComposable.Title(PaddingModifiers.padding(ModifierDefaults.INSTANCE, 44.0F, 0.0F, 0.0F, 0.0F, 14), null, false, text, 0L, impl, 6, 22);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16 ? true : disabled;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // Subtitle showing the pro string, drawn with the theme's onSurface color
                        // and ProPalette.PRO.
                        NotificationHeaderComposable.Subtitle(null, Delay.stringResource(impl, R.string.pro), ((ThemeColors) impl.consume(CompositionLocals.LOCAL_COLOR_SCHEME)).onSurface, ProPalette.PRO, impl, 3072, 1);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every variant outside 0 to 28 lands here. The receiver must be a
                    // LabeledItem, no changed flags are read, and the label string is resolved
                    // inside a fixed-key group and returned instead of Unit.
                    LabeledItem item = (LabeledItem) receiver;
                    UiComposer composer = (UiComposer) composerArg;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    impl.startGroup(-330519390);
                    String text = Delay.stringResource(impl, item.labelRes);
                    impl.endGroup(false);
                    return text;
                }
        }
    }
}
