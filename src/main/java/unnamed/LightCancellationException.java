/*
 * CancellationException that skips stack capture.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LightCancellationException extends CancellationException {
    public LightCancellationException(String str) {
        super(str);
    }

    /**
     * Sets the shared f28.c trace instead of walking the stack, so creation stays cheap.
     */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(f28.c);
        return this;
    }
}
