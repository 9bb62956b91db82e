/*
 * Packs the arguments of one of five composable calls into a single two-argument function so the
 * call can be run again later with a new composer. kind, fixed at construction, selects which
 * composable invoke calls and how the four generic argument slots are cast back. Each specialised
 * constructor fixes its own kind and slot layout, while the general constructor takes kind as a
 * parameter. invoke always returns Unit and uses its second argument only to require an Integer.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * The four slots hold different types per kind, and the casts in invoke must match what the
     * constructor stored, or invoke throws ClassCastException. For kind 2, for example, arg0 holds
     * the DropdownStyle and arg1 the title.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Both flag values are forwarded to the called composable. For kinds 0 to 3, changedFlags is
     * the value passed through nextChangedFlags; for kind 4, updateFlags is.
     */
    public final int changedFlags;
    public final int kind;
    public final int updateFlags;

    /**
     * General constructor, used for the kind 0 and 1 layouts. content lands in arg3, which invoke
     * casts to Function0 for kind 0 and to ComposableLambdaImpl for kind 1, so the object passed
     * must also be of that type. A kind above 3 sends invoke to the permission branch.
     */
    public ComposeLambdaWrapper(Object first, Object second, Object third, ContentFunction content, int changed, int update, int kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
        this.arg3 = content;
        this.changedFlags = changed;
        this.updateFlags = update;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // The composer is cast for the call. The second argument is only checked to be a
                // non-null Integer; its value is ignored because the flags come from this object's
                // fields.
                ComposerBox rowComposer = (ComposerBox) composerArg;
                ((Integer) changedArg).getClass();
                Modifier modifier = (Modifier) this.arg0;
                String rowLabel = (String) this.arg1;
                HashableValue hashableValue = (HashableValue) this.arg2;
                Function0 rowAction = (Function0) this.arg3;
                // The lowest bit is set on the stored flags before nextChangedFlags derives the
                // value handed on.
                int rowFlags = SharedFlowFactory.nextChangedFlags(this.changedFlags | 1);
                ComposeControls.ValueRow(modifier, rowLabel, hashableValue, rowAction, rowComposer, rowFlags, this.updateFlags);
                return Unit.INSTANCE;
            case 1:
                ComposerBox panelComposer = (ComposerBox) composerArg;
                ((Integer) changedArg).getClass();
                ThemeColorSet themeColorSet = (ThemeColorSet) this.arg0;
                StyleSet styleSet = (StyleSet) this.arg1;
                FilterState filterState = (FilterState) this.arg2;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.arg3;
                int panelFlags = SharedFlowFactory.nextChangedFlags(this.changedFlags | 1);
                ComposeHelpers.ThemeColorsPanel(themeColorSet, styleSet, filterState, composableLambdaImpl, panelComposer, panelFlags, this.updateFlags);
                return Unit.INSTANCE;
            case 2:
                ComposerBox dropdownComposer = (ComposerBox) composerArg;
                ((Integer) changedArg).getClass();
                String dropdownTitle = (String) this.arg1;
                Function0 dropdownAction = (Function0) this.arg3;
                DropdownStyle dropdownStyle = (DropdownStyle) this.arg0;
                Function1 selectionHandler = (Function1) this.arg2;
                int dropdownFlags = SharedFlowFactory.nextChangedFlags(this.changedFlags | 1);
                WidgetUtil.TitledDropdown(dropdownTitle, dropdownAction, dropdownStyle, selectionHandler, dropdownComposer, dropdownFlags, this.updateFlags);
                return Unit.INSTANCE;
            case 3:
                ComposerBox fieldComposer = (ComposerBox) composerArg;
                ((Integer) changedArg).getClass();
                String fieldLabel = (String) this.arg1;
                String fieldValue = (String) this.arg2;
                Modifier fieldModifier = (Modifier) this.arg0;
                Boolean fieldFlag = (Boolean) this.arg3;
                int fieldFlags = SharedFlowFactory.nextChangedFlags(this.changedFlags | 1);
                ComposeControls.LabeledField(fieldLabel, fieldValue, fieldModifier, fieldFlag, fieldComposer, fieldFlags, this.updateFlags);
                return Unit.INSTANCE;
            // Any kind other than 0 to 3 lands here, and the kind-4 constructor relies on this.
            default:
                ComposerBox permissionComposer = (ComposerBox) composerArg;
                ((Integer) changedArg).getClass();
                PermissionState permissionState = (PermissionState) this.arg0;
                MapState mapState = (MapState) this.arg1;
                Function0 primaryAction = (Function0) this.arg3;
                Function0 secondaryAction = (Function0) this.arg2;
                // The roles are swapped here: updateFlags gets the low bit and is passed last,
                // while changedFlags goes in unchanged as the second argument.
                int permissionFlags = SharedFlowFactory.nextChangedFlags(this.updateFlags | 1);
                CompatUtils.BackgroundLocationPermission(permissionState, this.changedFlags, mapState, primaryAction, secondaryAction, permissionComposer, permissionFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 4; secondaryAction goes to arg2 and primaryAction to arg3, matching the casts in
     * the default branch.
     */
    public ComposeLambdaWrapper(PermissionState permissionState, int changed, MapState mapState, Function0 primaryAction, Function0 secondaryAction, int update) {
        this.kind = 4;
        this.arg0 = permissionState;
        this.changedFlags = changed;
        this.arg1 = mapState;
        this.arg3 = primaryAction;
        this.arg2 = secondaryAction;
        this.updateFlags = update;
    }

    /**
     * Fixes kind 3; the modifier is stored in arg0 and the Boolean in arg3.
     */
    public ComposeLambdaWrapper(String label, String value, Modifier modifier, Boolean flag, int changed, int update) {
        this.kind = 3;
        this.arg1 = label;
        this.arg2 = value;
        this.arg0 = modifier;
        this.arg3 = flag;
        this.changedFlags = changed;
        this.updateFlags = update;
    }

    /**
     * Fixes kind 2; the dropdown style goes to arg0 and the selection handler to arg2, while the
     * title and action take arg1 and arg3.
     */
    public ComposeLambdaWrapper(String title, Function0 action, DropdownStyle dropdownStyle, Function1 selectionHandler, int changed, int update) {
        this.kind = 2;
        this.arg1 = title;
        this.arg3 = action;
        this.arg0 = dropdownStyle;
        this.arg2 = selectionHandler;
        this.changedFlags = changed;
        this.updateFlags = update;
    }
}
