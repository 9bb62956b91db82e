/*
 * Packs a theme, modifier, title and subtitle into a Function2 that renders them with one of three
 * text composables, chosen by which constructor built it. Constructor argument order fixes kind:
 * modifier first gives 0, theme first gives 1, and title first gives 2. invoke casts its first
 * argument to the composer, ignores the second, and always returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final ThemeSpec theme;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final int kind;

    public TextContentLambda(final Modifier modifier, final ThemeSpec theme, final String title, final String subtitle, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.theme = theme;
        this.title = title;
        this.subtitle = subtitle;
    }

    public TextContentLambda(final String title, final String subtitle, final ThemeSpec theme, final Modifier modifier, int flags) {
        this.kind = 2;
        this.title = title;
        this.subtitle = subtitle;
        this.theme = theme;
        this.modifier = modifier;
    }

    public TextContentLambda(final ThemeSpec theme, final String title, final String subtitle, final Modifier modifier, int flags) {
        this.kind = 1;
        this.theme = theme;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
    }

    /**
     * Each kind passes its own fixed value through ComposeFlags.updateChanged, independent of the
     * flags given to the constructor. Any kind other than 0 or 1 renders CaptionedText.
     */
    @Override
    public final Object invoke(Object composerBox, @SuppressWarnings("unused") Object o2) {
        Object result;
        switch (this.kind) {
            case 0:
                TitledTextKt.TitledText(ComposeFlags.updateChanged(65), (ComposerBox)composerBox, this.theme, this.modifier, this.title, this.subtitle);
                result = Unit.INSTANCE;
                break;
            case 1:
                CommonKt.SubtitledText(ComposeFlags.updateChanged(9), (ComposerBox)composerBox, this.theme, this.modifier, this.title, this.subtitle);
                result = Unit.INSTANCE;
                break;
            default:
                EventState.CaptionedText(ComposeFlags.updateChanged(513), (ComposerBox)composerBox, this.theme, this.modifier, this.title, this.subtitle);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
