/*
 * IOException that wraps an ErrorDetails cause and always carries error code 6001.
 */
package unnamed;

import java.io.IOException;

public final class CodedIOException extends IOException {
   public final int errorCode;

   public CodedIOException(ErrorDetails cause) {
      super(cause);
      this.errorCode = 6001;
   }
}
