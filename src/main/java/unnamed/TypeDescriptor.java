/*
 * A value object that pairs an sm4 type with a hasDefaultValue flag, which the only constructor
 * sets to false. equals needs the exact same class and compares both fields, and hashCode uses the
 * same two fields, so equal descriptors hash alike. toString gives the class name from ho5, the
 * type and a fixed "Nullable: false".
 */
package unnamed;

public final class TypeDescriptor
{
    public final boolean hasDefaultValue;
    public final sm4 type;
    
    public TypeDescriptor(final sm4 type) {
        this.type = type;
        this.hasDefaultValue = false;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (TypeDescriptor.class == o.getClass()) {
                final TypeDescriptor typeDescriptor = (TypeDescriptor)o;
                return this.hasDefaultValue == typeDescriptor.hasDefaultValue && this.type.equals(typeDescriptor.type);
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // For example, a type hash of 1 with the flag false gives (1 × 961 + 0) × 31 = 29791.
        return (this.type.hashCode() * 961 + (this.hasDefaultValue ? 1 : 0)) * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(ho5.a(TypeDescriptor.class).c());
        sb.append(" Type: " + this.type);
        sb.append(" Nullable: false");
        if (this.hasDefaultValue) {
            sb.append(" DefaultValue: null");
        }
        return sb.toString();
    }
}
