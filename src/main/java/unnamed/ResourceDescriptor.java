/*
 * Holder with final fields for a resource's label, integer kind, path and tag set, where the Set
 * reference is stored as given.
 */
package unnamed;

import java.util.Set;

public final class ResourceDescriptor {
    public final int kind;
    public final String label;
    public final String path;
    public final Set tags;

    public ResourceDescriptor(String label, int kind, String path, Set tags) {
        super();
        this.kind = kind;
        this.label = label;
        this.path = path;
        this.tags = tags;
    }
}
