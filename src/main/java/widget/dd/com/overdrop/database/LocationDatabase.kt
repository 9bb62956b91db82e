/*
 * Keeps the saved places in a plain SQLite file opened through the framework helper rather than
 * Room, and maps rows to GeoPoint by column position. Every write commits in a transaction and
 * then bumps the process-wide changes counter, which is what makes locations() read again.
 * currentLocation() simply queries. save() also moves the current pointer, saveDevicePosition()
 * never does, and delete() repairs the pointer when it removed the current place.
 */
package widget.dd.com.overdrop.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import unnamed.DatabaseSeeder
import unnamed.GeoPoint

/**
 * The saved places: the location table, whose row 0 is the device position (seeded at 0.0/0.0 by
 * DatabaseSeeder), and current_location, which points at the place the weather is shown for.
 */
class LocationDatabase(context: Context) {

    private val helper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(NAME)
            .callback(object : SupportSQLiteOpenHelper.Callback(VERSION) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL(
                        "CREATE TABLE location(id INTEGER PRIMARY KEY, latitude REAL NOT NULL, " +
                            "longitude REAL NOT NULL, title TEXT, subtitle TEXT)"
                    )
                    db.execSQL("CREATE TABLE current_location(id INTEGER PRIMARY KEY, location_id INTEGER NOT NULL)")
                    // Runs inside the transaction the framework wraps around onCreate, so a
                    // half-seeded file is not left behind.
                    DatabaseSeeder(0).onCreate(db)
                }

                // Only version 1 exists; if VERSION is raised, this empty body leaves the old
                // tables as they are.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                }
            })
            .build()
    )

    /** Every saved place by id, so the device position comes first; emits again after each change. */
    fun locations(): Flow<List<GeoPoint>> = changes.map { read("SELECT * FROM location ORDER BY id") }

    /**
     * first() throws NoSuchElementException when the join yields no row.
     */
    fun currentLocation(): GeoPoint = read(
        "SELECT location.* FROM location JOIN current_location ON location.id = current_location.location_id"
    ).first()

    /**
     * Positions follow the table's column order: id, latitude, longitude, title, subtitle. title
     * and subtitle may be null, and use closes the cursor even if mapping throws.
     */
    private fun read(sql: String): List<GeoPoint> =
        helper.readableDatabase.query(sql).use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    add(
                        GeoPoint(
                            cursor.getInt(0), cursor.getDouble(1), cursor.getDouble(2),
                            cursor.getString(3), cursor.getString(4)
                        )
                    )
                }
            }
        }

    /** Writes the place (a new row when it has none yet), makes it the current one, returns it. */
    fun save(location: GeoPoint): GeoPoint {
        val db = helper.writableDatabase
        val values = ContentValues().apply {
            put("latitude", location.latitude)
            put("longitude", location.longitude)
            put("title", location.name)
            put("subtitle", location.address)
        }
        db.beginTransaction()
        val id = try {
            // For a new place SQLite picks the rowid, one above the largest present. With rows 0
            // and 3 in the table, the new place gets 4.
            val id = if (location.kind == GeoPoint.UNSAVED) {
                db.insert("location", SQLiteDatabase.CONFLICT_ABORT, values).toInt()
            } else {
                values.put("id", location.kind)
                // A known id overwrites that row, or recreates it if it was deleted in the
                // meantime.
                db.insert("location", SQLiteDatabase.CONFLICT_REPLACE, values)
                location.kind
            }
            // save only writes row 0 of current_location, creating it the first time and
            // overwriting it after that.
            db.execSQL("INSERT OR REPLACE INTO current_location(id, location_id) VALUES (0, ?)", arrayOf(id))
            db.setTransactionSuccessful()
            id
        } finally {
            db.endTransaction()
        }
        // Bumped after the commit, so re-reads see the new row; a failed write rolls back in
        // finally and skips the bump.
        changes.update { it + 1 }
        return GeoPoint(id, location.latitude, location.longitude, location.name, location.address)
    }

    /** Stores a new fix of the device position without changing which place is current. */
    fun saveDevicePosition(location: GeoPoint): GeoPoint {
        val values = ContentValues().apply {
            put("id", DEVICE_POSITION)
            put("latitude", location.latitude)
            put("longitude", location.longitude)
            put("title", location.name)
            put("subtitle", location.address)
        }
        helper.writableDatabase.insert("location", SQLiteDatabase.CONFLICT_REPLACE, values)
        changes.update { it + 1 }
        return GeoPoint(DEVICE_POSITION, location.latitude, location.longitude, location.name, location.address)
    }

    /**
     * Removes the place; when it was the current one, the device position becomes current if it has
     * been located, else another saved place.
     */
    fun delete(id: Int): Boolean {
        val db = helper.writableDatabase
        db.beginTransaction()
        val deleted = try {
            val deleted = db.delete("location", "id = ?", arrayOf(id)) > 0
            // The device position once it has been located (its seed is 0.0/0.0), else the first
            // place left.
            db.execSQL(
                "UPDATE current_location SET location_id = COALESCE(" +
                    "(SELECT id FROM location WHERE id = ? AND NOT (latitude = 0 AND longitude = 0)), " +
                    "(SELECT MIN(id) FROM location WHERE id != ?), ?) WHERE location_id = ?",
                arrayOf(DEVICE_POSITION, DEVICE_POSITION, DEVICE_POSITION, id)
            )
            db.setTransactionSuccessful()
            deleted
        } finally {
            db.endTransaction()
        }
        // The pointer update runs even when nothing was deleted, but listeners are told only when
        // a row went.
        if (deleted) changes.update { it + 1 }
        return deleted
    }

    companion object {
        const val DEVICE_POSITION = 0
        private const val NAME = "LocationDatabase"
        private const val VERSION = 1

        // One for the process: every reader of any instance hears of every write.
        private val changes = MutableStateFlow(0)
    }
}
