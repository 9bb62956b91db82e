/*
 * Base value whose string form is only the name given at construction.
 */
package unnamed;

public abstract class NamedValue extends BaseValue {
    public final String name;

    @Override
    public final String toString() {
        return name;
    }

    public NamedValue(String name) {
        this.name = name;
    }
}
