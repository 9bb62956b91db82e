/*
 * Builds a BundleState either from a Bundle, after giving it this class's loader, or from a
 * back-stack entry's saved values.
 */
package unnamed;

import android.os.Bundle;

public final class StateBundle
{
	public final BundleState store;

	public StateBundle(Bundle in) {
		in.getClass();
		in.setClassLoader(StateBundle.class.getClassLoader());
		store = new BundleState(in);
	}

	public StateBundle(BackStackEntry state) {
		this.store = new BundleState(state, state.owner.savedState.values);
	}
}
