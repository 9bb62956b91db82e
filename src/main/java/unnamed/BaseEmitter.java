/*
 * Abstract sink in which each subclass decides what to do with every message string.
 */
package unnamed;

/**
 * Receives the messages a logger writes (IsoParserLogger).
 */
public abstract class BaseEmitter {
    public abstract void onMessage(String message);
}
