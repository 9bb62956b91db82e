/*
 * Returns WeatherProvider.selectable cast unchecked to a list of providers; the cast makes no
 * copy.
 */
package repository

import widget.dd.com.overdrop.weather.WeatherProvider

/**
 * The weather providers the user can choose from.
 */
class WeatherProviderRepository {

    @Suppress("UNCHECKED_CAST")
    fun getProviders(): List<WeatherProvider> = WeatherProvider.selectable as List<WeatherProvider>
}
