/*
 * A read-only view of a measurement's result, plus dispose, which the holder calls to release it.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** A measured layout's size, alignment lines and placement block, as LayoutResult hands them. */
public interface MeasureOutcome {
    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    Function1 getPlacementBlock();

    void dispose();
}
