/*
 * Exposes one static flow, created once when the class loads.
 */
package unnamed;

public abstract class PollingFlows {
    public static final Consumer pollingFlow = SharedFlowFactory.create(300, 0, FlowDefaults.DEFAULT, 2);

}
