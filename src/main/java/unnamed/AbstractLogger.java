/*
 * Base logger whose log method ignores every call, returning the default config and the shared
 * time source.
 */
package unnamed;

import java.util.logging.Level;

public abstract class AbstractLogger {

    public void log(String message, Level level, boolean cause) {

    }

    public LogConfig getConfig() {
        return LogConfig.DEFAULT;
    }

    public TimeSource getTimeSource() {
        return SharedInstances.TIME_SOURCE;
    }
}
