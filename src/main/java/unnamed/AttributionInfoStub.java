/*
 * Abstract base that fixes the binder interface descriptor at construction and leaves the
 * attribution text and the image list to subclasses.
 */
package unnamed;

import java.util.List;

/**
 * The ad attribution info binder interface (AdAttribution): the interface descriptor it is
 * served under, the attribution text and its images.
 */
public abstract class AttributionInfoStub {
    public final String descriptor;

    public AttributionInfoStub(String descriptor) {
        this.descriptor = descriptor;
    }

    public abstract String getText();

    /**
     * A raw List, so its element type is not checked here.
     */
    public abstract List getItems();
}
