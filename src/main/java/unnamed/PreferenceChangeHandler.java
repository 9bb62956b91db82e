/*
 * Function1 that forwards a settings value to SettingsPreferencesDatabase by launching a coroutine
 * in the given scope. caseIndex selects which update is launched, and every case returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase;

public final class PreferenceChangeHandler implements Function1 {
    public final int caseIndex;
    public final CoroutineScope coroutineScope;
    public final SettingsPreferencesDatabase database;

    public PreferenceChangeHandler(CoroutineScope coroutineScope, SettingsPreferencesDatabase settingsPreferencesDatabase, int caseIndex) {
        this.caseIndex = caseIndex;
        this.coroutineScope = coroutineScope;
        this.database = settingsPreferencesDatabase;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 launches a string update with selector 0, index 1 a boolean update with selector
        // 1, and index 2 a boolean update with selector 2. Any other index launches a string
        // update with selector 1.
        switch (this.caseIndex) {
            case 0:
                String value = (String) obj;
                // getClass() throws NullPointerException on a null value before any coroutine is
                // launched.
                value.getClass();
                Launcher.launch(this.coroutineScope, null, null, new StringPreferenceUpdate(this.database, value, null, 0), 3);
                return Unit.INSTANCE;
            case 1:
                // Unboxing throws NullPointerException if the value is null.
                boolean booleanValue = (Boolean) obj;
                Launcher.launch(this.coroutineScope, null, null, new BooleanPreferenceUpdate(this.database, booleanValue, null, 1), 3);
                return Unit.INSTANCE;
            case 2:
                boolean booleanValue2 = (Boolean) obj;
                Launcher.launch(this.coroutineScope, null, null, new BooleanPreferenceUpdate(this.database, booleanValue2, null, 2), 3);
                return Unit.INSTANCE;
            default:
                String value2 = (String) obj;
                value2.getClass();
                Launcher.launch(this.coroutineScope, null, null, new StringPreferenceUpdate(this.database, value2, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
