/*
 * Draws the body of the theme screen. It applies status bar colors and emits a Column layout node.
 * Inside the column it shows ThemeListScreen with the currently shown theme array and listeners
 * that call back into ThemeActivity. That array lives in a MutableState remembered on first
 * composition. The same state object goes to ThemeTopBarContent, whose tab listener rewrites it,
 * and reading it here makes this body recompose after each write.
 */
package widget.dd.com.overdrop.activity;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import components.StatusBarColors;

import widget.dd.com.overdrop.theme.ThemeManager;
import widget.dd.com.overdrop.theme.themes.ThemeType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class ThemeScreenContent extends Lambda implements Function2 {
    final ThemeActivity this$0;

    private static final ThemeType[] readThemes(MutableState<ThemeType[]> themesState) {
        return themesState.getValue();
    }

    /**
     * Entry point ThemeFilterListener uses to replace the shown list; setting the value makes
     * composables that read it recompose.
     */
    public static final void updateThemes(MutableState<ThemeType[]> themesState, ThemeType[] themes) {
        writeThemes(themesState, themes);
    }

    private static final void writeThemes(MutableState<ThemeType[]> themesState, ThemeType[] themes) {
        themesState.setValue(themes);
    }

    ThemeScreenContent(ThemeActivity themeActivity) {
        super(2);
        this.this$0 = themeActivity;
    }

    /**
     * Groups must nest strictly. Every startReplaceableGroup and startReusableNode below is
     * matched, in reverse order, by an end call after ThemeListScreen, and the composition depends
     * on that pairing.
     */
    public final void Content(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1882084469, changed, -1,
                    "widget.dd.com.overdrop.activity.ThemeActivity.init.<anonymous>.<anonymous> (ThemeActivity.kt:88)");
        }
        StatusBarColors.apply(composer, 0);
        ThemeActivity activity = this.this$0;
        // Column layout node
        composer.startReplaceableGroup(-483455358);
        Modifier.Companion modifier = Modifier.Companion;
        // Measure policy for a Column with top arrangement and start alignment.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0<ComposeUiNode> factory = nodeFactory.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> skippableUpdate = LayoutKt.materializerOf(modifier);
        // Checks that the composer has an applier that can build nodes, and calls invalidApplier
        // otherwise.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition the Column node is created with the ComposeUiNode constructor; on
        // later passes the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer updater = composer;
        // Copies the measure policy, density, layout direction and view configuration onto the
        // node. The last three are read from composition locals above, so a change in any of them
        // reaches the node on recomposition.
        ComposeInterop.setNodeValue(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
        ComposeInterop.setNodeValue(updater, density, nodeFactory.getSetDensity());
        ComposeInterop.setNodeValue(updater, layoutDirection, nodeFactory.getSetLayoutDirection());
        ComposeInterop.setNodeValue(updater, viewConfiguration, nodeFactory.getSetViewConfiguration());
        composer.enableReusing();
        skippableUpdate.invoke((SkippableUpdater<ComposeUiNode>) ComposeInterop.skippableUpdater(composer), composer, 0);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-1163856341);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The shown theme list is remembered across recompositions
        composer.startReplaceableGroup(-492369756);
        Object remembered = composer.rememberedValue();
        // The Empty sentinel marks first composition: the state is created with all ThemeManager
        // themes and stored. Later recompositions reuse it and keep whatever filter the user
        // chose.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.mutableStateOf(ThemeManager.INSTANCE.getThemes(), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        MutableState themesState = (MutableState) remembered;
        ThemeType[] themes = readThemes(themesState);
        // The top bar lambda, keyed -550093766, receives the same themesState so its tabs can
        // rewrite the list shown here.
        ThemeListScreen.show(themes, new ThemeSelectListener(activity), new ColorModeSelectListener(activity),
                ComposeInterop.paddingValues((float) 20, (float) 0, (float) 20, (float) 10),
                (Function2) ComposableLambdaKt.composableLambda(composer, -550093766, true, new ThemeTopBarContent(activity, themesState)), composer, 27656, 0);
        // Closes the two groups opened around the column scope, then the node, then the two outer
        // layout groups, mirroring the opens above.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
