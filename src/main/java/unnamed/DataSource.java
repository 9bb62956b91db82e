package unnamed;

import kotlin.jvm.functions.Function2;

public interface DataSource {
    /**
     * Suspending call in continuation-passing form; the continuation receives the result.
     */
    Object collect(Function2 transform, SuspendContinuation continuation);

    DataFlow getData();
}
