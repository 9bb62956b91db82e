/*
 * Plain value holder for a named entry with a priority, a path and a tag set, all fixed at
 * construction.
 */
package unnamed;

import java.util.Set;

public final class ServiceEntry {

    public final String name;
    public final int priority;
    public final String path;
    public final Set tags;

    public ServiceEntry(String name, int priority, String path, Set tags) {
        this.priority = priority;
        this.name = name;
        this.path = path;
        this.tags = tags;
    }
}
