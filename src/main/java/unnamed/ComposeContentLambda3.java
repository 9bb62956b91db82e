/*
 * Acts as a three-argument Compose step whose behaviour is fixed by which constructor built it,
 * with the four untyped slots holding different arguments in each case. Branch 0 validates a map
 * of anchor offsets, seeds a SwipeState's offsets on first use, remembers an anchors job and a
 * state job in the composer, and returns a horizontal DragModifier, or null when validation fails.
 * Branch 1 updates a node with a box measure policy and an insets-plus-padding modifier, shows an
 * alert dialog while a boolean StateHolder is true, and lays out a vertical grid. Both branches
 * rebuild a remembered object only when a related input changed or nothing was stored yet.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import widget.dd.com.overdrop.free.R;

public final class ComposeContentLambda3 implements TransformStep {
    public final int branch;
    /**
     * Branch 0 stores anchors, swipe state, launch scope and callback here in that order; branch 1
     * stores URL opener, link text, grid padding and dialog state, so every cast in invoke must
     * match the branch.
     */
    public final Object slotA;
    public final Object slotB;
    public final Object slotC;
    public final Object slotD;
    public final boolean enabled;

    public ComposeContentLambda3(Map anchors, SwipeState state, LaunchScope scope, Function2 function, boolean enabled) {
        this.branch = 0;
        Orientation orientation = Orientation.Vertical;
        this.slotA = anchors;
        this.slotB = state;
        this.slotC = scope;
        this.slotD = function;
        this.enabled = enabled;
    }

    public ComposeContentLambda3(UrlOpener urlOpener, String text, GridContentPadding contentPadding, boolean enabled, StateHolder dialogState) {
        this.branch = 1;
        this.slotA = urlOpener;
        this.slotB = text;
        this.slotC = contentPadding;
        this.enabled = enabled;
        this.slotD = dialogState;
    }

    /**
     * The three arguments are cast per branch: a Modifier or an InsetsSource, the Composer, and an
     * Integer of change flags; branch 0 returns the DragModifier or null, and branch 1 always
     * returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        int branch = this.branch;
        CacheMarker cacheMarker = ComposeGlobals.EMPTY;
        Object slotD = this.slotD;
        Object slotC = this.slotC;
        Object slotB = this.slotB;
        Object slotA = this.slotA;
        switch (branch) {
            case 0:
                Orientation orientation = Orientation.Horizontal;
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj1;
                ((Integer) obj2).getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.a0(43594985);
                Map map = (Map) slotA;
                // An empty anchor map is reported and leaves dragModifier null, which the method
                // then returns.
                boolean hasAnchors = !map.isEmpty();
                DragModifier dragModifier = null;
                if (!hasAnchors) {
                    ErrorLogger.reportError("You must have at least one anchor.");
                } else {
                    Iterable iterable = (Iterable) map.values();
                    iterable.getClass();
                    // The count derived from the anchor values through Z and X is compared with
                    // the map size; any difference is reported and null is returned.
                    if (CollectionsKt.X(CollectionsKt.Z(iterable)).size() != map.size()) {
                        ErrorLogger.reportError("You cannot have two anchors mapped to the same state.");
                    } else {
                        LayoutDensity density = (LayoutDensity) composerImpl.j(LocalKeys.density);
                        SwipeState swipeState = (SwipeState) slotB;
                        // Seeding happens only while the state has no anchors yet, and the key
                        // mapped to the current value becomes both offset and lastOffset. Example:
                        // anchors {0f to Closed, 300f to Open} with current value Open set both to
                        // 300f; a value with no key is reported and null is returned.
                        if (((Map) swipeState.anchors.getValue()).isEmpty()) {
                            Float initialOffset = ComposeUiHelpers.keyForValue(swipeState.currentValue.getValue(), map);
                            if (initialOffset == null) {
                                ErrorLogger.reportError("The initial value must have an associated anchor.");
                                return dragModifier;
                            }
                            swipeState.offset.set(initialOffset);
                            swipeState.lastOffset.set(initialOffset);
                        }
                        boolean changed = composerImpl.f(swipeState) | composerImpl.h(map);
                        Function2 function2 = (Function2) slotD;
                        // Single | rather than || makes every f, h and c call run on each pass, in
                        // the same order, whatever the earlier ones returned.
                        boolean changedAny = changed | composerImpl.f(slotC) | composerImpl.f(function2) | composerImpl.f(density) | composerImpl.c(125.0f);
                        Object cached = composerImpl.O();
                        // A new AnchorsJob goes to k0 when any checked input changed or O()
                        // returned the EMPTY marker; otherwise the object from O() is reused.
                        if (changedAny || cached == cacheMarker) {
                            AnchorsJob anchorsJob = new AnchorsJob(swipeState, map, (LaunchScope) slotC, density, function2, null, 9);
                            composerImpl.k0(anchorsJob);
                            cached = anchorsJob;
                        }
                        ModifierExtensions.applyAnchors(map, swipeState, (Function2) cached, composerImpl);
                        DragCallback dragCallback = DragDefaults.DEFAULT_CALLBACK;
                        DragHandler dragHandler = swipeState.dragHandler;
                        boolean stateChanged = composerImpl.f(swipeState);
                        Object cachedStep = composerImpl.O();
                        // Same pattern as the anchors job, but the only input checked is
                        // swipeState.
                        if (stateChanged || cachedStep == cacheMarker) {
                            cachedStep = new StateJob(swipeState, null, 1);
                            composerImpl.k0(cachedStep);
                        }
                        // swipeState.animating is read now, so the modifier carries the value
                        // current in this pass together with the enabled flag and the remembered
                        // StateJob.
                        dragModifier = new DragModifier(dragHandler, orientation, this.enabled, null, ((Boolean) swipeState.animating.getValue()).booleanValue(), dragCallback, (TransformStep) cachedStep, true);
                        composerImpl.p(false);
                    }
                }
                return dragModifier;
            default:
                InsetsSource insets = (InsetsSource) obj;
                Composer composer2 = (Composer) obj1;
                int changedFlags = (Integer) obj2;
                insets.getClass();
                // When neither the 4 bit nor the 2 bit is set, one is added from the f(insets)
                // result: 4 when it returns true, 2 otherwise.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((ComposerImpl) composer2).f(insets) ? 4 : 2;
                }
                // Example: obj2 of 16 with f(insets) false gives 18, and 18 & 19 equals 18, so
                // shouldCompose is false; obj2 of 0 gives 2 and shouldCompose is true. The body
                // runs only when R returns true; otherwise U() is called.
                boolean shouldCompose = (changedFlags & 19) != 18;
                int forceFlag = changedFlags & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.R(forceFlag, shouldCompose)) {
                    ModifierDefaults baseModifier = ModifierDefaults.EMPTY;
                    PaddingValues paddingValues = ((InsetsHolder) composerImpl2.j(AppLocals.insetsKey)).padding;
                    Modifier modifier2 = ModifierExtensions.withPadding(ModifierExtensions.withInsets(baseModifier, insets), paddingValues, 0.0f, 2);
                    LayoutPolicy layoutPolicy = BoxLayouts.measurePolicy(JobKey.DEFAULT, false);
                    long compoundKey = composerImpl2.T;
                    // Folds the 64-bit T into an int by XOR of its high and low halves; for T =
                    // 0x1_00000002 this gives 1 ^ 2 = 3.
                    int keyHash = (int) (compoundKey ^ (compoundKey >>> 32));
                    Density locals = composerImpl2.l();
                    Modifier materialized = ModifierMaterializer.materialize(composerImpl2, modifier2);
                    ComposeNodeFactory.DEFAULT.getClass();
                    ComposeNodeUpdater nodeCreator = ComposeNodeAppliers.createNode;
                    composerImpl2.e0();
                    if (composerImpl2.S) {
                        composerImpl2.k(nodeCreator);
                    } else {
                        composerImpl2.n0();
                    }
                    ComposeNodeSetters.update(composerImpl2, layoutPolicy, ComposeNodeAppliers.applyPolicy);
                    ComposeNodeSetters.update(composerImpl2, locals, ComposeNodeAppliers.applyLocals);
                    ComposeNodeSetters.updateKey(composerImpl2, keyHash, ComposeNodeAppliers.applyKey);
                    ComposeNodeSetters.updateMarker(composerImpl2, ComposeNodeAppliers.applyMarker);
                    ComposeNodeSetters.update(composerImpl2, materialized, ComposeNodeAppliers.applyModifier);
                    StateHolder dialogState = (StateHolder) slotD;
                    // The dialog is built only while dialogState holds true, with its four texts
                    // read from string resources on each such pass.
                    if (((Boolean) dialogState.getValue()).booleanValue()) {
                        composerImpl2.a0(-731369802);
                        String title = ViewFinder.getString(composerImpl2, R.string.widget_alert_dialog_title);
                        String message = ViewFinder.getString(composerImpl2, R.string.widget_alert_dialog_message);
                        String confirmText = ViewFinder.getString(composerImpl2, R.string.got_it_button_text);
                        String tutorialText = ViewFinder.getString(composerImpl2, R.string.tutorial_dialog_button);
                        Object cachedDismiss = composerImpl2.O();
                        // Dismiss and confirm actions have no change keys: each is created once,
                        // when O() returns the EMPTY marker, then reused, and both act on the same
                        // dialogState.
                        if (cachedDismiss == cacheMarker) {
                            cachedDismiss = new StateAction(dialogState, 25);
                            composerImpl2.k0(cachedDismiss);
                        }
                        Function0 function0 = (Function0) cachedDismiss;
                        Object cachedConfirm = composerImpl2.O();
                        if (cachedConfirm == cacheMarker) {
                            cachedConfirm = new StateAction(dialogState, 26);
                            composerImpl2.k0(cachedConfirm);
                        }
                        Function0 function02 = (Function0) cachedConfirm;
                        UrlOpener urlOpener = (UrlOpener) slotA;
                        boolean openerChanged = composerImpl2.h(urlOpener) | composerImpl2.f(slotB);
                        Object cachedLink = composerImpl2.O();
                        // The link action is rebuilt whenever the opener or the link text changed,
                        // so it always captures the current pair.
                        if (openerChanged || cachedLink == cacheMarker) {
                            cachedLink = new LinkAction(urlOpener, (String) slotB, dialogState, 22);
                            composerImpl2.k0(cachedLink);
                        }
                        AlertDialogs.show(title, message, confirmText, tutorialText, function0, function02, (Function0) cachedLink, composerImpl2, 221184, 0);
                        composerImpl2.p(false);
                    } else {
                        composerImpl2.a0(-730638047);
                        composerImpl2.p(false);
                    }
                    Modifier modifier3 = ModifierExtensions.padding(baseModifier, 0.0f, 16.0f, 0.0f, 0.0f, 13);
                    GridColumns gridColumns = new GridColumns();
                    SpacingArrangement lu1 = new SpacingArrangement(8.0F, true, new SpacingAlignment(0));
                    SpacingArrangement lu2 = new SpacingArrangement(8.0F, true, new SpacingAlignment(0));
                    GridContentPadding contentPadding = (GridContentPadding) slotC;
                    boolean enabled = this.enabled;
                    boolean enabledChanged = composerImpl2.g(enabled);
                    Object cachedContent = composerImpl2.O();
                    // GridContent is rebuilt only when enabled changes; dialogState is a final
                    // slot, so it is the same holder on every pass of this instance.
                    if (enabledChanged || cachedContent == cacheMarker) {
                        cachedContent = new GridContent(dialogState, enabled);
                        composerImpl2.k0(cachedContent);
                    }
                    GridLayouts.verticalGrid(gridColumns, modifier3, null, contentPadding, lu1, lu2, null, false, null, (Function1) cachedContent, composerImpl2, 1769520);
                    composerImpl2.p(true);
                } else {
                    composerImpl2.U();
                }
                return Unit.INSTANCE;
        }
    }
}
