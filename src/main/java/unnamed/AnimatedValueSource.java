/*
 * Adapts a ConfigHolder2 into a ValueAnimation: each animate call hands a new AnimationBlock,
 * holding the value, this source and the scope, to Launcher.runInContext with NullChecks.context
 * and the caller's continuation.
 */
package unnamed;

public final class AnimatedValueSource implements ValueAnimation {
    public ConfigHolder2 source;

    public AnimatedValueSource(ConfigHolder2 source) {
        this.source = source;
    }

    @Override
    public final Object animate(ValueScope flow, float value, Continuation2 c2) {
        return Launcher.runInContext(NullChecks.context, new AnimationBlock(value, this, flow, (Continuation2) null), c2);
    }
}
