package unnamed;

public final class ValidationException2 extends Exception {
	public ValidationException2(String message, ValidationInfo reason) {
		super(message);
		// reason is passed to Checks.check and is not stored.
		Checks.check(reason);
	}
}
