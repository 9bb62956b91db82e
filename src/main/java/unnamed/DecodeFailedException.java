package unnamed;

/** Thrown by a JsonDecoder when decoding the input fails. */
public final class DecodeFailedException extends Exception {
}
