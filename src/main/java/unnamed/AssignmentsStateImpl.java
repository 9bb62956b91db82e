/*
 * The concrete AssignmentsState, wrapping the list of rollout assignments.
 */
package unnamed;

import java.util.List;

/** The rollouts state with its list of rollout assignments, written under "assignments". */
public final class AssignmentsStateImpl extends AssignmentsState {
    public final List assignments;

    public AssignmentsStateImpl(List assignments) {
        // Stores the caller's list reference without copying it, so later changes to that list
        // show through here.
        this.assignments = assignments;
    }
}
