/*
 * Runs on the IO dispatcher: it purges expired rows, looks for a fresh one near the coordinates,
 * and calls the API only when none is found.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import widget.dd.com.overdrop.aqi.model.AirQualityIndex

/**
 * The air-quality index for a place: one fetched within maxAgeMillis is served from the cache;
 * otherwise it is fetched, stamped with the place and the fetch time, and stored. Any failure
 * gives null.
 */
class AirQualityRepository(
    private val api: AirQualityApi,
    private val dao: AirQualityDao,
) {

    suspend fun fetchAirQuality(latitude: Double, longitude: Double, maxAgeMillis: Long): AirQualityIndex? =
        withContext(Dispatchers.IO) {
            try {
                dao.deleteExpired(System.currentTimeMillis(), maxAgeMillis)
                // Each call reads the clock again, so the purge and lookup cutoffs can differ
                // slightly.
                dao.find(System.currentTimeMillis(), maxAgeMillis, latitude, longitude)?.let { return@withContext it }
                val response = api.getAirQuality(latitude, longitude)
                if (!response.isSuccessful) return@withContext null
                // The row is stamped with the requested coordinates, so later lookups for the same
                // place match it; a null body throws and yields null.
                response.body()!!.also {
                    it.lat = latitude
                    it.lon = longitude
                    it.time = System.currentTimeMillis()
                    dao.insert(it)
                }
            } catch (error: Throwable) {
                error.printStackTrace()
                null
            }
        }
}
