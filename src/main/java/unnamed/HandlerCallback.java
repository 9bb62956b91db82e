package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The callback an ActionHandler invokes with itself.
 */
public interface HandlerCallback extends Function1 {
}
