/*
 * Single-method interface for objects whose state is put back to its starting point by calling
 * reset.
 */
package unnamed;

public interface Resettable {
   void reset();
}
