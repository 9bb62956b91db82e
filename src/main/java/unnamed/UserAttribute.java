/*
 * Holds one keyed, timestamped user attribute whose value lives in a long, double or string field
 * and is parceled through ParcelCodec. The object-taking constructor sorts a value into the
 * matching field by its runtime type and records kind 2. The full constructor stores fields as
 * given, except that kind 1 takes its number from a Float.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** User attribute holding a long, double or string value. */
public final class UserAttribute extends ParcelableBase {

  public static final Parcelable.Creator<UserAttribute> CREATOR = new ParcelCodec(23);

  public final int kind;

  /** The attribute key */
  public final String key;

  /** The timestamp */
  public final long timestamp;

  public final Long longValue;

  public final Double doubleValue;

  public final String stringValue;

  /** The tag of the attribute */
  public final String tag;

  /**
   * Returns the first non-null of longValue, doubleValue and stringValue, so if the full
   * constructor set several, the earlier one wins; null means no value.
   */
  public final Object getValue() {
    if (longValue != null) {
      return longValue;
    } else if (doubleValue != null) {
      return doubleValue;
    } else if (stringValue != null) {
      return stringValue;
    } else {
      return null;
    }
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    ParcelCodec.write(this, dest);
  }

  /**
   * For any kind but 1 the Float argument is ignored and doubleValue is stored; for kind 1 the
   * Float is widened, e.g. 1.5f becomes 1.5, and a null Float leaves doubleValue null.
   */
  public UserAttribute(
      int kind,
      String key,
      long timestamp,
      Long longValue,
      Float floatValue,
      String stringValue,
      String tag,
      Double doubleValue) {
    super(0);
    this.kind = kind;
    this.key = key;
    this.timestamp = timestamp;
    this.longValue = longValue;
    // Kind 1 carries its number as a Float.
    this.doubleValue = kind == 1 ? floatValue != null ? floatValue.doubleValue() : null : doubleValue;
    this.stringValue = stringValue;
    this.tag = tag;
  }

  /** Creates a user attribute from the given record. */
  public UserAttribute(AttributeRecord record) {
    // The record's value is passed as a plain Object, so its runtime type decides which field is
    // filled.
    this(record.timestamp, record.value, record.name, record.tag);
  }

  public UserAttribute(long timestamp, Object value, String key, String tag) {
    super(0);
    EntryPoints.checkNotEmpty(key);
    this.kind = 2;
    this.key = key;
    this.timestamp = timestamp;
    this.tag = tag;
    // A null value leaves all three fields null, so getValue returns null.
    if (value == null) {
      this.longValue = null;
      this.doubleValue = null;
      this.stringValue = null;
      return;
    } else if (value instanceof Long) {
      this.longValue = (Long) value;
      this.doubleValue = null;
      this.stringValue = null;
      return;
    } else if (value instanceof String) {
      this.longValue = null;
      this.doubleValue = null;
      this.stringValue = (String) value;
      return;
    } else if (value instanceof Double) {
      this.longValue = null;
      this.doubleValue = (Double) value;
      this.stringValue = null;
      return;
    } else {
      // Any other type, such as an Integer 5 rather than a Long, is reported and the constructor
      // then throws, so no attribute is built.
      ErrorLogger.fail("User attribute given of un-supported type");
      throw null;
    }
  }
}
