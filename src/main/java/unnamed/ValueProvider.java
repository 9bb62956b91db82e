/*
 * Declares a single no-argument get() that returns an untyped Object, for callers that supply a
 * value on demand.
 */
package unnamed;

public interface ValueProvider {
   Object get();
}
