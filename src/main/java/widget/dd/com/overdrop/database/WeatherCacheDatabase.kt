/*
 * Room database with one DAO, weatherCacheDao, which WeatherCacheDatabase_Impl builds over
 * weatherCache.
 */
package widget.dd.com.overdrop.database

import androidx.room.RoomDatabase
import unnamed.WeatherCacheDao

/** The forecasts fetched last, so a failed fetch can still show something. */
abstract class WeatherCacheDatabase : RoomDatabase() {

    abstract fun weatherCacheDao(): WeatherCacheDao
}
