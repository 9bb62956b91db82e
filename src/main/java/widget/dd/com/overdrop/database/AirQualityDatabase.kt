/*
 * Room database with one DAO, airQualityDao, which AirQualityDatabase_Impl implements over the
 * air_quality_index table.
 */
package widget.dd.com.overdrop.database

import androidx.room.RoomDatabase
import unnamed.AirQualityDao

/** The air-quality indices fetched lately, per place. */
abstract class AirQualityDatabase : RoomDatabase() {

    abstract fun airQualityDao(): AirQualityDao
}
