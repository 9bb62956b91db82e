/*
 * Implements the DAO with hand-written SQL on the RoomDatabase. Statements are compiled, bound by
 * position and closed by use. The forecast travels as JSON through one Moshi adapter in both
 * directions, and find maps the first matching row into AirQualityIndex by column name.
 */
package unnamed

import androidx.room.RoomDatabase
import com.squareup.moshi.Moshi
import widget.dd.com.overdrop.aqi.model.AQIForecast
import widget.dd.com.overdrop.aqi.model.AirQualityIndex

/** What Room's compiler would generate for [AirQualityDao]; the forecast is kept as JSON. */
class AirQualityDao_Impl(private val __db: RoomDatabase) : AirQualityDao {

    /**
     * Built once and shared by find and insert, so JSON is written and read with the same mapping.
     */
    private val forecastAdapter = Moshi.Builder().build().adapter(AQIForecast::class.java)

    override fun deleteExpired(now: Long, maxAge: Long) {
        __db.compileStatement("DELETE FROM air_quality_index WHERE ? - time > ?").use { statement ->
            statement.bindLong(1, now)
            statement.bindLong(2, maxAge)
            statement.executeUpdateDelete()
        }
    }

    override fun find(now: Long, interval: Long, lat: Double, lon: Double): AirQualityIndex? {
        val sql = "SELECT * FROM air_quality_index WHERE ? - time <= ? AND abs(lat - ?) <= 1.0E-5 AND abs(lon - ?) <= 1.0E-5"
        return __db.query(sql, arrayOf<Any>(now, interval, lat, lon)).use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            // getColumnIndexOrThrow fails the call when a column is missing, instead of reading
            // index -1.
            fun column(name: String) = cursor.getColumnIndexOrThrow(name)
            // A forecast that reads as null gives the index an empty forecast.
            val forecast = forecastAdapter.fromJson(cursor.getString(column("forecast"))) ?: AQIForecast()
            AirQualityIndex(
                cursor.getLong(column("id")), cursor.getDouble(column("lat")), cursor.getDouble(column("lon")),
                cursor.getDouble(column("aqi")), cursor.getDouble(column("pm25")), cursor.getDouble(column("co")),
                cursor.getDouble(column("no2")), cursor.getDouble(column("o3")), cursor.getDouble(column("pm10")),
                cursor.getString(column("relevantPol")), forecast, cursor.getLong(column("time")),
            )
        }
    }

    override fun insert(index: AirQualityIndex) {
        // id is not written, so the table supplies it; OR REPLACE replaces a row only on a
        // unique-constraint clash.
        val sql = "INSERT OR REPLACE INTO air_quality_index (lat, lon, aqi, pm25, co, no2, o3, pm10, relevantPol, forecast, time) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
        __db.compileStatement(sql).use { statement ->
            statement.bindDouble(1, index.lat)
            statement.bindDouble(2, index.lon)
            statement.bindDouble(3, index.aqi)
            statement.bindDouble(4, index.pm25)
            statement.bindDouble(5, index.co)
            statement.bindDouble(6, index.no2)
            statement.bindDouble(7, index.o3)
            statement.bindDouble(8, index.pm10)
            statement.bindString(9, index.relevantPol)
            statement.bindString(10, forecastAdapter.toJson(index.forecast))
            statement.bindLong(11, index.time)
            // Only the execution runs inside the transaction; compiling and binding happen before
            // it.
            __db.runInTransaction { statement.executeInsert() }
        }
    }
}
