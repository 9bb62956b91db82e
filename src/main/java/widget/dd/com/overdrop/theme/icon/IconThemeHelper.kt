/*
 * Maps a notification icon style and a weather condition to a drawable id. Both when blocks are
 * expressions that cover every constant, so adding a style or a condition stops the build until
 * each new pair has a drawable.
 */
package widget.dd.com.overdrop.theme.icon

import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.weather.WeatherCondition

/**
 * The notification's weather icons, one set per style. Single-colour styles are tinted with the
 * chosen icon colour; coloured ones keep their own colours.
 */
object IconThemeHelper {

    /**
     * isColored and isCustom hold the same value for both styles; iconResource reads neither and
     * switches on the style itself.
     */
    enum class IconStyle(val isColored: Boolean, val isCustom: Boolean) {
        MATERIAL(false, false),
        COLORED(true, true),
    }

    /**
     * Example: COLORED with RAIN gives notification_rain_colored, and MATERIAL with RAIN gives
     * notification_rain.
     */
    fun iconResource(style: IconStyle, condition: WeatherCondition): Int = when (style) {
        IconStyle.MATERIAL -> when (condition) {
            WeatherCondition.CLEAR -> R.drawable.notification_clear
            WeatherCondition.CLOUDY -> R.drawable.notification_cloudy
            WeatherCondition.RAIN -> R.drawable.notification_rain
            WeatherCondition.SNOW -> R.drawable.notification_snow
            WeatherCondition.THUNDERSTORM -> R.drawable.notification_storm
            WeatherCondition.FOG -> R.drawable.notification_fog
        }
        IconStyle.COLORED -> when (condition) {
            WeatherCondition.CLEAR -> R.drawable.notification_clear_colored
            WeatherCondition.CLOUDY -> R.drawable.notification_cloudy_colored
            WeatherCondition.RAIN -> R.drawable.notification_rain_colored
            WeatherCondition.SNOW -> R.drawable.notification_snow_colored
            WeatherCondition.THUNDERSTORM -> R.drawable.notification_storm_colored
            WeatherCondition.FOG -> R.drawable.notification_fog_colored
        }
    }
}
