package unnamed;

/** Thrown when an exception occurs while decoding. */
public final class DecodeException extends Exception {

  /**
   * Constructs a new {@code DecodeException} with the specified detail message.
   *
   * @param message The detail message.
   */
  public DecodeException(String message) {
    // Both constructors pass straight to Exception. This class adds no state of its own.
    super(message);
  }

  /**
   * Constructs a new {@code DecodeException} with the specified cause and a detail message
   * of {@code (cause==null ? null : cause.toString())} (which typically contains the class
   * and detail message of cause).
   *
   * @param cause The cause of the exception.
   */
  public DecodeException(Throwable cause) {
    super(cause);
  }

}
