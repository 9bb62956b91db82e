/*
 * Declares three operations: a lookup of one cached forecast by its full five-column key, a read
 * of every row, and a write.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query

/**
 * The weatherCache table: the last forecast fetched for each place, provider, language and unit.
 * No annotation processor runs here, so WeatherCacheDao_Impl carries these queries by hand.
 */
@Dao
interface WeatherCacheDao {

    /**
     * All five key columns must match exactly, and lat and lon are compared as doubles, so a
     * coordinate rounded differently misses and find returns null.
     */
    @Query("SELECT * FROM weatherCache WHERE lat = :lat AND lon = :lon AND provider = :provider AND lang = :lang AND unit = :unit")
    fun find(lat: Double, lon: Double, provider: String, lang: String, unit: String): WeatherCacheEntity?

    @Query("SELECT * FROM weatherCache")
    fun all(): List<WeatherCacheEntity>

    // Replaces the row of the same place, provider, language and unit.
    fun put(entity: WeatherCacheEntity)
}
