/*
 * Creates a ub2 from a coroutine context, an int and an overflow setting.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextualFactory extends ub2 {
    ub2 create(CoroutineContext coroutineContext, int i, eh0 overflow);
}
