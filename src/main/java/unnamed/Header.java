/*
 * Immutable name and value header pair, with null-safe equality on both parts.
 */
package unnamed;

import android.text.TextUtils;

public final class Header {
   
   public final String name;
   public final String value;
   
   public Header(String name, String value) {
      this.name = name;
      this.value = value;
   }
   
   /**
    * Matches only objects of exactly class Header and compares both strings with TextUtils.equals,
    * which treats two nulls as equal.
    */
   @Override
   public final boolean equals(Object o) {
      boolean b;
      if (this == o) {
         b = true;
      } else {
         if (o != null) {
            Class oc = o.getClass();
            if (Header.class == oc) {
               Header h = (Header) o;
               if (TextUtils.equals((CharSequence)name, (CharSequence)h.name)) {
                  boolean same = TextUtils.equals((CharSequence)value, (CharSequence)h.value);
                  if (same) {
                     b = true;
                     return b;
                  }
               }
            }
         }
         b = false;
      }
      return b;
   }
   
   /**
    * Unlike equals, this is not null-safe: a null name or value throws NullPointerException.
    */
   @Override
   public final int hashCode() {
      return value.hashCode() + name.hashCode() * 31;
   }
   
   @Override
   public final String toString() {
      // The capacity covers both lengths, plus 19 for the two label literals and 1 for the closing
      // bracket.
      StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 19 + String.valueOf(value).length() + 1);
      FontLoader.appendAll(sb, "Header[name=", name, ",value=", value);
      sb.append("]");
      return sb.toString();
   }
}
