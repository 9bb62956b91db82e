/*
 * Single-method callback that receives a raw, untyped Set of values.
 */
package unnamed;

import java.util.Set;

public interface SetConsumer {
   void accept(Set values);
}
