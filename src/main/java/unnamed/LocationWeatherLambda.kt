/*
 * LocationWeatherLambda works as a resumable state machine. State 0 reads a country from
 * WeatherProvider.source. The default locale's language is then taken, and yf3.y awaits a
 * temperature unit from the settings flow with "ca" as its default. Finally jd7.Z runs a
 * FetchLambda with the coordinates, country, language and unit. country and languageCode carry
 * values across the unit suspension and are cleared before the last step.
 */
package unnamed

import widget.dd.com.overdrop.weather.WeatherProvider
import java.util.Locale

import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import settings.SettingKey

class LocationWeatherLambda(
    @JvmField val database: SettingsPreferencesDatabase,
    @JvmField val weatherSource: WeatherCacheRepository,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    completion: z71?,
) : zp6(2, completion), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every invoke builds a fresh instance through create, so each call starts at state 0 and
        // this object's state is never reused.
        return (create(p1 as t91?, p2 as z71) as LocationWeatherLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: z71): z71 {
        val d = latitude
        val d1 = longitude
        return LocationWeatherLambda(database, weatherSource, d, d1, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = u91.COROUTINE_SUSPENDED
        val database = this.database
        var units: Any?
        var countryResult: Any?
        when (state) {
            0 -> {
                df0.J(result)
                val source = WeatherProvider.source
                state = 1
                countryResult = source.read(database, this)
                if (countryResult === suspended) {
                    return suspended
                }
            }

            1 -> {
                df0.J(result)
                countryResult = result
            }

            2 -> {
                // On resuming at state 2, the values saved before suspending are restored.
                // languageCode cannot be null here, because it is set before state becomes 2.
                val language = languageCode!!
                val savedCountry = country
                df0.J(result)
                units = result
                return finish(savedCountry, language, units as String?, suspended)
            }

            3 -> {
                df0.J(result)
                return result
            }

            else -> {
                qj0.g("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Both the direct path from state 0 and a resume at state 1 continue here.
        val currentCountry: String? = countryResult as String?
        val currentLanguage: String = Locale.getDefault().getLanguage()
        val unitFlow = database.observe(SettingKey.TemperatureUnit, "ca")
        this.country = currentCountry
        this.languageCode = currentLanguage
        state = 2
        units = yf3.y(unitFlow, this)

        if (units === suspended) {
            return suspended
        }

        return finish(currentCountry, currentLanguage, units as String?, suspended)
    }

    /**
     * Shared by the direct path and the state 2 resume. It clears the saved fields and moves to
     * state 3, so a later resume returns the fetch result unchanged.
     */
    private fun finish(country: String?, language: String, units: String?, suspended: Any): Any? {
        this.country = null
        this.languageCode = null
        state = 3
        val outcome = jd7.Z(
            ek1.i,
            FetchLambda(weatherSource, latitude, longitude, country, language, units, -1L, null),
            this
        )

        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }

    @JvmField var country: String? = null
    @JvmField var languageCode: String? = null
    @JvmField var state: Int = 0
}
