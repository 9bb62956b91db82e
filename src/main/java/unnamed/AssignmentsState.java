package unnamed;

/** The rollouts state AssignmentsEncoder writes (its assignments live in AssignmentsStateImpl). */
public abstract class AssignmentsState {
}
