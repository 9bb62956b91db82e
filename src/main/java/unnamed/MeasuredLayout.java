/*
 * Implementations report their measured size and alignment lines through the getters, and place
 * carries out the child placement.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** A measured layout: its size, its alignment lines, the placement of its children and an optional placement callback. */
public interface MeasuredLayout {
    int getWidth();

    int getHeight();

    Map getLineMap();

    Function1 getPlacementCallback();

    void place();
}
