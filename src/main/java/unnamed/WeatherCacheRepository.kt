/*
 * Serves a place's forecast from the cache while the entry is younger than the policy's age limit,
 * and otherwise fetches it through the mapper and stores the new result in the dao. Every lookup
 * and store is keyed by the place plus the provider, language and unit that request reads from the
 * settings, so changing any of them misses entries written under the old values. cachedForecast
 * reads the same key with no age check.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import settings.SettingKey
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import widget.dd.com.overdrop.weather.Forecast
import widget.dd.com.overdrop.weather.WeatherProvider

/**
 * Forecasts for a place from the weather server, in the provider, language and temperature unit
 * the settings hold, kept in the cache so a recent one is served again and a failed fetch can
 * fall back to the last one.
 */
class WeatherCacheRepository(
    private val dao: WeatherCacheDao,
    private val mapper: WeatherCacheMapper,
) {

    /**
     * The three settings-derived parts of the cache key, read together so lookup and store use
     * identical values.
     */
    private data class Request(val provider: String, val lang: String, val unit: String)

    /**
     * The provider is resolved on the IO dispatcher, the language is the device locale's code such
     * as "en", and the unit is the first value the settings flow emits.
     */
    private suspend fun request(settings: SettingsPreferencesDatabase) = Request(
        provider = withContext(Dispatchers.IO) { WeatherProvider.getActuallyWeatherProvider(settings).key },
        lang = Locale.getDefault().language,
        // When no temperature unit is stored, "ca" is used.
        unit = settings.observe(SettingKey.TemperatureUnit, "ca").first(),
    )

    suspend fun fetchForecast(
        lat: Double,
        lon: Double,
        settings: SettingsPreferencesDatabase,
        policy: FetchPolicy,
    ): Result<Forecast> {
        // The key is read once before switching to IO, so the lookup and a later store use the
        // same key.
        val request = request(settings)
        return withContext(Dispatchers.IO) {
            val cached = dao.find(lat, lon, request.provider, request.lang, request.unit)
            // An entry exactly maxCacheAgeMillis old counts as stale; with a 600000 ms limit, an
            // entry stored 540000 ms ago is returned with no network call.
            if (cached != null && System.currentTimeMillis() - cached.time < policy.maxCacheAgeMillis) {
                return@withContext Result.success(cached.forecast)
            }
            try {
                val response = mapper.fetchForecast(lat, lon, request.provider, request.lang, request.unit)
                val forecast = response.body()
                // A successful status with a null body is still a failure; only a non-null body is
                // stored, stamped with the time it arrived.
                if (response.isSuccessful && forecast != null) {
                    dao.put(WeatherCacheEntity(lat, lon, request.provider, request.lang, request.unit, System.currentTimeMillis(), forecast))
                    Result.success(forecast)
                } else {
                    Result.failure(IllegalStateException("Forecast request failed with ${response.code()}"))
                }
            } catch (e: Exception) {
                // Network and dao errors come back as a failure value instead of being thrown to
                // the caller.
                Result.failure(e)
            }
        }
    }

    /** The last forecast fetched for the place with the current settings, however old. */
    suspend fun cachedForecast(lat: Double, lon: Double, settings: SettingsPreferencesDatabase): Forecast? {
        val request = request(settings)
        return withContext(Dispatchers.IO) { dao.find(lat, lon, request.provider, request.lang, request.unit)?.forecast }
    }

    /** Every cached forecast, whose alerts were already seen. */
    suspend fun fetchAlertSources(): List<WeatherCacheEntity> = withContext(Dispatchers.IO) { dao.all() }
}
