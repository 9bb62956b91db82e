/*
 * Builds, once at class load, a table from Lifecycle.Event ordinals to fixed case numbers 1 to 7,
 * so callers can switch on stable constants whatever order the enum's ordinals take.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Maps each {@link Lifecycle.Event} ordinal to the case number used when switching on it.
 */
public abstract class LifecycleEventOrdinals {
	public static final int[] EVENT_CASES;

	static {
		int[] cases = new int[Lifecycle.Event.values().length];
		// Each assignment has its own guard, so an event constant missing at run time leaves its
		// slot 0 instead of failing class initialization.
		try {
			cases[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			cases[Lifecycle.Event.ON_STOP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			cases[Lifecycle.Event.ON_START.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			cases[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			cases[Lifecycle.Event.ON_RESUME.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			cases[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			cases[Lifecycle.Event.ON_ANY.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		EVENT_CASES = cases;
	}
}
