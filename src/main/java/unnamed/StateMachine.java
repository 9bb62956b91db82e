package unnamed;

/**
 * The state machine a LifecycleCallbacks error report names.
 */
public class StateMachine {
}
