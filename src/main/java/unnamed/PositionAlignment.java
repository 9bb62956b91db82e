/*
 * Single-method contract that places a packed size within a packed space, taking layout direction
 * into account.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Places a packed size within a packed space (BiasAbsoluteAlignment).
 */
public interface PositionAlignment {
    long align(long size, long space, LayoutDirection layoutDirection);
}
