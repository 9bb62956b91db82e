/*
 * Three callbacks in one class, chosen by kind, each working on the holder's subcompose state.
 * With 0, the second argument becomes the state's composition context. With 1, the node gets a
 * measure policy built from that state and the given content. Any other value attaches the node's
 * state to the holder, creating it if absent, and refreshes it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubcomposeStateLambda extends LambdaBase implements Function2 {
	public final int kind;
	public final SubcomposeStateHolder holder;

	public SubcomposeStateLambda(SubcomposeStateHolder holder, int kind) {
		super(2);
		this.kind = kind;
		this.holder = holder;
	}

	@Override
	public Object invoke(Object obj, Object obj2) {
		switch (kind) {
			case 0:
				holder.getSubcomposeState().compositionContext = (ParentContext) obj2;
				return Unit.INSTANCE;
			case 1:
				UiNode node = (UiNode) obj;
				Function2 content = (Function2) obj2;
				SubcomposeState subcomposeState = holder.getSubcomposeState();
				node.setMeasurePolicy(new MeasurePolicyWrapper(subcomposeState, content, subcomposeState.tag));
				return Unit.INSTANCE;
			default:
				UiNode node2 = (UiNode) obj;
				SlotReusePolicy policy = holder.owner;
				SubcomposeState root = node2.subcomposeState;
				if (root == null) {
					root = new SubcomposeState(node2, policy);
					node2.subcomposeState = root;
				}
				holder.subcomposeState = root;
				holder.getSubcomposeState().refresh();
				SubcomposeState state = holder.getSubcomposeState();
				// Only a changed reuse policy updates slots and invalidates the root, so repeated
				// calls with the same policy merely refresh.
				if (state.reusePolicy != policy) {
					state.reusePolicy = policy;
					state.updateSlots(false);
					UiNode.invalidate(state.root, false, 7);
				}
				return Unit.INSTANCE;
		}
	}
}
