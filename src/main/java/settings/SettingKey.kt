/*
 * Names every setting the store holds, each entry carrying the string used as its row key, so
 * callers pass an entry instead of a raw string. Entries are grouped by their use: units and
 * formats, display switches, notification, radar, and app icon and changelog. Defaults keeps the
 * one fallback stored beside the keys.
 */
package settings

/**
 * The settings kept in SettingsPreferencesDatabase. [key] is the row's setting_key; each caller
 * passes the value it reads while the key is unset.
 */
enum class SettingKey(val key: String) {
    /**
     * These strings are what the store holds, so changing one leaves values already saved under
     * the old string unread.
     */
    TemperatureUnit("temperature_unit"),
    DistanceUnit("distance_unit"),
    SpeedUnit("speed_unit"),
    PressureUnit("pressure_unit"),
    PrecipitationUnit("precipitation_unit"),
    HourFormat("hour_format"),
    DateFormat("date_format"),
    WeatherProvider("weather_provider"),

    ShowAQI("show_aqi"),
    ShowWeatherAlerts("show_weather_alerts"),
    WidgetClickVibration("widget_click_vibration"),
    ShowAnimation("show_animation"),
    LoadAnimation("load_animation"),
    ShowRadar("show_radar"),

    NotificationCanShow("notification_can_show"),
    NotificationPersistent("notification_persistent"),
    NotificationHourlyWeather("notification_hourly_weather"),
    NotificationTemperatureInStatusBar("notification_temperature_in_status_bar"),
    NotificationForecastDetails("notification_forecast_details"),
    NotificationHourlyForecastBackground("notification_hourly_forecast_background"),
    NotificationDailyLaunchHour("notification_daily_launch_hour"),
    NotificationDailyLaunchMinute("notification_daily_launch_minute"),
    HoursDisplayedInForecast("hours_displayed_in_forecast"),

    RadarAnimationSpeed("radar_animation_speed"),
    RadarOpacityLevel("radar_opacity_level"),
    RadarSourceLayer("radar_source_layer"),
    RadarMapLayer("radar_map_layer"),
    RadarLayerShowHint("radar_layer_show_hint"),

    AppIcon("app_icon"),
    AppIconPreviewOpened("app_icon_preview_opened"),
    LastViewedChangelog("last_viewed_changelog");

    /**
     * The app icon is the only key whose fallback lives here and not at each call site.
     */
    object Defaults {
        // Name of the launcher icon used until another one is picked.
        fun appIcon(): String = "Default"
    }
}
