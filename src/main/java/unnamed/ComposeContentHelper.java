/*
 * Composable content functions that follow the Compose runtime's restart-group protocol. Each one
 * opens a restart group with a fixed key and folds the caller's changed flags and fresh change
 * checks into a dirty mask. It then runs its body, or skips to the group end when nothing relevant
 * changed. Where values are cached, they are read with rememberedValue and rebuilt only when the
 * inputs they capture changed. Each function closes the group and, when a restart scope exists,
 * stores an update block holding its arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ComposeContentHelper {
    public static final SheetProperties ALWAYS_TRUE = new SheetProperties(true);

    public static final void listContent(ContentModel model, ListModel listModel, Function0 function, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2040393164);
        int dirty;
        // Each parameter owns a slot in the flag mask. When the caller left model's slot empty,
        // the composer is asked and records 4 for changed or 2 for unchanged. Bit 8 switches the
        // check from changed to changedInstance.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(model) : composerImpl.changedInstance(model)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(listModel) : composerImpl.changedInstance(listModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(function) ? 256 : 128;
        }
        int unchanged = 0;
        // 0x93 covers bit 0 and the low bits of all three slots. When every slot reads unchanged,
        // it equals 2|16|128 = 146, so the composer is told the body may be skipped.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The list state is rebuilt when listModel's slot reads changed (32), or when the slot
            // carries bit 0x40 and a fresh check reports a change.
            int listChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composerImpl.changed(listModel)) ? 0 : 1;
            // Remembered slots are read in call order, so this read must stay ahead of the read
            // for the dismiss lambda; EMPTY marks a slot that was never written.
            Object state = composerImpl.rememberedValue();
            EmptySentinel empty = ComposeGlobals.EMPTY;
            if (listChanged != 0 || state == empty) {
                state = new ContentState(new LazyHolder(new ListLambda(15, listModel, function)));
                composerImpl.updateRememberedValue(state);
            }
            ContentState contentState = (ContentState) state;
            int modelChanged = (dirty & 0xe) == 4 || (dirty & 8) != 0 && composerImpl.changedInstance(model) ? 1 : unchanged;
            Object dismiss = composerImpl.rememberedValue();
            if (modelChanged != 0 || dismiss == empty) {
                dismiss = new DismissLambda(14, model);
                composerImpl.updateRememberedValue(dismiss);
            }
            Function0 onDismiss = (Function0) dismiss;
            ComposableLambdaImpl content = ContentLayout.rememberLambda(1315155414, new ContentLambda(8, listModel, model), composerImpl);
            ListModal.show(contentState, onDismiss, ALWAYS_TRUE, content, composerImpl, 3456, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the caller's original changed flags, not the computed dirty
            // mask.
            scope.updateBlock = new ListRestartLambda(model, listModel, function, changed, 10);
        }
    }

    public static final void styledColorContent(int attr, long tint, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1240244237);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(attr) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(tint) ? 32 : 16;
        }
        int tintChanged = 1;
        RestartScope scope;
        StyledColorRestarter restarter;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals.LocalContext);
            // The bitwise | makes changed(context) run even when attr already changed, so the
            // composer sees the same sequence of checks on every pass.
            boolean invalid = (dirty & 0xe) == 4 | composerImpl.changed(context);
            Object resource = composerImpl.rememberedValue();
            EmptySentinel empty = ComposeGlobals.EMPTY;
            if (invalid || resource == empty) {
                // Resolves attr against the context's theme; getResourceId returns the default -1
                // when the attribute does not point to a resource.
                resource = context.obtainStyledAttributes(new int[]{attr}).getResourceId(0, -1);
                composerImpl.updateRememberedValue(resource);
            }
            int resourceId = ((Number) resource).intValue();
            // the attribute does not resolve to a resource: nothing to draw
            if (resourceId == -1) {
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restarter = new StyledColorRestarter(attr, changed, 1, tint);
                    scope.updateBlock = restarter;
                    return;
                }
                return;
            }
            ImagePainter painter = PainterResources.painterResource(resourceId, composerImpl, 0);
            // Only a changed tint (slot value 32) forces the remembered filter to be rebuilt.
            int tintDirty = (dirty & 0x70) != 32 ? 0 : tintChanged;
            Object filter = composerImpl.rememberedValue();
            if (tintDirty != 0 || filter == empty) {
                // 16L is the unspecified color: no tint filter
                if (tint == 16L) {
                    filter = null;
                } else {
                    filter = new TintColorFilter(5, tint);
                }
                composerImpl.updateRememberedValue(filter);
            }
            TintFilter colorFilter = (TintFilter) filter;
            ModifierBox.content(PaintModifiers.paint(SizeModifiers.size(ModifierDefaults.NONE, IconSizes.DEFAULT), painter, null, ContentScales.DEFAULT_SCALE, 0.0F, colorFilter, 22), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        restarter = new StyledColorRestarter(attr, changed, 0, tint);
        scope.updateBlock = restarter;
    }

    public static final void contextAwareContent(ContentModel model, ContextModel contextModel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1904307118);
        // Unlike the other functions, this one always asks the composer about both arguments and
        // ORs the answers into the caller's flags.
        int dirty = (composerImpl.changed(model) ? 4 : 2) | changed | (composerImpl.changedInstance(contextModel) ? 32 : 16);
        boolean matched = true;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context;
            // The two branches use different replace-group keys so their slot contents never mix.
            // Below API 28, no context is consumed and null is captured in the factory.
            if (Build.VERSION.SDK_INT >= 28) {
                composerImpl.startReplaceGroup(-1009482584);
                context = (Context) composerImpl.consume(AndroidCompositionLocals.LocalContext);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1009433480);
                composerImpl.end(false);
                context = null;
            }
            boolean invalid = composerImpl.changedInstance(contextModel) | ((dirty & 0xe) != 4 ? false : matched) | composerImpl.changedInstance(context);
            Object factory = composerImpl.rememberedValue();
            if (invalid || factory == ComposeGlobals.EMPTY) {
                factory = new ContextContentLambda(5, contextModel, context, model);
                composerImpl.updateRememberedValue(factory);
            }
            FactoryView.create(null, null, (Function1) factory, composerImpl, 0, 3);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentLambda(changed, 9, model, contextModel);
        }
    }

    public static final void modifiedContent(Modifier modifier, ComposableLambdaImpl composableLambdaImpl, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1392105195);
        int defaultMask = 0 ^ 2;
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(composableLambdaImpl) ? 32 : 16;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // Modifier bits pass through under mask 14, and the lambda's slot bits are shifted
            // left by 6 into mask 7168. 432 sets the fixed bits 0x30 and 0x180. Example: modifier
            // changed (4) and lambda changed (32) give (32<<6)&7168 = 2048, so the flags are
            // 2048|432|4 = 2484.
            ContentContainer.layout(modifier, LayoutDefaults.DEFAULT, composableLambdaImpl, composerImpl, ((dirty << 6) & 7168) | 432 | (dirty & 14));
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ModifiedRestartLambda(modifier, composableLambdaImpl, changed, 2);
        }
    }
}
