/*
 * Has exactly two constants, so any other wire type has no value here.
 */
package unnamed;

/** Wire types of protobuf-lite fields, as ColumnSchema pairs them. */
public enum WireFieldType {
    STRING,
    INT64
}
