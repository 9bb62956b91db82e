/*
 * A single Function1 whose behaviour is picked by the kind code fixed at construction, using the
 * captured target and flag; the argument's type depends on kind. Kinds 0 and 1 apply the flag to
 * controls held by the target and wrap the argument in a TransitionResult tagged with the same
 * kind. Kind 2 launches a radar task and updates map layers. Every other kind appends rows to a
 * lazy list.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaInvoker implements Function1 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public LambdaInvoker(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * This constructor always selects kind 3, which reaches the default branch with a
     * BooleanState2 target.
     */
    public LambdaInvoker(BooleanState2 detailState, boolean isRating) {
        this.kind = 3;
        this.flag = isRating;
        this.target = detailState;
    }

    @Override
    public final Object invoke(Object invokeObj) {
        switch (this.kind) {
            case 0: {
                SegmentHolder currentSegmentHolder = (SegmentHolder) this.target;
                TransitionData transitionData = (TransitionData) invokeObj;
                ((ChannelA) currentSegmentHolder.first).setEnabled(this.flag);
                ((ChannelB) currentSegmentHolder.second).setEnabled(this.flag);
                return new TransitionResult(transitionData, currentSegmentHolder, 0);
            }
            case 1: {
                ToggleHolder holder = (ToggleHolder) this.target;
                TransitionData transitionData = (TransitionData) invokeObj;
                holder.setToggled(this.flag);
                return new TransitionResult(transitionData, holder, 1);
            }
            case 2: {
                RadarViewModel radarViewModel = (RadarViewModel) this.target;
                ValueEnum pair = (ValueEnum) invokeObj;
                // getClass acts as a null check, so a null argument throws before the task is
                // launched.
                pair.getClass();
                Launcher.launch(ScopeProvider.of(radarViewModel), null, null, new RadarStateTask(radarViewModel, pair, null, 21), 3);
                MapHandle controller = radarViewModel.mapHandle;
                // Layers are updated only once a map handle exists; without one, only the launched
                // task runs.
                if (controller != null) {
                    LayerGroup.update(radarViewModel.layers, controller, pair, this.flag);
                }
                return Unit.INSTANCE;
            }
            default: {
                BooleanState2 detailState = (BooleanState2) this.target;
                ListScope listScope = (ListScope) invokeObj;
                listScope.getClass();
                List trackInfoPair = ItemsHolder.items;
                ItemKeyFn itemKeyFn = new ItemKeyFn(9, trackInfoPair);
                ItemContent reportHeader = new ItemContent(trackInfoPair, this.flag, detailState);
                ComposableLambda str = new ComposableLambda(reportHeader, true, -1117249557);
                // Adds one interval that covers every item in the shared list, so the list's size
                // sets the number of rows.
                listScope.intervals.addInterval(trackInfoPair.size(), new ListItem(ListScope.defaultKey, itemKeyFn, str));
                return Unit.INSTANCE;
            }
        }
    }
}
