/*
 * An immutable pair naming the wire type of a map entry's key and of its value.
 */
package unnamed;

/** The key and value field types of a protobuf-lite map entry. */
public final class FieldTypePair {
    public final WireFieldType keyType;
    public final WireFieldType valueType;

    public FieldTypePair(WireFieldType keyType, WireFieldType valueType) {
        this.keyType = keyType;
        this.valueType = valueType;
    }
}
