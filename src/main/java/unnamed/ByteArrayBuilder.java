/*
 * Growable byte buffer whose build method copies the first count bytes into a ByteArrayValue.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuilder extends ArrayBuilderBase {

   public byte[] buffer;
   public int count;

   @Override
   public final Object build() {
      // Copying trims the spare capacity, so later writes to buffer cannot change a value that was
      // already built.
      return new ByteArrayValue(Arrays.copyOf(this.buffer, this.count));
   }

   @Override
   public final void ensureCapacity(int minCapacity) {
      if (this.buffer.length < minCapacity) {
         int length = this.buffer.length;
         byte[] current = this.buffer;
         // Growth doubles the length but never falls short of the request. For length 8,
         // minCapacity 10 grows the buffer to 16 and minCapacity 20 grows it to 20.
         int newCapacity = length * 2;
         if (minCapacity >= newCapacity) {
            newCapacity = minCapacity;
         }

         this.buffer = Arrays.copyOf(current, newCapacity);
      }
   }

   @Override
   public final int size() {
      return this.count;
   }
}
