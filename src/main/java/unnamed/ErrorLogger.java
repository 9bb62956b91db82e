package unnamed;

import android.util.Log;

/**
 * Reports a value out of range without failing the drawing.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(String message) {
        Log.e("ErrorLogger", message);
    }
}
