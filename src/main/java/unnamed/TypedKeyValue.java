/*
 * Holds a name, a kind and a detail copied from the three slots of a ValueTriple. Equality and
 * hashing use only name and type, so entries that differ only in detail compare equal.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class TypedKeyValue {
    public final String name;
    public final ValueKind type;
    public final String detail;

    public TypedKeyValue(ValueTriple builder) {
        this.name = (String) builder.first;
        this.type = (ValueKind) builder.second;
        this.detail = (String) builder.third;
    }

    /**
     * Returns a human readable name of the type.
     */
    public final String typeName() {
        return type == null
                ? "unknown"
                : type.name().toLowerCase(Locale.ENGLISH);
    }

    @Override public final boolean equals(Object obj) {
        if (obj instanceof TypedKeyValue) {
            TypedKeyValue other = (TypedKeyValue) obj;
            // Equality also requires a non-null type.
            return type != null
                    && name.equals(other.name)
                    && type.equals(other.type);
        }
        return false;
    }

    @Override public final int hashCode() {
        return Objects.hash(name, type);
    }
}
