/*
 * Two-argument lambda that stores three captured objects and two int flag words. When invoked with
 * a composer and an Integer, it forwards them to one of five composable functions chosen by kind.
 * The captured objects are held untyped and each branch casts them to what its target expects. A
 * kind that does not match the stored values therefore fails with ClassCastException at invoke
 * time.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParameterizedLambda implements Function2 {
    public final int kind;
    public final int changed;

    public final Object first;
    /**
     * Declared as CompletionCallback but cast per kind to ComposableLambdaImpl, Function1 or
     * Function0 before use.
     */
    public final CompletionCallback third;
    public final Object second;
    public final int changedFlags;

    /**
     * Always builds kind 2, where second is a LayoutState and changed is passed through as a plain
     * int argument.
     */
    public ParameterizedLambda(Object first, int changed, LayoutState second, ComposableLambdaImpl third, int changedFlags) {
        super();
        this.kind = 2;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * kind is taken as given; any value outside 0 to 3 runs the MapEvent.show branch.
     */
    public ParameterizedLambda(Object first, Object second, CompletionCallback third, int changed, int changedFlags, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        // Kinds 0, 1 and 3 and the default OR 1 into changed and pass changedFlags unchanged, so
        // changed 6 becomes changedFlags(7); kind 2 instead ORs 1 into changedFlags.
        switch (kind) {
            case 0: {
                ((Integer) object2).intValue();
                EntryPoints.ThemeContent((Modifier) this.first, (Theme) this.second, (ComposableLambdaImpl) this.third, (ComposerBox) object1, SharedFlowFactory.changedFlags(this.changed | 1), this.changedFlags);

                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) object2).intValue();
                AppHelpers2.PlayerView((Modifier) this.first, (ExoPlayer) this.second, (Function1) this.third, (ComposerBox) object1, SharedFlowFactory.changedFlags(this.changed | 1), this.changedFlags);

                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) object2).intValue();
                ComposerBox composer = (ComposerBox) object1;
                int flags = SharedFlowFactory.changedFlags(this.changedFlags | 1);
                LayoutState layoutState = (LayoutState) this.second;


                MiscUtils.composeLayout(this.first, this.changed, layoutState, (ComposableLambdaImpl)this.third, composer, flags);

                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) object2).intValue();
                NativeAdComposables.NativeAdContent((NativeAd) this.first, (UiState) this.second, (Function0) this.third, (ComposerBox) object1, SharedFlowFactory.changedFlags(this.changed | 1), this.changedFlags);

                return Unit.INSTANCE;
            }
            default: {
                ((Integer) object2).intValue();
                MapEvent.show((Modifier) this.first, (UiState) this.second, (ComposableLambdaImpl) this.third, (ComposerBox) object1, SharedFlowFactory.changedFlags(this.changed | 1), this.changedFlags);

                return Unit.INSTANCE;
            }
        }

    }
}
