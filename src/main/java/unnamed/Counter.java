/*
 * A single-method contract; each call records one more occurrence.
 */
package unnamed;

/**
 * A count that is only ever incremented (ReflectiveCounter).
 */
public interface Counter {
    void increment();
}
