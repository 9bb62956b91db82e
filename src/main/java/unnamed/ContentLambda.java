/*
 * Adapts a fixed set of composable calls to the two-argument Function2 shape, so one class can
 * stand in for many captured-content lambdas. Each instance stores a kind selector, two captured
 * objects and an int. invoke casts its first argument to the composer type, casts the captured
 * objects to whatever the selected call expects, and forwards them. The kind must match the types
 * stored in first and second, otherwise invoke fails with ClassCastException. Every branch returns
 * Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The switch in invoke names kinds 0 to 15; any other value, 16 included, falls to the default
 * branch that calls SectionKt.Section.
 */
public final class ContentLambda implements Function2 {
    /**
     * Most kinds pass this to their target through ComposeFlags.updateChanged. For kinds 6, 7, 8,
     * 10 and 11 it is instead passed as an ordinary positional argument.
     */
    public final int changedFlags;
    public final int kind;
    public final Object first;
    public final Object second;

    public ContentLambda(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = flags;
    }

    /**
     * Fixes kind to 7, the only branch that reads the second invoke argument and decides for
     * itself whether to render.
     */
    public ContentLambda(int flags, LazyItemProvider first, Object second) {
        super();
        this.kind = 7;
        this.first = first;
        this.changedFlags = flags;
        this.second = second;
    }

    /**
     * Stores the same fields as the first constructor, with the arguments in a different order;
     * kind still comes from the caller.
     */
    public ContentLambda(Object first, int flags, Object second, int unusedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.changedFlags = flags;
        this.second = second;
    }

    /**
     * o2 is ignored by every kind except 7, and the composer always arrives as o. Most kinds set
     * bit 0 of the stored flags before updateChanged, so a stored 4 is sent as updateChanged(5).
     * Kinds 6, 8, 10 and 11 send updateChanged(1) whatever is stored.
     */
    @Override
    public Object invoke(Object o, Object o2) {
        int kind = this.kind;
        int flags = this.changedFlags;
        Object second = this.second;
        Object target = this.first;
        Object result;
        switch (kind) {
            case 0:
                ItemListKt.ItemList((ItemListState)target, (List)second, (ComposerBox)o, ComposeFlags.updateChanged(flags | 1));
                result = Unit.INSTANCE;
                break;
            case 1:
                UiHelpersKt.CloseButton((Modifier)target, (Function0)second, (ComposerBox)o, ComposeFlags.updateChanged(flags | 1));
                result = Unit.INSTANCE;
                break;
            case 2:
                ((ComposableLambda)target).render(second, (ComposerBox)o, ComposeFlags.updateChanged(flags) | 1);
                result = Unit.INSTANCE;
                break;
            case 3:
                RectUtils.ProvideValue((ProvidedEntry)target, (Function2)second, (ComposerBox)o, ComposeFlags.updateChanged(flags | 1));
                result = Unit.INSTANCE;
                break;
            case 4:
                RectUtils.ProvideValues((ProvidedEntry[])target, (Function2)second, (ComposerBox)o, ComposeFlags.updateChanged(flags | 1));
                result = Unit.INSTANCE;
                break;
            case 5:
                ComposeNodeSetters.ActionContent((ActionModel)target, (Function0)second, (ComposerBox)o, ComposeFlags.updateChanged(flags | 1));
                result = Unit.INSTANCE;
                break;
            case 6:
                ((ListItemProvider)target).Item(flags, second, (ComposerBox)o, ComposeFlags.updateChanged(1));
                result = Unit.INSTANCE;
                break;
            // Here o2 must be a non-null Integer. Its low two bits decide changed: 2 gives false,
            // while 0, 1 or 3 give true. Bit 0 goes to shouldRecompose alongside it, so o2 = 3
            // asks shouldRecompose(1, true); if that declines, skipToEnd runs instead of
            // rendering.
            case 7:
                final int intValue = (Integer) o2;
                final boolean changed = (intValue & 3) != 2;
                final ComposerImpl composer = (ComposerImpl) o;
                // result is set before the branch so that both the render path and the skip path
                // return Unit.
                result = Unit.INSTANCE;
                // The item is rendered with a flags value of 0, not one produced by updateChanged.
                if (composer.shouldRecompose(intValue & 1, changed)) {
                    ((LazyItemProvider)target).Item(flags, second, composer, 0);
                    break;
                }
                composer.skipToEnd();
                break;
            case 8:
                ((PageItemProvider)target).Item(flags, second, (ComposerBox)o, ComposeFlags.updateChanged(1));
                result = Unit.INSTANCE;
                break;
            case 9:
                ClickableContentKt.ClickableContent((Function0)target, (ComposableLambda)second, (ComposerBox)o, ComposeFlags.updateChanged(flags | 1));
                result = Unit.INSTANCE;
                break;
            case 10:
                ((GridItemProvider)target).Item(flags, second, (ComposerBox)o, ComposeFlags.updateChanged(1));
                result = Unit.INSTANCE;
                break;
            case 11:
                CoroutineHelpers.IconLabel((Modifier)target, flags, (String)second, (ComposerBox)o, ComposeFlags.updateChanged(1));
                result = Unit.INSTANCE;
                break;
            case 12:
                ThemeKt.Themed((ThemeConfig)target, (Function2)second, (ComposerBox)o, ComposeFlags.updateChanged(flags | 1));
                result = Unit.INSTANCE;
                break;
            case 13:
                ((SlotContent)target).Content(second, (ComposerBox)o, ComposeFlags.updateChanged(flags | 1));
                result = Unit.INSTANCE;
                break;
            case 14:
                UiHelpersKt.SettingsScreen((SettingsState)target, (Function0)second, (ComposerBox)o, ComposeFlags.updateChanged(flags | 1));
                result = Unit.INSTANCE;
                break;
            case 15:
                UiHelpersKt.UnitSettings((SettingsState)target, (ComposableLambda)second, (ComposerBox)o, ComposeFlags.updateChanged(flags | 1));
                result = Unit.INSTANCE;
                break;
            default:
                SectionKt.Section((SectionState)target, (ComposableLambda)second, (ComposerBox)o, ComposeFlags.updateChanged(flags | 1));
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
