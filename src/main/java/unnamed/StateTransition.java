package unnamed;

/**
 * A transition a StateListBuilder runs on hover, press, enter or exit.
 */
public interface StateTransition {
}
