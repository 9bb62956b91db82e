/*
 * Implements the DAO with raw SQL on the RoomDatabase. Reads map each cursor row through read, and
 * put binds an entity's fields to an INSERT OR REPLACE statement. Forecasts pass through one Moshi
 * adapter: they are written as JSON text and parsed back when read.
 */
package unnamed

import android.database.Cursor
import androidx.room.RoomDatabase
import com.squareup.moshi.Moshi
import widget.dd.com.overdrop.weather.Forecast

/** What Room's compiler would generate for [WeatherCacheDao]; forecasts are kept as JSON. */
class WeatherCacheDao_Impl(private val __db: RoomDatabase) : WeatherCacheDao {

    /**
     * Created once per DAO instance and used in both directions, by put and by read.
     */
    private val forecastAdapter = Moshi.Builder().build().adapter(Forecast::class.java)

    override fun find(lat: Double, lon: Double, provider: String, lang: String, unit: String): WeatherCacheEntity? =
        __db.query(FIND, arrayOf<Any>(lat, lon, provider, lang, unit)).use { if (it.moveToFirst()) read(it) else null }

    override fun all(): List<WeatherCacheEntity> =
        __db.query(ALL, null).use { cursor -> generateSequence { if (cursor.moveToNext()) read(cursor) else null }.toList() }

    override fun put(entity: WeatherCacheEntity) {
        // Bind indexes are 1-based and follow the INSERT column list: lat is 1, and forecast is 7.
        __db.compileStatement(INSERT).use { statement ->
            statement.bindDouble(1, entity.lat)
            statement.bindDouble(2, entity.lon)
            statement.bindString(3, entity.provider)
            statement.bindString(4, entity.lang)
            statement.bindString(5, entity.unit)
            statement.bindLong(6, entity.time)
            statement.bindString(7, forecastAdapter.toJson(entity.forecast))
            // The insert runs inside a transaction, and OR REPLACE deletes a conflicting row and
            // inserts this one instead of failing.
            __db.runInTransaction { statement.executeInsert() }
        }
    }

    /**
     * Columns are looked up by name, so their order in SELECT * doesn't matter, and a missing
     * column throws IllegalArgumentException. A stored JSON null forecast makes the !! throw.
     */
    private fun read(cursor: Cursor) = WeatherCacheEntity(
        lat = cursor.getDouble(cursor.getColumnIndexOrThrow("lat")),
        lon = cursor.getDouble(cursor.getColumnIndexOrThrow("lon")),
        provider = cursor.getString(cursor.getColumnIndexOrThrow("provider")),
        lang = cursor.getString(cursor.getColumnIndexOrThrow("lang")),
        unit = cursor.getString(cursor.getColumnIndexOrThrow("unit")),
        time = cursor.getLong(cursor.getColumnIndexOrThrow("time")),
        forecast = forecastAdapter.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("forecast")))!!,
    )

    private companion object {
        const val FIND = "SELECT * FROM weatherCache WHERE lat = ? AND lon = ? AND provider = ? AND lang = ? AND unit = ?"
        const val ALL = "SELECT * FROM weatherCache"
        // Has seven placeholders, which put binds in the same order as the column list.
        const val INSERT = "INSERT OR REPLACE INTO weatherCache (lat, lon, provider, lang, unit, time, forecast) VALUES (?, ?, ?, ?, ?, ?, ?)"
    }
}
