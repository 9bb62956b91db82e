/*
 * Throws Kotlin's NoWhenBranchMatchedException, the same error a Kotlin when with no matching
 * branch raises.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Fails a switch over an enum that met a constant it does not handle.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
