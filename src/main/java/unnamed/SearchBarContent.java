/*
 * Compose content lambdas that take a scope, a composer and a change mask, dispatched by kind. The
 * first constructor sets kind 2, which reaches the default branch. It lays out two nested columns
 * with a search text field and an animated section shown while the query has text. When the query
 * is empty it adds a current-location row, a divider and a results list. Kinds 0 and 1 wrap three
 * composable blocks in a surface painted with the theme background. The four Object fields hold
 * different types per constructor and are cast back in the matching branch.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import widget.dd.com.overdrop.free.R;

public final class SearchBarContent implements SuspendFloatFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Shared by every branch: the search layout hands it to its callbacks and the section branches
     * pass it to SectionContent.
     */
    public final BooleanState2 state;

    /**
     * Kind 2: first is the field state, second the view model, third the activity, fourth a state
     * whose value is a LocationUiState.
     */
    public SearchBarContent(final SearchFieldState fieldState, final ActionRunner viewModel, final BooleanState2 uiFlag, final Activity activity, final BooleanState2 uiState) {
        this.kind = 2;
        this.first = fieldState;
        this.second = viewModel;
        this.state = uiFlag;
        this.third = activity;
        this.fourth = uiState;
    }

    /**
     * The 0 and 1 branches cast first to Modifier and second, third and fourth to ComposableBlock,
     * matching this constructor's arguments.
     */
    public SearchBarContent(final Modifier modifier, final ComposableBlock firstContent, final ComposableBlock secondContent, final ComposableBlock thirdContent, final BooleanState2 uiFlag, final int kind) {
        this.kind = kind;
        this.first = modifier;
        this.second = firstContent;
        this.third = secondContent;
        this.fourth = thirdContent;
        this.state = uiFlag;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (this.kind) {
            default: {
                final ScopeType type = (ScopeType)o;
                final ComposerBox composerBox = (ComposerBox)o2;
                final int intValue = (int)o3;
                type.getClass();
                int n = intValue;
                // When bits 0x6 of the mask are clear, the composer is asked: a changed scope adds
                // 4, an unchanged one 2, so mask 0 with an unchanged scope gives n 2.
                if ((intValue & 0x6) == 0) {
                    int n2;
                    if (((SlotComposer)composerBox).changed(type)) {
                        n2 = 4;
                    }
                    else {
                        n2 = 2;
                    }
                    n = (intValue | n2);
                }
                // The second argument is false only when n & 0x13 equals 0x12. n 2 gives 2 and
                // passes true. When shouldExecute returns false the group is skipped and Unit is
                // returned.
                if (!((SlotComposer)composerBox).shouldExecute(n & 0x1, (n & 0x13) != 0x12)) {
                    ((SlotComposer)composerBox).skipToGroupEnd();
                    break;
                }
                final ModifierDefaults base = ModifierDefaults.INSTANCE;
                // Outer column: 24 of top padding, then padding taken from the scope.
                final Modifier modifier = Validation.paddingValues(Validation.padding(base, 0f, 24f, 0f, 0f, 13), type);
                final HorizontalAlign alignment = Alignments.start;
                final CacheMarker arrangement = Arrangements.top;
                final ColumnPolicy policy = ColumnMeasure.measurePolicy(arrangement, alignment, (SlotComposer)composerBox, 0);
                final long keyHash = ((SlotComposer)composerBox).compoundKeyHash;
                // Folds the 64-bit key hash into an int by XOR of its high and low halves;
                // 0x0000000100000002 gives 3.
                final int hashCode = (int)(keyHash ^ keyHash >>> 32);
                final LocalValues locals = ((SlotComposer)composerBox).currentLocals();
                final Modifier materialized = JobInvoker.materialize((SlotComposer)composerBox, modifier);
                ComposeNodeFactory.INSTANCE.getClass();
                final ComposeNodeUpdater constructor = ComposeNodeAppliers.constructor;
                ((SlotComposer)composerBox).startReusableNode();
                if (((SlotComposer)composerBox).inserting) {
                    ((SlotComposer)composerBox).createNode(constructor);
                }
                else {
                    ((SlotComposer)composerBox).useNode();
                }
                final NodeSetter measureSetter = ComposeNodeAppliers.setMeasurePolicy;
                ComposeNodeSetters.update((SlotComposer)composerBox, policy, measureSetter);
                final NodeSetter localsSetter = ComposeNodeAppliers.setLocals;
                ComposeNodeSetters.update((SlotComposer)composerBox, locals, localsSetter);
                final NodeSetter hashSetter = ComposeNodeAppliers.setCompositeKeyHash;
                ComposeNodeSetters.updateHash((SlotComposer)composerBox, hashCode, hashSetter);
                final NodeInit initializer = ComposeNodeAppliers.setDefaults;
                ComposeNodeSetters.init((SlotComposer)composerBox, initializer);
                final NodeSetter modifierSetter = ComposeNodeAppliers.setModifier;
                ComposeNodeSetters.update((SlotComposer)composerBox, materialized, modifierSetter);
                // Inner column nested in the outer one, with 16 of padding on the left and right.
                final Modifier innerModifier = Validation.padding(base, 16f, 0f, 16f, 0f, 10);
                final ColumnPolicy innerPolicy = ColumnMeasure.measurePolicy(arrangement, alignment, (SlotComposer)composerBox, 0);
                final long innerKeyHash = ((SlotComposer)composerBox).compoundKeyHash;
                final int hashCode2 = (int)(innerKeyHash ^ innerKeyHash >>> 32);
                final LocalValues innerLocals = ((SlotComposer)composerBox).currentLocals();
                final Modifier innerMaterialized = JobInvoker.materialize((SlotComposer)composerBox, innerModifier);
                ((SlotComposer)composerBox).startReusableNode();
                if (((SlotComposer)composerBox).inserting) {
                    ((SlotComposer)composerBox).createNode(constructor);
                }
                else {
                    ((SlotComposer)composerBox).useNode();
                }
                ComposeNodeSetters.update((SlotComposer)composerBox, innerPolicy, measureSetter);
                ComposeNodeSetters.update((SlotComposer)composerBox, innerLocals, localsSetter);
                // Does the hash update and default initialization for the inner node in one call.
                FontLoader.updateHashAndInit(hashCode2, (SlotComposer)composerBox, hashSetter, (SlotComposer)composerBox, initializer);
                ComposeNodeSetters.update((SlotComposer)composerBox, innerMaterialized, modifierSetter);
                final String hint = Delay.stringResource((SlotComposer)composerBox, R.string.search_place);
                // The autocomplete callback is a reference to the view model's
                // updateAutocompleteData. It is rebuilt only when the view model instance changes
                // or nothing is remembered yet.
                final boolean h2 = ((SlotComposer)composerBox).changedInstance(this.second);
                Object c2 = ((SlotComposer)composerBox).rememberedValue();
                final CacheMarker empty = ComposerSentinels.EMPTY;
                if (h2 || c2 == empty) {
                    final MethodReference reference = new MethodReference(1, this.second, ActionRunner.class, "updateAutocompleteData", "updateAutocompleteData(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, 10);
                    ((SlotComposer)composerBox).updateRememberedValue(reference);
                    c2 = reference;
                }
                // The text field takes its state from first and uses the localized search_place
                // text as its hint.
                SearchFields.textField((SearchFieldState)this.first, null, 0f, hint, (Function1)c2, null, (SlotComposer)composerBox, 0, 38);
                // The animated section is visible only while the query is non-empty; its content
                // gets the view model, state and UI state.
                AbstractExpression.animatedVisibility(!((LocationUiState)((ReadableState)this.fourth).getValue()).query.isEmpty(), null, null, null, null, ContentLayout.composableLambda(283648400, new DispatchingComposable(3, this.second, this.state, this.fourth), (SlotComposer)composerBox), (SlotComposer)composerBox, 1572870, 30);
                // The two branches use replace groups with different keys, so the empty-query
                // content and the empty group keep separate slots.
                if (((LocationUiState)((ReadableState)this.fourth).getValue()).query.isEmpty()) {
                    ((SlotComposer)composerBox).startReplaceGroup(438381080);
                    Object o5;
                    // The interaction source is created once and reused on later recompositions.
                    if ((o5 = ((SlotComposer)composerBox).rememberedValue()) == empty) {
                        o5 = FontLoader.rememberInteraction((SlotComposer)composerBox);
                    }
                    final boolean f2 = ((SlotComposer)composerBox).changed(this.state);
                    final boolean h3 = ((SlotComposer)composerBox).changedInstance(this.second);
                    final boolean h4 = ((SlotComposer)composerBox).changedInstance(this.third);
                    Object c3;
                    // The click handler is rebuilt when state, view model or activity changes, and
                    // it receives all three.
                    final int n4 = (f2 | h3 | h4) ? 1 : 0;
                    c3 = ((SlotComposer)composerBox).rememberedValue();
                    if (n4 != 0 || c3 == empty) {
                        c3 = new ConnectivityCleanup(11, this.second, this.state, this.third);
                        ((SlotComposer)composerBox).updateRememberedValue(c3);
                    }
                    // Clickable row with 16 of top and 4 of bottom padding showing
                    // currentLocation.
                    ResultUtils.showRow(Validation.padding(AppHelpers.clickableWithIndication(base, (InteractionState)o5, null, false, (Function0)c3, 28), 0f, 16f, 0f, 4f, 5), ((LocationUiState)((ReadableState)this.fourth).getValue()).currentLocation, (SlotComposer)composerBox, 0);
                    // Divider inset 56 from the start, with 8 above and below.
                    Dividers.divider(Validation.padding(base, 56f, 8f, 0f, 8f, 4), (SlotComposer)composerBox, 6);
                    // Results and loading are read from the state's current value, not from a copy
                    // taken earlier.
                    final List results = ((LocationUiState)((ReadableState)this.fourth).getValue()).results;
                    final boolean loading = ((LocationUiState)((ReadableState)this.fourth).getValue()).loading;
                    final boolean h5 = ((SlotComposer)composerBox).changedInstance(this.second);
                    final boolean f3 = ((SlotComposer)composerBox).changed(this.state);
                    Object c5 = ((SlotComposer)composerBox).rememberedValue();
                    // The selection callback depends on view model and state; the next callback
                    // depends only on the view model.
                    if ((h5 | f3) || c5 == empty) {
                        c5 = new ContentFactory2((ActionRunner)this.second, this.state, 1);
                        ((SlotComposer)composerBox).updateRememberedValue(c5);
                    }
                    final Function1 function1 = (Function1)c5;
                    final boolean h6 = ((SlotComposer)composerBox).changedInstance(this.second);
                    Object c6 = ((SlotComposer)composerBox).rememberedValue();
                    if (h6 || c6 == empty) {
                        c6 = new ViewModelCallback(22, this.second);
                        ((SlotComposer)composerBox).updateRememberedValue(c6);
                    }
                    CompatUtils.resultsList(results, loading, function1, (Function1)c6, (SlotComposer)composerBox, 0);
                    ((SlotComposer)composerBox).endGroup(false);
                }
                else {
                    ((SlotComposer)composerBox).startReplaceGroup(440028234);
                    ((SlotComposer)composerBox).endGroup(false);
                }
                ((SlotComposer)composerBox).endGroup(true);
                ((SlotComposer)composerBox).endGroup(true);
                break;
            }
            case 0: {
                // Kinds 0 and 1 differ only in the lambda key and the last SectionContent
                // argument: 1 for kind 0, 0 for kind 1.
                final Modifier modifier2 = (Modifier)this.first;
                final ComposableBlock firstBlock = (ComposableBlock)this.second;
                final ComposableBlock secondBlock = (ComposableBlock)this.third;
                final ComposableBlock thirdBlock = (ComposableBlock)this.fourth;
                final VisibilityScope scope = (VisibilityScope)o;
                scope.getClass();
                final PlaceholderKey colorsKey = CompositionLocals.colors;
                // Reads the app colors from the composition locals; the surface uses their
                // background.
                final Object colors = ((SlotComposer)((ComposerBox)o2)).consume(colorsKey);
                AbstractExpression.surface(modifier2, null, ((AppColors)colors).background, 0L, 0f, ContentLayout.composableLambda(-1606890741, new SectionContent(firstBlock, secondBlock, thirdBlock, this.state, 1), (ComposerBox)o2), (ComposerBox)o2, 0x180000, 58);
                break;
            }
            case 1: {
                final Modifier modifier3 = (Modifier)this.first;
                final ComposableBlock firstBlock = (ComposableBlock)this.second;
                final ComposableBlock secondBlock = (ComposableBlock)this.third;
                final ComposableBlock thirdBlock = (ComposableBlock)this.fourth;
                final VisibilityScope scope = (VisibilityScope)o;
                scope.getClass();
                final PlaceholderKey colorsKey = CompositionLocals.colors;
                final Object colors = ((SlotComposer)((ComposerBox)o2)).consume(colorsKey);
                AbstractExpression.surface(modifier3, null, ((AppColors)colors).background, 0L, 0f, ContentLayout.composableLambda(-1871908894, new SectionContent(firstBlock, secondBlock, thirdBlock, this.state, 0), (ComposerBox)o2), (ComposerBox)o2, 0x180000, 58);
            }
        }
        // Every branch, the skipped one included, returns Unit.
        return Unit.INSTANCE;
    }
}
