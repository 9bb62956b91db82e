/*
 * A static helper that throws ConcurrentModificationException, the standard signal that a
 * structure changed during traversal.
 */
package unnamed;

import java.util.ConcurrentModificationException;

/**
 * Checks shared by readers of a GroupTable.
 */
public final class GroupTables {
    private GroupTables() {
    }

    // A reader that finds the table edited under it can't go on.
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
