/*
 * An immutable pair of a flag name and its fallback boolean, set once at construction.
 */
package unnamed;

/** A measurement flag: its name and the value it has when nothing sets it. */
public final class BooleanFlag {
    public final String name;
    public final boolean defaultValue;

    public BooleanFlag(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
