/*
 * Declares a data Flow, plus a collect call that takes a transform and a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface DataSource {
    Object collect(Function2 transform, Continuation continuation);

    Flow getData();
}
