/*
 * Unchecked Error subclass that carries a cause, with or without its own message.
 */
package unnamed;

public final class WrappedError extends Error {

   public WrappedError(String message, Throwable cause) {
      super(message, cause);
   }


   public WrappedError(Throwable cause) {
      super(cause);
   }
}
