/*
 * Renders one of four settings rows inside a composer, chosen by index. Two are on/off rows backed
 * by boolean fields of settings, and two are pick-from-list rows backed by string fields. Every
 * branch follows the same steps: decide from the flag bits whether to emit or skip, load its
 * strings from resources, reuse or rebuild a change handler bound to navigator and database, then
 * pass everything to the row function. Each row uses a PreferenceChangeHandler with a different
 * int.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import widget.dd.com.overdrop.free.R;
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase;

public final class SettingsComposable implements SuspendFloatFunction {
    /**
     * Selects the row: 0, 1, 2, or any other value for the fourth.
     */
    public final int index;
    public final cm2 settings;
    public final CoroutineContextProvider navigator;
    public final SettingsPreferencesDatabase database;

    public SettingsComposable(cm2 settings, CoroutineContextProvider navigator, SettingsPreferencesDatabase database, int i) {
        this.index = i;
        this.settings = settings;
        this.navigator = navigator;
        this.database = database;
    }

    @Override
    public final Object invoke(Object ffunction0, Object composer, Object anyint) {
        int i2;
        int i = this.index;
        // Sentinel compared against f.O() results below; a match forces a new object to be built
        // and stored.
        CacheMarker composeMarker = ComposeCacheKeys.a;
        SettingsPreferencesDatabase database = this.database;
        CoroutineContextProvider navigator = this.navigator;
        cm2 settings = this.settings;
        ComposerBox f;
        boolean z;
        switch (i) {
            case 0:
                f = (ComposerBox) composer;
                i2 = (Integer) anyint;
                // z is false only when bit 4 of the flags is set and bit 0 is clear, so 16 gives
                // false while 17 or 0 give true; f.R takes bit 0 and z and decides whether the row
                // is emitted.
                z = (i2 & 17) != 16;
                if (f.R(i2 & 1, z)) {
                    String s = Delay.getStringRes(f, R.string.weather_alerts_title);
                    String s2 = Delay.getStringRes(f, R.string.weather_alerts_summary);
                    // The switch shows the current value of settings.f.
                    boolean b = settings.f;
                    // | rather than || so that f.h runs for both navigator and database on every
                    // call.
                    boolean zH4 = f.h(navigator) | f.h(database);
                    Object obj = f.O();
                    // The stored handler is reused unless f.h reported a change or the slot still
                    // holds the marker; in those cases a new handler is built and saved with k0
                    // for later calls.
                    if (zH4 || obj == composeMarker) {
                        obj = new PreferenceChangeHandler(navigator, database, 1);
                        f.k0(obj);
                    }
                    a34.h(s, null, s2, b, (Function1) obj, false, null, f, 0, 98);
                } else {
                    // Taken when f.R returns false: no row is emitted and U is called instead.
                    f.U();
                }
                return Unit.a;
            case 1:
                f = (ComposerBox) composer;
                i2 = (Integer) anyint;
                z = (i2 & 17) != 16;
                if (f.R(i2 & 1, z)) {
                    String s = Delay.getStringRes(f, R.string.widget_click_vibration_title);
                    String s2 = Delay.getStringRes(f, R.string.widget_click_vibration_summary);
                    boolean b = settings.a;
                    boolean zH4 = f.h(navigator) | f.h(database);
                    Object obj = f.O();
                    if (zH4 || obj == composeMarker) {
                        // Same steps as row 0, but bound to settings.a and handler variant 2.
                        obj = new PreferenceChangeHandler(navigator, database, 2);
                        f.k0(obj);
                    }
                    a34.h(s, null, s2, b, (Function1) obj, false, null, f, 0, 98);
                } else {
                    f.U();
                }
                return Unit.a;
            case 2:
                f = (ComposerBox) composer;
                i2 = (Integer) anyint;
                z = (i2 & 17) != 16;
                if (f.R(i2 & 1, z)) {
                    // Two string array resources become lists: one for the values and one for the
                    // labels.
                    List listW = SetUtils.w(Delay.stringArray(f, R.array.hour_format_list_values));
                    List listW2 = SetUtils.w(Delay.stringArray(f, R.array.hour_format_list));
                    String str = settings.g;
                    String s2 = Delay.getStringRes(f, R.string.time_format);
                    boolean zH4 = f.h(navigator) | f.h(database);
                    Object obj = f.O();
                    if (zH4 || obj == composeMarker) {
                        obj = new PreferenceChangeHandler(navigator, database, 0);
                        f.k0(obj);
                    }
                    Function1 function1 = (Function1) obj;
                    // The am2 object is cached like the handler but keyed on the two lists, so it
                    // is rebuilt only when either list changes or the slot holds the marker.
                    boolean z3 = f.h(listW2) | f.h(listW);
                    Object obj3 = f.O();
                    if (z3 || obj3 == composeMarker) {
                        obj3 = new am2(0, listW2, listW);
                        f.k0(obj3);
                    }
                    // The list row gets the current format string, the value list, the change
                    // handler, the am2 object and the title.
                    lv7.o(str, listW, function1, (Function1) obj3, s2, f, 0);
                } else {
                    f.U();
                }
                return Unit.a;
            default:
                f = (ComposerBox) composer;
                i2 = (Integer) anyint;
                z = (i2 & 17) != 16;
                if (f.R(i2 & 1, z)) {
                    List listW = SetUtils.w(Delay.stringArray(f, R.array.date_format_list_values));
                    List listW2 = SetUtils.w(Delay.stringArray(f, R.array.date_format_list));
                    // Same steps as the time format row, using settings.h, handler variant 3 and
                    // am2 variant 1.
                    String str2 = settings.h;
                    String s2 = Delay.getStringRes(f, R.string.date_title);
                    boolean zH4 = f.h(navigator) | f.h(database);
                    Object obj = f.O();
                    if (zH4 || obj == composeMarker) {
                        obj = new PreferenceChangeHandler(navigator, database, 3);
                        f.k0(obj);
                    }
                    Function1 function1 = (Function1) obj;
                    boolean z3 = f.h(listW2) | f.h(listW);
                    Object obj2 = f.O();
                    if (z3 || obj2 == composeMarker) {
                        obj2 = new am2(1, listW2, listW);
                        f.k0(obj2);
                    }
                    lv7.o(str2, listW, function1, (Function1) obj2, s2, f, 0);
                } else {
                    f.U();
                }
                return Unit.a;
        }
    }
}
