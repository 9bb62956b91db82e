/*
 * Marker interface over Compose Modifier, adding no members.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public interface ComposeModifier extends Modifier {}
