/*
 * Exposes a list of items, an x70 renderer and a readiness flag.
 */
package unnamed;

import java.util.List;

public interface Holder {
	List getItems();

	x70 getRenderer();

	boolean isReady();
}
