/*
 * Holds only the integer kind that identifies which enum it serves.
 */
package unnamed;

/**
 * The companion objects of the app's enums, merged into one class; kind tells whose it is.
 */
public final class EnumCompanion {
    public final int kind;

    public EnumCompanion(int kind) {
        this.kind = kind;
    }
}
