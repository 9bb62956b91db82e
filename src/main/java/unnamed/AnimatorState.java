/*
 * A mutable holder of one float, durationScale, with no logic of its own; callers read and write
 * the field directly.
 */
package unnamed;

/** Animation state that follows the system's animator duration scale. */
public final class AnimatorState {
    public float durationScale;
}
