/*
 * Dismissal types, each carrying a fixed integer code from 0 to 3 that getCode returns.
 */
package unnamed;

public enum DismissType implements CodedEnum {
   UNKNOWN_DISMISS_TYPE(0),
   AUTO(1),
   CLICK(2),
   SWIPE(3);

   public final int value;

   DismissType(int value) {
      this.value = value;
   }

   @Override
   public final int getCode() {
      return this.value;
   }
}
