/*
 * Lets Java code start a LaunchedEffect: block runs in a coroutine that restarts whenever key
 * changes and is cancelled when the call leaves composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

/** LaunchedEffect(key, block), called with the caller's composer. */
public final class LayoutSupport {

    public static void launchedEffect(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
