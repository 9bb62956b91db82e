/*
 * Captures every argument of a SharedFlowFactory.content call so the call can be repeated later as
 * a two-argument function that takes a composer and an int. Each invocation rebuilds the changed
 * and default flag words with updateChangedFlags and passes the stored values back in the same
 * order. The second argument is only checked to be a Number.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda5 extends LambdaBase implements Function2 {
    public final int defaultFlags;
    public final int flags;
    public final boolean enabled;
    public final int changed;
    public final ContentState state;
    public final Function0 onClick;
    public final Modifier modifier;
    public final ContentConfig config;
    public final Map extras;
    public final int kind;

    public ContentLambda5(ContentState state, Function0 onClick, Modifier modifier, ContentConfig config, boolean enabled, Map extras, int changed, int defaultFlags, int flags, int kind) {
        // The base receives arity 2, which matches invoke(a, b).
        super(2);
        this.kind = kind;
        this.extras = extras;
        this.config = config;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.state = state;
        this.flags = flags;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Kind 0 and every other kind run identical steps, so the stored kind does not change the
        // result.
        switch (this.kind) {
            case 0: {
                ComposerBox composer = (ComposerBox) a;
                ((Number) b).intValue();
                // OR-ing in 1 sets the lowest bit of the stored changed word before conversion, so
                // a stored 4 becomes 5. The field itself is never modified, so repeated calls
                // start from the same input.
                int changed = this.changed | 1;
                int changedFlags = SharedFlowFactory.updateChangedFlags(changed);
                int defaultFlags = SharedFlowFactory.updateChangedFlags(this.defaultFlags);
                Map extras = this.extras;
                ContentConfig config = this.config;
                boolean enabled = this.enabled;
                Modifier modifier = this.modifier;
                Function0 onClick = this.onClick;
                ContentState state = this.state;
                int flags = this.flags;
                SharedFlowFactory.content(state, onClick, modifier, config, enabled, extras, composer, changedFlags, defaultFlags, flags);
                return Unit.INSTANCE;
            }
            default: {
                ComposerBox composer = (ComposerBox) a;
                ((Number) b).intValue();
                int changed = this.changed | 1;
                int changedFlags = SharedFlowFactory.updateChangedFlags(changed);
                int defaultFlags = SharedFlowFactory.updateChangedFlags(this.defaultFlags);
                Map extras = this.extras;
                ContentConfig config = this.config;
                boolean enabled = this.enabled;
                Modifier modifier = this.modifier;
                Function0 onClick = this.onClick;
                ContentState state = this.state;
                int flags = this.flags;
                SharedFlowFactory.content(state, onClick, modifier, config, enabled, extras, composer, changedFlags, defaultFlags, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
