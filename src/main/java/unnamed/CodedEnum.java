/*
 * A contract that exposes a single int code for an enum constant.
 */
package unnamed;

/** An enum with a numeric code (DismissType). */
public interface CodedEnum {
    int getCode();
}
