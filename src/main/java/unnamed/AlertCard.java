/*
 * Composes one weather-alert card: a row holding a severity icon, a weighted text column with the
 * alert-level and severity labels over the alert name, and a rotated caret, followed by optional
 * details and actions. invoke skips to the group end when its flags show no change. Otherwise it
 * emits nested layout nodes and closes each with endGroup(true) in reverse order of opening. The
 * expanded flag places the details under the row. showActions adds a column whose alpha and scale
 * follow actionScale, holding the details when the card is collapsed and then the onAction
 * content.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import widget.dd.com.overdrop.free.R;
import widget.dd.com.overdrop.weather.Forecast;

public final class AlertCard implements SuspendFloatFunction {
    public final boolean expanded;
    public final Forecast.Alert alert;
    public final String alertTitle;
    public final boolean showActions;
    public final int severity;
    public final String severityLabel;
    /**
     * Its float value is applied to the caret as a rotation, not as a scale.
     */
    public final ValueState iconScale;
    public final ValueState progress;
    /**
     * A value v gives the actions column alpha v and scale 1 - (1 - v) * 0.2.
     */
    public final ValueState actionScale;
    /**
     * Invoked last inside the actions column with the column scope, the alert, the composer and
     * change flags 6.
     */
    public final ActionContent onAction;

    public AlertCard(boolean expanded, Forecast.Alert alert, String alertTitle, boolean showActions, int severity, String severityLabel, ValueState iconScale, ValueState progress, ValueState actionScale, ActionContent onAction) {
        this.expanded = expanded;
        this.alert = alert;
        this.alertTitle = alertTitle;
        this.showActions = showActions;
        this.severity = severity;
        this.severityLabel = severityLabel;
        this.iconScale = iconScale;
        this.progress = progress;
        this.actionScale = actionScale;
        this.onAction = onAction;
    }

    /**
     * p0 is not read; p1 must be the composer and p2 a boxed Integer of change flags, or the casts
     * fail.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        UiComposerImpl composer = (UiComposerImpl) p1;
        int flags = (Integer) p2;
        // Content is skipped when no input changed.
        boolean changed = (flags & 0x11) != 16;
        // The low flag bit goes to shouldRender separately from the changed test; for example
        // flags 16 give changed false, while 17 or 0 give true.
        int forceFlag = flags & 1;
        if (composer.shouldRender(forceFlag, changed)) {
            VerticalAlign topStart = Alignments.centerVertically;
            RowPolicy row = RowPolicies.create(new SpacedArrangement(8.0F, true, new AlignmentSpec(0)), topStart, composer, 54);
            long rowKey = composer.compositeKey;
            // Folds the 64-bit composite key into an int by XORing its high and low halves; the
            // same fold is repeated for every node below.
            int hashCode = (int) (rowKey ^ rowKey >>> 32);
            LocalsMap rowLocals = composer.currentLocals();
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier rowModifier = ModifierUtils.materialize(composer, base);
            NodeFactory factory = NodeOps.constructor;
            // Each node follows the same order: start it, create it with the shared factory while
            // the composer is inserting or reuse the existing node otherwise, then set measure
            // policy, locals, key hash with the attach hook, and modifier.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.reuseNode();
            }
            NodeSetter setPolicy = NodeOps.setMeasurePolicy;
            NodeUpdates.set(composer, row, setPolicy);
            NodeSetter setLocals = NodeOps.setLocals;
            NodeUpdates.set(composer, rowLocals, setLocals);
            Integer rowHash = hashCode;
            NodeSetter setHash = NodeOps.setKeyHash;
            NodeUpdates.setKey(composer, rowHash, setHash);
            NodeHook attach = NodeOps.attachHook;
            NodeUpdates.runHook(composer, attach);
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdates.set(composer, rowModifier, setModifier);
            // A 25-unit icon whose painter is loaded from severity through the same loader that
            // takes the caret's drawable id, tinted with the secondary text color.
            Modifier iconModifier = SizeModifiers.size(base, 25.0F);
            ImagePainter severityIcon = Util.loadPainter(severity, composer, 6);
            long severityTint = Theme.colors(composer).textSecondary;
            Images.image(severityIcon, "Severity Indicator", iconModifier, null, null, 0.0F, new TintFilter(5, severityTint), composer, 440, 56);
            // Weight 1 lets the text column take the row's leftover width between the icon and the
            // caret.
            WeightModifier weight = new WeightModifier(1.0F, true);
            HorizontalAlign topStart2 = Alignments.start;
            VerticalSpacing columnArrangement = Arrangements.top;
            ColumnPolicy column = ColumnPolicies.create(columnArrangement, topStart2, composer, 0);
            long columnKey = composer.compositeKey;
            int hashCode3 = (int) (columnKey ^ columnKey >>> 32);
            LocalsMap columnLocals = composer.currentLocals();
            Modifier columnModifier = ModifierUtils.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.reuseNode();
            }
            NodeUpdates.set(composer, column, setPolicy);
            NodeUpdates.set(composer, columnLocals, setLocals);
            // Helpers.updateKeyHash takes the same setter and hook in place of the separate setKey
            // and attach-hook calls used for the outer row.
            Helpers.updateKeyHash(hashCode3, composer, setHash, composer, attach);
            NodeUpdates.set(composer, columnModifier, setModifier);
            RowPolicy levelRow = RowPolicies.create(new SpacedArrangement(5.0F, true, new AlignmentSpec(0)), Alignments.top, composer, 6);
            long levelKey = composer.compositeKey;
            int hashCode2 = (int) (levelKey ^ levelKey >>> 32);
            LocalsMap levelLocals = composer.currentLocals();
            Modifier levelModifier = ModifierUtils.materialize(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.reuseNode();
            }
            NodeUpdates.set(composer, levelRow, setPolicy);
            NodeUpdates.set(composer, levelLocals, setLocals);
            Helpers.updateKeyHash(hashCode2, composer, setHash, composer, attach);
            NodeUpdates.set(composer, levelModifier, setModifier);
            String levelLabel = Strings.concat(Theme.stringResource(composer, R.string.alert_level), ":");
            TextAppearance labelStyle = Theme.typography(composer).bodyStyle;
            Texts.text(levelLabel, null, Theme.colors(composer).textPrimary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65530);
            TextAppearance severityStyle = Theme.typography(composer).bodyStyle;
            long severityColor = Theme.colors(composer).textSecondary;
            Texts.text(severityLabel, null, severityColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, severityStyle, composer, 0, 0, 65530);
            // Closes the level row; the next two endGroup(true) calls close the text column and
            // then the outer row.
            composer.endGroup(true);
            Forecast.Alert currentAlert = this.alert;
            String alertName = currentAlert.name;
            TextAppearance nameStyle = Theme.typography(composer).titleStyle;
            Texts.text(alertName, null, Theme.colors(composer).textPrimary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 65530);
            composer.endGroup(true);
            ImagePainter caret = Util.loadPainter(R.drawable.ic_caret_right_circled, composer, 0);
            long caretTint = Theme.colors(composer).iconTint;
            // The caret is emitted after the column closes, so it sits at the row's end, rotated
            // by iconScale's current value.
            IconViews.icon(caret, null, Transforms.rotate(base, ((Number) iconScale.getValue()).floatValue()), caretTint, composer, 56, 0);
            composer.endGroup(true);
            boolean isExpanded = this.expanded;
            String title = this.alertTitle;
            ValueState progressState = progress;
            // Expanded cards show the details directly under the row, passing the progress value,
            // the alert, the title and the current wall-clock time in milliseconds.
            if (isExpanded) {
                composer.startGroup(789183350);
                AlertDetails.show(null, ((Number) progressState.getValue()).floatValue(), currentAlert, title, System.currentTimeMillis(), composer, 0);
                composer.endGroup(false);
            } else {
                // The collapsed branch still opens and closes a group with its own key, so the two
                // branches stay distinct groups.
                composer.startGroup(789341915);
                composer.endGroup(false);
            }
            if (showActions) {
                composer.startGroup(789380944);
                ValueState animatedScale = actionScale;
                // Alpha is the animated value v and scale is 1 - (1 - v) * 0.2, so v = 0 gives
                // alpha 0 at 0.8 size, v = 0.5 gives 0.9 and v = 1 gives full size.
                Modifier modifier = Graphics.scale(AlphaModifiers.alpha(base, ((Number) animatedScale.getValue()).floatValue()),
                        1.0F - (1.0F - ((Number) animatedScale.getValue()).floatValue()) * 0.2F);
                ColumnPolicy boxMeasurePolicy = ColumnPolicies.create(columnArrangement, topStart2, composer, 0);
                long actionsKey = composer.compositeKey;
                int currentCompositeKeyHash = (int) (actionsKey ^ actionsKey >>> 32);
                LocalsMap actionsLocals = composer.currentLocals();
                Modifier modifier2 = ModifierUtils.materialize(composer, modifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.reuseNode();
                }
                NodeUpdates.set(composer, boxMeasurePolicy, setPolicy);
                NodeUpdates.set(composer, actionsLocals, setLocals);
                Helpers.updateKeyHash(currentCompositeKeyHash, composer, setHash, composer, attach);
                NodeUpdates.set(composer, modifier2, setModifier);
                // When the card is collapsed the details appear here, inside the animated actions
                // column, so they fade and scale with it; when it is expanded they were already
                // shown above.
                if (!isExpanded) {
                    composer.startGroup(-1180998754);
                    AlertDetails.show(null, ((Number) progressState.getValue()).floatValue(), currentAlert, title, System.currentTimeMillis(), composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-1180824813);
                    composer.endGroup(false);
                }
                Integer changedFlags = 6;
                onAction.invoke(DefaultColumnScope.INSTANCE, currentAlert, composer, changedFlags);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startGroup(789852795);
                composer.endGroup(false);
            }
        } else {
            // Nothing changed, so the composer jumps past this group's recorded content.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
