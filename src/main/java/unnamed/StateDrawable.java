package unnamed;

/**
 * A drawable a StateListBuilder shows for a state set.
 */
public class StateDrawable {
}
