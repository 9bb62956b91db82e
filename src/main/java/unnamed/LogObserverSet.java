/*
 * Under this object's lock, g1 passes its two strings to H2 as an hj4.
 */
package unnamed;

import java.util.Set;

public final class LogObserverSet extends MapViewContainer implements cy8 {
	public LogObserverSet(Set set) {
		super(set);
	}

	@Override
	public final void g1(String str, String str2) {
		synchronized (this) {
			H2(new hj4(str, 1, str2));
		}
	}
}
