/*
 * A Compose callback taking a composer and an int that re-renders a screen through Delay.render.
 * It passes along the state, view model, modifier and five handlers captured at construction. The
 * int argument is unboxed, but its value is unused; the changed flags come from the constructor
 * instead.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int variant;
    public final ScreenState state;
    public final ScreenViewModel viewModel;
    public final Modifier modifier;
    public final ClickHandler onClick;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function1 onFourth;
    public final int changedFlags;

    /**
     * The last argument selects variant, and changedFlags is the flag set used for every render.
     */
    public ScreenContent(ScreenState screenState, ScreenViewModel screenViewModel, Modifier modifier, ClickHandler onClick, Function1 onFirst, Function1 onSecond, Function1 onThird, Function1 onFourth, int changedFlags, int i) {
        this.variant = i;
        this.state = screenState;
        this.viewModel = screenViewModel;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // All three branches are identical, so variant has no effect on what is rendered.
        switch (this.variant) {
            case 0:
                ComposerBox composer = (ComposerBox) obj;
                ((Number) obj2).intValue();
                // Bit 1 is set on the captured flags before ComposeFlags.updateChangedFlags
                // processes them; e.g. captured flags of 6 go in as 7.
                int changed = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
                Delay.render(this.state, this.viewModel, this.modifier, this.onClick, this.onFirst, this.onSecond, this.onThird, this.onFourth, composer, changed);
                return Unit.INSTANCE;
            case 1:
                ComposerBox composer2 = (ComposerBox) obj;
                ((Number) obj2).intValue();
                int changed2 = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
                Delay.render(this.state, this.viewModel, this.modifier, this.onClick, this.onFirst, this.onSecond, this.onThird, this.onFourth, composer2, changed2);
                return Unit.INSTANCE;
            default:
                ComposerBox composer3 = (ComposerBox) obj;
                ((Number) obj2).intValue();
                int changed3 = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
                Delay.render(this.state, this.viewModel, this.modifier, this.onClick, this.onFirst, this.onSecond, this.onThird, this.onFourth, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
