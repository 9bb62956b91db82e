/*
 * d wraps each item in an x48 tagged 11 and passes it to H2.
 */
package unnamed;

import java.util.Set;

public final class ObserverSet extends MapViewContainer implements ek9 {
	public ObserverSet(Set set) {
		super(set);
	}

    @Override
    public final void d(pg9 item) {
        H2(new x48(11, item));
    }
}
