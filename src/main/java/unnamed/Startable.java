/*
 * Declares a single start action with no arguments and no result.
 */
package unnamed;

public interface Startable {
  void start();
}
