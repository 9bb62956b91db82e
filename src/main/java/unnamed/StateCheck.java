/*
 * Condition that holds while the coordinator's layout node is attached; isSatisfied never reads
 * the stored measureResult.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.node.NodeCoordinator;

public final class StateCheck implements Condition {
    public final NodeCoordinator coordinator;
    public MeasureResult measureResult;

    public StateCheck(MeasureResult measureResult, NodeCoordinator coordinator) {
        this.measureResult = measureResult;
        this.coordinator = coordinator;
    }

    @Override
    public final boolean isSatisfied() {
        return this.coordinator.getLayoutNode().isAttached();
    }
}
