/*
 * A Compose content lambda that draws one settings row, chosen by kind: 0 is about, 1 general, 2
 * units, 3 weather provider, and any other value notification. Each branch first asks the composer
 * whether it must run, and otherwise skips to the group end. It then reads its label from a string
 * resource and remembers a CallbackLambda that wraps the shared callback. Finally it passes the
 * icon, label, padding and that remembered click action to TextTruncator.SettingsIcon. The
 * remembered lambda is rebuilt only when the callback changes or the slot is still empty.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import widget.dd.com.overdrop.free.R;

public final class SettingsIconContent implements SuspendFloatFunction
{
    // Selects which settings entry this instance renders.
    public final int kind;
    /**
     * The click target passed into every branch's CallbackLambda. composer.changed compares it
     * across recompositions to decide whether the remembered lambda must be rebuilt.
     */
    public final SettingsCallback callback;
    
    /**
     * The arguments come in the order callback, then kind, which is the reverse of the field
     * order.
     */
    public SettingsIconContent(final SettingsCallback callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // The third argument is an int change mask that drives the skip check below.
        final int intValue = ((Integer)o3).intValue();
        switch (kind) {
            default: {
                final ComposeScopeHolder composeScopeHolder = (ComposeScopeHolder)o;
                final ComposerImpl composer = (ComposerImpl)o2;
                // getClass() on the scope works only as a null check: it throws
                // NullPointerException if the scope is null.
                composeScopeHolder.getClass();
                // shouldExecute gets bit 0 and whether the masked bits differ from exactly 0x10.
                // For example, a mask of 0x10 passes (0, false), while 0x11 or 0x01 passes true.
                if (!composer.shouldExecute(intValue & 1, (intValue & 0x11) != 0x10)) {
                    composer.skipToGroupEnd();
                    break;
                }
                // Reads the contact composition local and null-checks it with getClass before
                // drawing.
                final ContactInfo contactInfo = (ContactInfo)composer.consume(CompositionLocalsKt.localContactInfo);
                contactInfo.getClass();
                final String stringResource = Delay.stringResource(composer, R.string.notification);
                // Only the second inset is 8; the rest stay zero.
                final Modifier padding = LayoutModifiers.padding(Modifiers.DEFAULT, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                final Object o4 = callback;
                final boolean b = composer.changed(o4);
                Object rememberedValue = composer.rememberedValue();
                // The lambda is recreated and stored only when the callback changed or nothing is
                // remembered yet. Otherwise the same click action is reused, so SettingsIcon sees
                // a stable argument.
                if (b || rememberedValue == ComposerCompanion.Empty) {
                    rememberedValue = new CallbackLambda(callback, 7);
                    composer.updateRememberedValue(rememberedValue);
                }
                TextTruncator.SettingsIcon(R.drawable.ic_notifications, stringResource, padding, null, 0L, false, null, (Function0)rememberedValue, composer, 384, 120);
                break;
            }
            // The weather provider row follows the same steps as the notification branch, with its
            // own string, icon and CallbackLambda id 8.
            case 3: {
                final ComposeScopeHolder composeScopeHolder3 = (ComposeScopeHolder)o;
                final ComposerImpl composer2 = (ComposerImpl)o2;
                composeScopeHolder3.getClass();
                if (!composer2.shouldExecute(intValue & 1, (intValue & 0x11) != 0x10)) {
                    composer2.skipToGroupEnd();
                    break;
                }
                final ContactInfo contactInfo2 = (ContactInfo)composer2.consume(CompositionLocalsKt.localContactInfo);
                contactInfo2.getClass();
                final String stringResource2 = Delay.stringResource(composer2, R.string.weather_provider);
                final Modifier padding2 = LayoutModifiers.padding(Modifiers.DEFAULT, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                final Object o6 = callback;
                final boolean b2 = composer2.changed(o6);
                Object rememberedValue2 = composer2.rememberedValue();
                if (b2 || rememberedValue2 == ComposerCompanion.Empty) {
                    rememberedValue2 = new CallbackLambda(callback, 8);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                TextTruncator.SettingsIcon(R.drawable.ic_weather_providers, stringResource2, padding2, null, 0L, false, null, (Function0)rememberedValue2, composer2, 384, 120);
                break;
            }
            // The units row has the same steps, with CallbackLambda id 6.
            case 2: {
                final ComposeScopeHolder composeScopeHolder5 = (ComposeScopeHolder)o;
                final ComposerImpl composer3 = (ComposerImpl)o2;
                composeScopeHolder5.getClass();
                if (!composer3.shouldExecute(intValue & 1, (intValue & 0x11) != 0x10)) {
                    composer3.skipToGroupEnd();
                    break;
                }
                final ContactInfo contactInfo3 = (ContactInfo)composer3.consume(CompositionLocalsKt.localContactInfo);
                contactInfo3.getClass();
                final String stringResource3 = Delay.stringResource(composer3, R.string.units);
                final Modifier padding3 = LayoutModifiers.padding(Modifiers.DEFAULT, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                final Object o8 = callback;
                final boolean b3 = composer3.changed(o8);
                Object rememberedValue3 = composer3.rememberedValue();
                if (b3 || rememberedValue3 == ComposerCompanion.Empty) {
                    rememberedValue3 = new CallbackLambda(callback, 6);
                    composer3.updateRememberedValue(rememberedValue3);
                }
                TextTruncator.SettingsIcon(R.drawable.ic_units, stringResource3, padding3, null, 0L, false, null, (Function0)rememberedValue3, composer3, 384, 120);
                break;
            }
            // The general row is the one branch that builds no padding modifier.
            case 1: {
                final ComposeScopeHolder composeScopeHolder7 = (ComposeScopeHolder)o;
                final ComposerImpl composer4 = (ComposerImpl)o2;
                composeScopeHolder7.getClass();
                if (!composer4.shouldExecute(intValue & 1, (intValue & 0x11) != 0x10)) {
                    composer4.skipToGroupEnd();
                    break;
                }
                final ContactInfo contactInfo4 = (ContactInfo)composer4.consume(CompositionLocalsKt.localContactInfo);
                contactInfo4.getClass();
                final String stringResource4 = Delay.stringResource(composer4, R.string.general);
                final Object o10 = callback;
                final boolean b4 = composer4.changed(o10);
                Object rememberedValue4 = composer4.rememberedValue();
                if (b4 || rememberedValue4 == ComposerCompanion.Empty) {
                    rememberedValue4 = new CallbackLambda(callback, 10);
                    composer4.updateRememberedValue(rememberedValue4);
                }
                // Because it passes null for the modifier, this call also uses 0 and 124 for the
                // trailing ints where the other rows use 384 and 120.
                TextTruncator.SettingsIcon(R.drawable.ic_general, stringResource4, null, null, 0L, false, null, (Function0)rememberedValue4, composer4, 0, 124);
                break;
            }
            // The about row alone does not read the contact composition local before drawing.
            case 0: {
                final ComposeScopeHolder composeScopeHolder8 = (ComposeScopeHolder)o;
                final ComposerImpl composer5 = (ComposerImpl)o2;
                composeScopeHolder8.getClass();
                if (!composer5.shouldExecute(intValue & 1, (intValue & 0x11) != 0x10)) {
                    composer5.skipToGroupEnd();
                    break;
                }
                final String stringResource5 = Delay.stringResource(composer5, R.string.about);
                final Modifier padding4 = LayoutModifiers.padding(Modifiers.DEFAULT, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                final Object o12 = callback;
                final boolean b5 = composer5.changed(o12);
                Object rememberedValue5 = composer5.rememberedValue();
                if (b5 || rememberedValue5 == ComposerCompanion.Empty) {
                    rememberedValue5 = new CallbackLambda(callback, 9);
                    composer5.updateRememberedValue(rememberedValue5);
                }
                TextTruncator.SettingsIcon(R.drawable.ic_about_24dp, stringResource5, padding4, null, 0L, false, null, (Function0)rememberedValue5, composer5, 384, 120);
                break;
            }
        }
        // Every path, whether skipped or drawn, returns Unit.
        return Unit.INSTANCE;
    }
}
