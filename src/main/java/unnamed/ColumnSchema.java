package unnamed;

/** Holds the string to int64 field type pair. */
public abstract class ColumnSchema {
  /**
   * A single shared pair is used for every caller: a string key and an int64 value.
   */
  public static final FieldTypePair schema =
      new FieldTypePair(WireFieldType.STRING, WireFieldType.INT64);
}
