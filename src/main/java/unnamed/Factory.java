/*
 * A no-argument supplier whose create returns a new object each time.
 */
package unnamed;

/** Makes a new object on each call (DataProvider wraps a fresh handle). */
public interface Factory {
    Object create();
}
