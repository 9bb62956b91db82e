/*
 * A composable lambda that shows a clickable icon. When size holds a usable packed offset, the
 * icon is wrapped in a new layout node, moved by that offset and laid out with a style picked by
 * enabled. Otherwise the icon is drawn directly with the given modifier. In both branches the
 * click action is remembered and rebuilt only when onAction changes.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ColoredBoxContent implements Function2 {
    public final ActionHandler onAction;
    public final boolean enabled;
    public final long size;
    public final Modifier modifier;


    public ColoredBoxContent(long j, boolean z, Modifier modifier, ActionHandler function0) {
        this.size = j;
        this.enabled = z;
        this.modifier = modifier;
        this.onAction = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object a) {
        ComposerBox composer = (ComposerBox) obj;
        int i = (Integer) a;
        // Together with the low bit, this tells the composer whether the body must run or can be
        // skipped.
        boolean shouldExecute = (i & 3) != 2;
        int flags = i & 1;
        SlotComposer composer2 = (SlotComposer) composer;
        if (composer2.shouldExecute(flags, shouldExecute)) {
            long size = this.size;
            boolean enabled = this.enabled;
            Modifier modifier = this.modifier;
            ActionHandler onAction = this.onAction;
            CacheMarker empty = ComposeCacheKeys.EMPTY;
            // Any value other than this packed constant counts as a real offset and takes the
            // wrapped-node branch.
            if (size != 9205357640488583168L) {
                composer2.startRestartGroup(3458246);
                Style style = enabled ? Styles.ENABLED : Styles.DISABLED;
                // The packed size is split into its x and y parts, which become the node's offset.
                Modifier drawModifier = ModifierFactory.offset(modifier, OffsetMath.unpackX(size), OffsetMath.unpackY(size), 0.0f, 0.0f, 12);
                LayoutPolicy measurePolicy = StylePairs.rememberStyle(style, Alignments.CENTER, composer2, 0);
                long j2 = composer2.compositeKeyHash;
                // Folds the 64-bit composite key hash into an int by XOR-ing its high and low
                // halves.
                int i2 = (int) (j2 ^ (j2 >>> 32));
                CompositionValues density = composer2.getDensity();
                Modifier materialized = ModifierMaterializer.materialize(composer2, drawModifier);
                NodeFactory factory = NodeOps.create;
                composer2.startNode();
                // A new node is created only while inserting. On recomposition the existing node
                // is reused.
                if (composer2.inserting) {
                    composer2.createNode(factory);
                } else {
                    composer2.useNode();
                }
                // Pushes measure policy, composition locals, key hash and modifier into the node
                // before its children are emitted.
                NodeUpdater.set(composer2, measurePolicy, NodeOps.setPolicy);
                NodeUpdater.set(composer2, density, NodeOps.setLocals);
                NodeUpdater.setInt(composer2, i2, NodeOps.setKeyHash);
                NodeUpdater.apply(composer2, NodeOps.onUpdate);
                NodeUpdater.set(composer2, materialized, NodeOps.setModifier);
                boolean changed = composer2.changed(onAction);
                Object remembered = composer2.rememberedValue();
                // A new ActionInvoker is made only when onAction changed or the slot is still
                // empty. Otherwise the remembered one is reused, so the click lambda stays stable.
                if (changed || remembered == empty) {
                    remembered = new ActionInvoker(onAction, 0);
                    composer2.updateRememberedValue(remembered);
                }
                Function0 function = (Function0) remembered;
                AppHelpers.ClickableIcon(SvgConfig.CALENDAR_IMAGE_OFFSET_X, function, enabled, composer2, 6);
                // The first endGroup closes the node started above, and the second closes the
                // restart group.
                composer2.endGroup(true);
                composer2.endGroup(false);
            } else {
                // Without a usable offset no layout node is made, and the icon takes the caller's
                // modifier directly.
                composer2.startRestartGroup(4389176);
                boolean changed = composer2.changed(onAction);
                Object remembered = composer2.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new ActionInvoker(onAction, 1);
                    composer2.updateRememberedValue(remembered);
                }
                AppHelpers.ClickableIcon(modifier, (Function0) remembered, enabled, composer2, 0);
                composer2.endGroup(false);
            }
        } else {
            // When nothing changed, the whole group is skipped and its previous output is kept.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
