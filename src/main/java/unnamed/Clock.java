/*
 * Gives the current wall-clock time, in milliseconds, as a java.sql.Timestamp.
 */
package unnamed;

import java.sql.Timestamp;

public final class Clock {
    public static final Clock instance = new Clock();

    public static Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }
}
