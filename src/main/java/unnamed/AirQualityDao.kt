/*
 * Declares the cache queries. Age is computed as now minus time, and find matches a place only
 * within 1.0E-5 of each coordinate, so nearby but different points miss.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query
import widget.dd.com.overdrop.aqi.model.AirQualityIndex

/**
 * The air_quality_index table: indices fetched for a place, each with its fetch time. No
 * annotation processor runs here, so AirQualityDao_Impl carries these queries by hand.
 */
@Dao
interface AirQualityDao {

    @Query("DELETE FROM air_quality_index WHERE :now - time > :maxAge")
    fun deleteExpired(now: Long, maxAge: Long)

    @Query("SELECT * FROM air_quality_index WHERE :now - time <= :interval AND abs(lat - :lat) <= 1.0E-5 AND abs(lon - :lon) <= 1.0E-5")
    fun find(now: Long, interval: Long, lat: Double, lon: Double): AirQualityIndex?

    fun insert(index: AirQualityIndex)
}
