/*
 * Four-argument function type; StateUpdateLambda implements it with the fourth argument as a
 * continuation.
 */
package unnamed;

import kotlin.Function;

public interface QuadFunction extends Function {
   Object invoke(Object first, Object second, Object third, Object fourth);
}
