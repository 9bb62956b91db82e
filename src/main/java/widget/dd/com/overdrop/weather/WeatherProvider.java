/*
 * Lists the weather data sources, each with a logo, a key string, a display name and a premium
 * flag; the selectable list fixes which providers are offered and in what order, and the stored
 * setting is mapped back to a constant by name.
 */
package widget.dd.com.overdrop.weather;

import java.util.ArrayList;

import settings.SettingKey;
import unnamed.EnumCompanion;
import widget.dd.com.overdrop.free.R;
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase;

public enum WeatherProvider {
    DarkSky(R.drawable.ic_darksky_logo, "", "", false),
    Overdrop(R.drawable.ic_overdrop_status2, "", "Overdrop", false),
    WeatherBit(R.drawable.ic_weatherbit_logo, "", "Weather Bit", true),
    AccuWeather(R.drawable.ic_accuweather_logo, "", "AccuWeather", true),
    Apple(R.drawable.ic_apple_provider_logo, "appl", "Apple (Beta)", true),
    OpenWeatherMap(R.drawable.ic_owm_logo, "", "OpenWeatherMap", true),
    Foreca(R.drawable.ic_foreca, "foreca", "Foreca", true);

    /**
     * Holds Overdrop, OpenWeatherMap, WeatherBit and Foreca in that order; DarkSky, AccuWeather
     * and Apple are never added.
     */
    public static final ArrayList selectable = new ArrayList();
    public static final EnumCompanion companion = new EnumCompanion(11);

    static {
        selectable.add(Overdrop);
        selectable.add(OpenWeatherMap);
        selectable.add(WeatherBit);
        selectable.add(Foreca);
    }

    public final String key;
    public final String displayName;
    public final boolean premium;
    public final int iconRes;

    WeatherProvider(int iconRes, String key, String displayName, boolean premium) {
        this.key = key;
        this.displayName = displayName;
        this.premium = premium;
        this.iconRes = iconRes;
    }

    public String getProviderName() {
        return displayName;
    }

    /** Premium providers are served through a paid key. */
    public boolean needsApiKey() {
        return premium;
    }

    /** The provider the settings hold, or Overdrop while none was chosen. */
    public static WeatherProvider getActuallyWeatherProvider(SettingsPreferencesDatabase settings) {
        // The setting is compared with the constant's name(), case-sensitive, not with key or
        // displayName, so the stored text must read "WeatherBit", not "Weather Bit".
        String name = settings.getString(SettingKey.WeatherProvider);
        for (WeatherProvider provider : values()) {
            if (provider.name().equals(name)) {
                return provider;
            }
        }
        // A null or unrecognised stored name also lands here.
        return Overdrop;
    }
}
