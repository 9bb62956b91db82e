package unnamed;

/** Thrown by a JsonDecoder when the input holds data it can't accept. */
public final class InvalidDataException extends Exception {
}
