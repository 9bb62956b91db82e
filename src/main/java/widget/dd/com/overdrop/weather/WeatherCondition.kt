/*
 * Maps forecast icon names to the few conditions the notification draws, with CLOUDY for anything
 * not matched.
 */
package widget.dd.com.overdrop.weather

/**
 * The kinds of weather the notification draws an icon for.
 */
enum class WeatherCondition {
    CLEAR, CLOUDY, RAIN, SNOW, THUNDERSTORM, FOG;

    companion object {
        // From the forecast's icon name ("clear-day", "partly-cloudy-night", "sleet"...).
        fun parse(icon: String): WeatherCondition = when {
            // Tested first and by prefix, so clear-day and clear-night both match. The others need
            // the exact, case-sensitive name, so light-rain falls through to CLOUDY.
            icon.startsWith("clear") -> CLEAR
            icon == "rain" -> RAIN
            icon == "snow" || icon == "sleet" -> SNOW
            icon == "thunderstorm" -> THUNDERSTORM
            icon == "fog" -> FOG
            else -> CLOUDY
        }
    }
}
