/*
 * A List type that adds copyAsList, which returns a List.
 */
package unnamed;

import java.util.List;

public interface CopyableList extends List {
    List copyAsList();
}
