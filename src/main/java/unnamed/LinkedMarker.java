/*
 * Marker interface extending Kotlin's Function, declaring no members.
 */
package unnamed;

import kotlin.Function;

public interface LinkedMarker extends Function {
}
