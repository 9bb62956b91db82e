/*
 * Composable body of a screen driven by a session's load state. When the composer decides to run
 * it, it first shows one of two items with the same vertical padding: video for any state but
 * Done, or a check animation in Done. It then emits a column node holding two animated-visibility
 * sections. One holds the main content, with click and action handlers, and is visible unless the
 * state is Manual. The other holds a view-model section, visible only in NotificationPermission.
 * When the composer allows skipping, it jumps to the end of the group and emits nothing new.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;

import widget.dd.com.overdrop.free.R;

public final class ScreenContent implements ContentFunction {
    public final SessionState sessionState;
    public final float verticalPadding;
    public final ExoPlayer exoPlayer;
    public final ClickHandler firstClickHandler;
    public final ClickHandler secondClickHandler;
    public final ClickHandler thirdClickHandler;
    public final ActionHandler actionHandler;
    public final WidgetViewModel viewModel;

    public ScreenContent(SessionState sessionState, float f, ExoPlayer exoPlayer, ClickHandler clickHandler, ClickHandler clickHandler2, ClickHandler clickHandler3, ActionHandler actionHandler, WidgetViewModel widgetViewModel) {
        this.sessionState = sessionState;
        this.verticalPadding = f;
        this.exoPlayer = exoPlayer;
        this.firstClickHandler = clickHandler;
        this.secondClickHandler = clickHandler2;
        this.thirdClickHandler = clickHandler3;
        this.actionHandler = actionHandler;
        this.viewModel = widgetViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposerEngine composer = (ComposerEngine) obj2;
        int iIntValue = (Integer) obj3;
        // The changed-flags integer passed as the third argument decides whether the body runs or
        // is skipped.
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 0x11) != 16)) {
            SessionState sessionState = this.sessionState;
            LoadState loadState = sessionState.loadState;
            float f = this.verticalPadding;
            ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
            // Each branch sits in its own replaceable group with its own key, so moving between
            // Done and other states swaps the group's content instead of reusing the other
            // branch's slots.
            if (loadState != LoadState.Done) {
                composer.startReplaceableGroup(-972195515);
                Modifier paddedModifier = ModifierUtils.padding(baseModifier, 0.0f, f, 1);
                LoadState loadState2 = sessionState.loadState;
                VideoContent.render(this.exoPlayer, loadState2, paddedModifier, composer, 0);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-971962581);
                // The animation is padded like the video, then given 30 more padding on one side,
                // clipped and given a background.
                ComposeFlags.LottieAnimation(Launcher.rememberAnimation(new LottieSpec(R.raw.check), composer).getValue(), KClassUtils.background(BaseEmitter.clip(Validation.padding(ModifierUtils.padding(baseModifier, 0.0f, f, 1), 0.0f, 30.0f, 0.0f, 0.0f, 13), Colors.DEFAULT), 1.0f), 0, null, composer, 0, 0, 4194300);
                composer.endReplaceableGroup(false);
            }
            ColumnMeasure columnMeasureMeasure = ColumnMeasures.measure(ArrangementSpecs.Top, AlignmentSpecs.CenterHorizontally, composer, 0);
            long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit compound key hash into an int by XORing its high and low halves.
            int i = (int) (keyHash ^ keyHash >>> 32);
            LocalScope localScope = composer.getCurrentCompositionLocalScope();
            Modifier modifierA = ComposedModifiers.materialize(composer, baseModifier);
            ComposeNodeUpdater composeNodeUpdater = ComposeNodeAppliers.nodeFactory;
            // Emit the column node, then apply its measure policy, locals, key hash and modifier
            composer.startNodeGroup();
            // While inserting, a new node is made through the factory; on recomposition the
            // existing node is reused, and the setters below update it.
            if (composer.inserting) {
                composer.createNode(composeNodeUpdater);
            } else {
                composer.useNode();
            }
            ComposeNodeSetters.set(composer, columnMeasureMeasure, ComposeNodeAppliers.setMeasurePolicy);
            ComposeNodeSetters.set(composer, localScope, ComposeNodeAppliers.setLocals);
            ComposeNodeSetters.setInt(composer, i, ComposeNodeAppliers.setKeyHash);
            ComposeNodeSetters.reconcile(composer, ComposeNodeAppliers.onReuse);
            ComposeNodeSetters.set(composer, modifierA, ComposeNodeAppliers.setModifier);
            // The main content is visible in every state except Manual.
            boolean z = loadState != LoadState.Manual;
            // Enter combines fade-in with expand and exit combines fade-out with shrink, each
            // built on a tween spec.
            FloatSpec floatSpecC = Specs.fadeIn(CompatUtils.createTweenSpec(), 2).plus(Specs.expandIn(CompatUtils.createTweenSpec(), 14));
            DpSpec dpSpecD = Specs.fadeOut(CompatUtils.createTweenSpec(), 2).plus(Specs.shrinkOut(CompatUtils.createTweenSpec(), 14));
            ContentLambda contentLambda = new ContentLambda(sessionState, this.firstClickHandler, this.secondClickHandler, this.thirdClickHandler, this.actionHandler, this.viewModel);
            // The content lambda is remembered under a fixed key, so the same composable is used
            // across recompositions.
            VisibilityTransitions.AnimatedVisibility(z, null, floatSpecC, dpSpecD, null, ComposableLambdas.remember(1899596347, contentLambda, composer), composer, 1572870, 18);
            VisibilityTransitions.AnimatedVisibility(loadState == LoadState.NotificationPermission, null, null, null, null, ComposableLambdas.remember(-2032687118, new ViewModelLambda(4, this.viewModel), composer), composer, 1572870, 30);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
