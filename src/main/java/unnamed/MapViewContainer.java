package unnamed;

import java.util.Set;

/** Holds the set its subclass hands it (SetWrapper). */
public abstract class MapViewContainer {
    public final Set set;

    protected MapViewContainer(Set set) {
        this.set = set;
    }
}
