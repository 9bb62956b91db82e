/*
 * Snapshots a StateListBuilder's entries and default drawable, so entries the builder adds later
 * don't reach a built list.
 */
package unnamed;

import java.util.Arrays;

/**
 * The state sets and drawables of a StateListBuilder, copied when it builds.
 */
public final class StateList {
    public final int[][] stateSets;
    public final StateDrawable[] drawables;
    public final StateDrawable defaultState;

    public StateList(StateListBuilder builder) {
        // copyOf trims the outer array to builder.size: capacity 8 with size 3 keeps three
        // entries. The inner int arrays are still shared with the builder.
        this.stateSets = Arrays.copyOf(builder.stateSets, builder.size);
        this.drawables = Arrays.copyOf(builder.drawables, builder.size);
        this.defaultState = builder.defaultState;
    }
}
