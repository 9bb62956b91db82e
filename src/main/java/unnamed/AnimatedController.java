/*
 * Holds one Target fixed at construction, in a public final field that the listener calls.
 */
package unnamed;

/**
 * Owns the target a FlowAnimatorListener marks as animating while its animator runs.
 */
public final class AnimatedController {
    public final Target target;

    public AnimatedController(Target target) {
        this.target = target;
    }

    /**
     * Told when an animation starts and ends.
     */
    public interface Target {
        void setAnimating(boolean animating);
    }
}
