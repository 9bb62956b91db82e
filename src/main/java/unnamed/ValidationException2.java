package unnamed;

import com.google.common.base.Preconditions;

public final class ValidationException2 extends Exception {
	public ValidationException2(String message, ValidationInfo reason) {
		super(message);
		// reason is passed to Preconditions.checkNotNull and is not stored.
		Preconditions.checkNotNull(reason);
	}
}
