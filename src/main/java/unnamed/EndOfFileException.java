/*
 * IOException signaling that input ended before expected data was read.
 */
package unnamed;

import java.io.IOException;

public final class EndOfFileException extends IOException {

   public EndOfFileException() {
      super("Unexpectedly reached end of a file");
   }
}
