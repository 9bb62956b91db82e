package unnamed;

/** The reason ValidationException2 is given. */
public final class ValidationInfo {
}
