/*
 * Process-wide LifecycleOwner2 singleton, created in the static initialiser, whose lifecycle is a
 * LifecycleRegistry built for this owner.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class AppLifecycleOwner implements LifecycleOwner2 {
    public final LifecycleRegistry lifecycleRegistry;

    public boolean isFirst;

    public static final AppLifecycleOwner INSTANCE;

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    static {
        INSTANCE = new AppLifecycleOwner();
    }

    public AppLifecycleOwner() {
        super();
        this.isFirst = true;
        this.lifecycleRegistry = new LifecycleRegistry(this, true);
        // Constructs a DelayedDispatch with this owner, after isFirst and the registry are set,
        // and keeps no reference to it here.
        new DelayedDispatch(8, this);
    }
}
