/*
 * Marker type joining Compose Alignment with ListStateFlow, adding no members.
 */
package unnamed;

import androidx.compose.ui.Alignment;

public interface CombinedSource extends Alignment, ListStateFlow {
}
