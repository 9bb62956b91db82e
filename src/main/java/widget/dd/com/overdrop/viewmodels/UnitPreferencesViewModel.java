/*
 * Holds the settings database passed in at construction and hands that same instance back through
 * its getter, adding no logic of its own.
 */
package widget.dd.com.overdrop.viewmodels;

import androidx.lifecycle.ViewModel;

import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase;

public final class UnitPreferencesViewModel extends ViewModel {
    private final SettingsPreferencesDatabase settingsPreferencesDatabase;

    public UnitPreferencesViewModel(SettingsPreferencesDatabase settingsPreferencesDatabase) {
        this.settingsPreferencesDatabase = settingsPreferencesDatabase;
    }

    public final SettingsPreferencesDatabase getSettingsPreferencesDatabase() {
        return this.settingsPreferencesDatabase;
    }
}
