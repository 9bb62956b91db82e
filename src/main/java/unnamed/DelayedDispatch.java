/*
 * An immutable pair of a kind number and its owner object, both fixed at construction.
 */
package unnamed;

/** A task on an owner, picked by kind; AppLifecycleOwner makes kind 8. */
public final class DelayedDispatch {
    public final int kind;
    public final Object owner;

    public DelayedDispatch(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
