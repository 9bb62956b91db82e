/*
 * Holds an animation constant's kind as an immutable int chosen at construction.
 */
package unnamed;

/** One of the animation constants, picked by kind; FlowDefaults makes kind 6. */
public final class SpringConfig {
    public final int kind;

    public SpringConfig(int kind) {
        this.kind = kind;
    }
}
