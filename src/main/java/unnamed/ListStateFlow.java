/*
 * Gives access to one current value, returned as an untyped Object.
 */
package unnamed;

public interface ListStateFlow {
  Object getValue();
}
