/*
 * A database migration with two behaviours chosen by mode. Mode 0 reads the stored colour mode
 * from the theme shared preferences and inserts one theme_preferences row, made from that mode
 * plus fixed illustration, palette and icon choices. Any other mode copies every entry of the
 * app's default shared preferences into settings_preference, one row per key.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PreferencesMigration extends DatabaseMigration {
    public final Context context;
    public final int mode;

    public PreferencesMigration(Context context, int mode) {
        super();
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void migrate(MigrationDatabase db) {
        switch (this.mode) {
            case 0:
                SharedPreferences sharedPreferences = this.context.getSharedPreferences("ThemeManagerSharedPref", 0);
                WeatherTheme weatherTheme = WeatherTheme.Light;
                // Falls back to "Auto" when the key is absent. valueOf throws if the stored name
                // matches no ColorMode.
                String colorModeName = sharedPreferences.getString("colormode", "Auto");
                ColorMode colorMode = colorModeName != null ? ColorMode.valueOf(colorModeName) : null;
                // Covers a null string, which otherwise leaves colorMode null.
                if (colorMode == null) {
                    colorMode = ColorMode.Auto;
                }
                ColorPalette lightPalette = ColorPalette.Light;
                ColorPalette darkPalette = ColorPalette.Dark;
                IconPack iconPack = IconPacks.DEFAULT;

                // Only the colour mode comes from stored data; illustration, both palettes and
                // icons are fixed defaults.
                ContentValues row = new ContentValues();
                row.put("color_mode", colorMode.name());
                row.put("illustration", weatherTheme.name());
                row.put("light_color_palette", lightPalette.name());
                row.put("dark_color_palette", darkPalette.name());
                row.put("icons", iconPack.name());
                db.insert("theme_preferences", 5, row);
                return;
            default:
                // Reads the "<package>_preferences" file, which is the default shared-preferences
                // file for the application.
                SharedPreferences defaultPrefs = this.context.getApplicationContext().getSharedPreferences(this.context.getApplicationContext().getPackageName() + "_preferences", 0);
                Map<String, ?> keysAndValues = defaultPrefs.getAll();
                // An empty preferences file inserts no rows.
                for (Map.Entry<String, ?> entry : keysAndValues.entrySet()) {
                    ContentValues settingRow = new ContentValues();
                    settingRow.put("setting_key", entry.getKey());
                    // Every value is stored as text through String.valueOf, so booleans, numbers
                    // and string sets all become their string form.
                    settingRow.put("setting_value", String.valueOf(entry.getValue()));
                    db.insert("settings_preference", 1, settingRow);
                }
                return;
        }
    }
}
