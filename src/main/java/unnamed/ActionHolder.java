/*
 * Carries one Kotlin two-argument function in a final field, set once.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Holds a two-argument function.
 */
public final class ActionHolder {
    public final Function2 action;

    public ActionHolder(Function2 action) {
        this.action = action;
    }
}
